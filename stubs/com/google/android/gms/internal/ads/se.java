// Stand-in for Google Mobile Ads' internal RewardedAd implementation (obfuscated gms.internal.ads.se).
// Never loaded by the stand-in SDK; a show reports "failed to show" to the callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import q2.a_2;
import rewards.AdFailureListener;

public class se extends J2.c_2 {
    public final FullScreenCallbackHolder c = new FullScreenCallbackHolder();

    @Override
    public void b(Activity activity, AdFailureListener listener) {
        if (c.b != null) {
            c.b.onAdFailedToShowFullScreenContent(new a_2(0, "No ad to show.", "com.google.android.gms.ads"));
        }
    }
}
