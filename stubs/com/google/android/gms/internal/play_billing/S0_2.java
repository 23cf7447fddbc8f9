package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a Play Billing library internal, which cannot be had here.
 * The kinds of Play Store billing broadcast.
 */
public enum S0_2 {
    PURCHASES_UPDATED_ACTION,
    LOCAL_PURCHASES_UPDATED_ACTION,
    ALTERNATIVE_BILLING_ACTION
}
