package com.google.android.gms.internal.ads;

import java.util.Map;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * A listener of app events with parameters.
 */
public interface qb {
    void i(String name, Map params);
}
