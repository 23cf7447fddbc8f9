package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: the callback of a
 * connection to an SDK service. No service is ever connected here.
 */
public interface Ip {
}
