package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * A timing report of the ad SDK: nothing is reported.
 */
public class ho {
}
