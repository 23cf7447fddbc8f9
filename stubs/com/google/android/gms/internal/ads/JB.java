package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: an entry whose flag a
 * says it is still pending.
 */
public class JB {
    public boolean a;
}
