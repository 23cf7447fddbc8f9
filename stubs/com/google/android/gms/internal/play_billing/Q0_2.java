package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a Play Billing library internal, which cannot be had here.
 * A billing log message's result details: response code, debug message and event type.
 */
public class Q0_2 {
    public int responseCode;
    public String debugMessage;
    public int eventType;

    public static L_2 q() {
        return new L_2(new Q0_2());
    }

    public static void m(Q0_2 message, int responseCode) {
        message.responseCode = responseCode;
    }

    public static void n(Q0_2 message, String debugMessage) {
        message.debugMessage = debugMessage;
    }

    public static void p(Q0_2 message, int eventType) {
        message.eventType = eventType;
    }
}
