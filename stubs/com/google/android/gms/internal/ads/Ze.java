package com.google.android.gms.internal.ads;

import adclient.AdRequestInfo;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the parameters of an ad click request), which
 * cannot be had here: b = ad unit, c = format, d = request id, f = request parcel.
 */
public class Ze {
    public String b;
    public String c;
    public String d;
    public AdRequestInfo f;
}
