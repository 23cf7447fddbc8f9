package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: a listener that can be
 * removed from the application state handler (I6_2).
 */
public interface si extends J6_2 {
}
