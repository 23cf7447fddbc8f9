package adlog;

import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' internal logger, which cannot be had here: writes to the log.
 */
public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
