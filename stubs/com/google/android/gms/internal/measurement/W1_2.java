package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Helpers of the measurement rules engine: o(statement) turns a statement into a value, v(scope)
 * checks a scope. No rules programs are loaded here, so a statement has no value (n_2.g8).
 */
public final class W1_2 {
    private W1_2() {
    }

    public static n_2 o(G1_2 statement) {
        return n_2.g8;
    }

    public static void v(j.g_2 scope) {
    }
}
