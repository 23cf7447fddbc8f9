package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Holder of a measurement feature-flag group: touching it has nothing to do.
 */
public final class q3_2 {
    public static void a() {
    }
}
