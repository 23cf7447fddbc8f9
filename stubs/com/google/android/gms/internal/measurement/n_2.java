package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A value of the measurement rules engine.
 */
public class n_2 {
    /** The undefined value, the result of no statement. */
    public static final n_2 g8 = new n_2();
}
