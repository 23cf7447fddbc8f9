package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A return value of the measurement rules engine (the result of a "return" statement).
 */
public class o_2 extends n_2 {
}
