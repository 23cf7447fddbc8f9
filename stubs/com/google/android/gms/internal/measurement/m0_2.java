package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The "internal.platform" module of the measurement rules engine.
 */
public class m0_2 extends n_2 {
}
