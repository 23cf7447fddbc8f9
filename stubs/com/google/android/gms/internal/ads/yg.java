package com.google.android.gms.internal.ads;

import java.util.Map;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * The app-event listener: no ad is shown here, so there are no app events to hand on.
 */
public class yg implements qb {
    @Override
    public void i(String name, Map params) {
    }
}
