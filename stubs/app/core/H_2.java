package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * An app id as the measurement log shows it.
 */
public class H_2 {
    public final String value;

    public H_2(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
