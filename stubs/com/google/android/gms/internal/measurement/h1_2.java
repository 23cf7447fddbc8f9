package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A builder of the default-event-parameters message: c the message being built.
 */
public class h1_2 {
    public Object c = new i1_2();

    /** Makes the message its own copy before a change. */
    public void d() {
    }

    public void f(l1_2 param) {
        ((i1_2) this.c).params.add(param);
    }

    public Object b() {
        return this.c;
    }
}
