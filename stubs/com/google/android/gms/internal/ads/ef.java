package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * The stored app settings: e the JSON, f the time of the last update.
 */
public class ef {
    public final String e;
    public final long f;

    public ef(String json, long lastUpdateMillis) {
        this.e = json;
        this.f = lastUpdateMillis;
    }
}
