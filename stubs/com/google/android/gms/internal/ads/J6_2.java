package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: a listener registered
 * with the application state handler (I6_2).
 */
public interface J6_2 {
}
