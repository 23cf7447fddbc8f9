package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a Play Billing library internal, which cannot be had here.
 * A billing log event: the result details and the event source.
 */
public class K0_2 {
    public Q0_2 details;
    public int source;

    public static L_2 p() {
        return new L_2(new K0_2());
    }

    public static void n(K0_2 event, Q0_2 details) {
        event.details = details;
    }

    public static void o(K0_2 event, int source) {
        event.source = source;
    }
}
