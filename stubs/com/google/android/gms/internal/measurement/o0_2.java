package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The task that reads one app value (0 instance id, 1 origin, 2 GMP app id, 4 app name) into a
 * receiver. No value is known here: the answer is empty.
 */
public class o0_2 implements Runnable {
    public final i0_2 client;
    public final T_2 receiver;
    public final int kind;

    public o0_2(i0_2 client, T_2 receiver, int kind) {
        this.client = client;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.receiver.a(null);
    }
}
