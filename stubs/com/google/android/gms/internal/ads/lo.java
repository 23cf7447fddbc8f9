package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * The ad SDK's event reporter: a holds the parameters every report carries. Nothing is sent.
 */
public class lo {
    public final Map a = new HashMap();

    /** Reports an event with its parameters: nothing is sent here. */
    public void a(Map params, boolean immediately) {
    }
}
