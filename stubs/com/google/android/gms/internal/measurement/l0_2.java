package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The task that sets a user property: nothing is recorded here.
 */
public class l0_2 implements Runnable {
    public final i0_2 client;
    public final String origin;
    public final String name;
    public final Bundle value;
    public final int kind;

    public l0_2(i0_2 client, String origin, String name, Bundle value, int kind) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
