package app.core;

import android.os.Bundle;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement front end that logs the app's events: target is its runtime. Nothing is
 * recorded or sent here.
 */
public class EventRecorder {
    public Object target;

    public Clock clock() {
        return DefaultClock.getInstance();
    }

    public void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean checkName, long timestampMillis) {
    }
}
