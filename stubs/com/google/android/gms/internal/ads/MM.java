package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: the value an LM
 * transform gives back.
 */
public class MM {
}
