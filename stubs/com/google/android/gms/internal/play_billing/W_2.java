package com.google.android.gms.internal.play_billing;

import java.io.IOException;

/**
 * Stand-in for a Play Billing internal (its copy of protobuf's invalid-message exception), which
 * cannot be had here: a() is the error for bytes that are not valid UTF-8.
 */
public class W_2 extends IOException {
    public W_2(String message) {
        super(message);
    }

    public static W_2 a() {
        return new W_2("Protocol message had invalid UTF-8.");
    }
}
