package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal exception (a URL could not be parsed for
 * signals), which cannot be had here.
 */
public class D5_2 extends Exception {
    public D5_2(String message) {
        super(message);
    }
}
