package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Play services SDK internal (the Gservices settings reader used by measurement), which cannot be had here.
 * a holds the process-wide Gservices cache.
 */
public final class I1_2 {
    public static final Object a = new M1_2();

    private I1_2() {
    }
}
