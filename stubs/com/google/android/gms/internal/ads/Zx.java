// Stand-in for Google Mobile Ads' internal client utility (obfuscated gms.internal.ads.Zx),
// the object behind A2.d_2.b.
package com.google.android.gms.internal.ads;

public class Zx {
    public Zx() {
    }
}
