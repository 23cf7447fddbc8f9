// Stand-in for the Mobile Ads SDK's logger: errors go to logcat.
package app.logging;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
