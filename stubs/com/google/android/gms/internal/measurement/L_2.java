package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.v6_2;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The install-referrer service proxy.
 */
public class L_2 extends v6_2 implements J_2 {
}
