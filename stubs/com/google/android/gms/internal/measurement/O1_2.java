package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Play services SDK internal (the Gservices settings reader used by measurement), which cannot be had here.
 * A failed query of the Gservices provider.
 */
public class O1_2 extends Exception {
    public O1_2(String message) {
        super(message);
    }
}
