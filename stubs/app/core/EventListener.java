package app.core;

import android.os.Bundle;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement on-event listener.
 */
public interface EventListener {
    void onEvent(long time, Bundle bundle, String origin, String name);
}
