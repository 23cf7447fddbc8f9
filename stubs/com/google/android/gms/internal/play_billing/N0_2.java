package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a Play Billing library internal, which cannot be had here.
 * A simple billing log event: only its event type.
 */
public class N0_2 {
    public int eventType;

    public static L_2 n() {
        return new L_2(new N0_2());
    }

    public static void m(N0_2 event, int eventType) {
        event.eventType = eventType;
    }
}
