package app.objects;

import app.common.AdHelper;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Builds "ClassName{value, ...}" from a chain of values.
 */
public class ToStringHelper {
    public final String className;
    public final AdHelper head = new AdHelper();
    public Object tail = this.head;

    public ToStringHelper(String className, int unused) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(this.className).append('{');
        String separator = "";
        for (AdHelper holder = this.head.next; holder != null; holder = holder.next) {
            builder.append(separator).append(holder.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
