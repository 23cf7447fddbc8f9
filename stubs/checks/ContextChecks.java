// Stand-in for Google Play services' argument checks (named checks.ContextChecks), which cannot be had
// here: checkContext fails on a null context, as the SDK's precondition does.
package checks;

import android.content.Context;

public final class ContextChecks {
    private ContextChecks() {
    }

    public static Context checkContext(Context context) {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
        return context;
    }
}
