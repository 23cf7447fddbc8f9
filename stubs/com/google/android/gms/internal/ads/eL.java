package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A long value of the measurement preferences, kept in memory: i() reads it, a() sets it.
 */
public class eL {
    private long value;

    public long i() {
        return this.value;
    }

    public void a(long value) {
        this.value = value;
    }
}
