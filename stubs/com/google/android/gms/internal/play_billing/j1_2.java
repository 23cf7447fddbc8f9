package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a Play Billing library internal (the billing service interface,
 * IInAppBillingService), which cannot be had here.
 */
public interface j1_2 {
}
