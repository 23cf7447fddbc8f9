package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The task that sets the default event parameters: nothing is recorded here.
 */
public class j0_2 implements Runnable {
    public final i0_2 client;
    public final Bundle params;
    public final int kind;

    public j0_2(i0_2 client, Bundle params, int kind) {
        this.client = client;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
