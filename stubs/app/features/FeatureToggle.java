package app.features;

import android.os.Looper;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Whether the caller runs on the main thread.
 */
public final class FeatureToggle {
    private FeatureToggle() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
