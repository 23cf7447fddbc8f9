package com.google.android.gms.internal.measurement;

import android.net.Uri;

/**
 * Stand-in for a Google Play services SDK internal (the Gservices settings reader used by measurement), which cannot be had here.
 * a is the Gservices provider's URI.
 */
public final class L1_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");

    private L1_2() {
    }
}
