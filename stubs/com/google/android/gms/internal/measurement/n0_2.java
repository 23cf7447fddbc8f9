package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The task that clears (0) or removes (1) a conditional user property: none is stored here.
 */
public class n0_2 implements Runnable {
    public final i0_2 client;
    public final String name;
    public final int kind;

    public n0_2(i0_2 client, String name, int kind) {
        this.client = client;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
