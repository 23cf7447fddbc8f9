// Stand-in for Google Mobile Ads' internal logger (named app.adsupport.AdLogger), which cannot be had
// here: errors go to the Android log under the SDK's tag.
package app.adsupport;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void logError(String message) {
        Log.e("Ads", message);
    }
}
