package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * One event parameter message; F() starts a builder.
 */
public class m1_2 {
    public static l1_2 F() {
        return new l1_2();
    }
}
