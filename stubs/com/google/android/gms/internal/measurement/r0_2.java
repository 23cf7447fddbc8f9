package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The task that logs an event: nothing is recorded or sent here.
 */
public class r0_2 implements Runnable {
    public final i0_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public r0_2(i0_2 client, String origin, String name, Bundle params) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
