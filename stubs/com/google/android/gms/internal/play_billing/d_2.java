package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a Play Billing library internal (an immutable list), which cannot be had here.
 */
public class d_2 {
}
