package measurement;

import android.util.Log;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement log's level check: a level is on when the "FA" log tag allows it.
 */
public class ComponentState {
    public boolean isLevelEnabled(int level) {
        return Log.isLoggable("FA", level);
    }
}
