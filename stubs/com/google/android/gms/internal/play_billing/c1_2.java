package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a Play Billing library internal, which cannot be had here.
 * The billing log envelope: client information plus one event or response.
 */
public class c1_2 {
    public X0_2 clientInfo;
    public K0_2 event;
    public N0_2 response;

    public static L_2 q() {
        return new L_2(new c1_2());
    }

    public static void n(c1_2 message, X0_2 clientInfo) {
        message.clientInfo = clientInfo;
    }

    public static void o(c1_2 message, K0_2 event) {
        message.event = event;
    }

    public static void p(c1_2 message, N0_2 response) {
        message.response = response;
    }
}
