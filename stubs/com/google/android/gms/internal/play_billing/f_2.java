package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a Play Billing library internal (an immutable list): c is the empty one.
 */
public class f_2 extends d_2 {
    public static final d_2 c = new f_2();
}
