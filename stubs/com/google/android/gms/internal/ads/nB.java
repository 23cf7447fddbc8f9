package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: the callback of a
 * future, told its result (c) or its failure (p).
 */
public interface nB {
    void c(Object result);

    void p(Throwable failure);
}
