package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: b is its shared default
 * instance.
 */
public final class nE {
    public static final nE b = new nE();

    private nE() {
    }
}
