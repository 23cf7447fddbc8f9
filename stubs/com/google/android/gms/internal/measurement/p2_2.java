package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * An immutable sequence of bytes of a protocol buffer field.
 */
public class p2_2 {
    public final byte[] a;

    public p2_2(byte[] bytes) {
        this.a = bytes.clone();
    }

    public int size() {
        return a.length;
    }
}
