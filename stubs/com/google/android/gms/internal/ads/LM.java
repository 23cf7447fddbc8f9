package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: a transform from a KM
 * to an MM.
 */
public interface LM {
    MM b(KM value);
}
