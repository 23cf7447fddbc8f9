package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a Play Billing library internal, which cannot be had here.
 * The billing client's information attached to each log message.
 */
public class X0_2 {
}
