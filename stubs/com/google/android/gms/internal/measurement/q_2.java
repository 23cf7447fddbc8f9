package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A function value of the measurement rules engine.
 */
public class q_2 extends n_2 {
}
