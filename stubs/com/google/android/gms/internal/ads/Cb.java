package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: a background task the
 * SDK ran with a context (id 7). With no SDK there is no work for it; run does nothing.
 */
public final class Cb implements Runnable {
    public final Object owner;
    public final int id;
    public final Context context;

    public Cb(Object owner, int id, Context context) {
        this.owner = owner;
        this.id = id;
        this.context = context;
    }

    @Override
    public void run() {
    }
}
