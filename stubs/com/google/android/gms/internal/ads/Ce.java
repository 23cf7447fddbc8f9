package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here. Callers only create and
 * hold it.
 */
public class Ce {
    public final int id;

    public Ce() {
        this(0);
    }

    public Ce(int id) {
        this.id = id;
    }
}
