// Stand-in for Google Mobile Ads' internal AppOpenAd implementation (obfuscated gms.internal.ads.U6_2).
// Never loaded by the stand-in SDK; a show reports "failed to show".
package com.google.android.gms.internal.ads;

import android.app.Activity;

import q2.a_2;

public class U6_2 extends s2.a_2 {
    public final FullScreenCallbackHolder b = new FullScreenCallbackHolder();

    @Override
    public void b(Activity activity) {
        if (b.b != null) {
            b.b.onAdFailedToShowFullScreenContent(new a_2(0, "No ad to show.", "com.google.android.gms.ads"));
        }
    }
}
