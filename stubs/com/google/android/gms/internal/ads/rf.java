package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: the hook run with a
 * loader's failure.
 */
public interface rf {
    void a(Throwable failure);
}
