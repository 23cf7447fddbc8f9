package d3;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a User Messaging Platform (UMP consent) SDK internal, which cannot be had here.
 * The consent info updater: b its main-thread handler, e the privacy-options loader.
 */
public class ToggleState {
    public final Handler b = new Handler(Looper.getMainLooper());
    public final Loader e = new Loader();

    /** Loads the privacy options form: consent is not required here, there is none to load. */
    public static final class Loader {
        public void b() {
        }
    }
}
