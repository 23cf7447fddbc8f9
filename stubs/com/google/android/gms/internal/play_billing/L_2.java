package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a Play Billing library internal, which cannot be had here.
 * The builder of a billing log message: c is the message being built, c() prepares it for
 * writing, a() returns it.
 */
public class L_2 {
    public Object c;

    public L_2(Object message) {
        this.c = message;
    }

    public void c() {
    }

    public Object a() {
        return this.c;
    }
}
