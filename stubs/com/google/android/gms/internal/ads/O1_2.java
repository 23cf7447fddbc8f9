package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement session timer: f is its tracker, d its delayed task, b and c the start and last
 * update times. Engagement is not recorded here.
 */
public class O1_2 {
    public Object f;
    public Object d;
    public long b;
    public long c;

    /** Records engagement up to the given time: nothing is recorded. */
    public boolean c(long elapsedRealtime, boolean force, boolean background) {
        return false;
    }

    /** Handles a pause at the given time: nothing is pending. */
    public void d(long elapsedRealtime) {
    }

    /** Starts the timer: nothing is scheduled. */
    public void start() {
    }
}
