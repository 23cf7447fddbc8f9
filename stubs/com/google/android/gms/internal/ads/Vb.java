// Stand-in for Google Mobile Ads' internal mediation adapter creator (obfuscated gms.internal.ads.Vb).
// The stand-in has no mediation adapters.
package com.google.android.gms.internal.ads;

public class Vb {
    public Vb() {
    }
}
