package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A failure of the measurement event engine.
 */
public class K_2 extends Exception {
    public K_2(String message) {
        super(message);
    }
}
