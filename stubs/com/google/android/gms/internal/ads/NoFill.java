// Part of the Google Mobile Ads stand-in: the one way every stand-in ad load ends. There is no ad
// server, so the load callback hears "no fill" (LoadAdError code 3) on the main thread, as the SDK would.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import q2.n_2;

public final class NoFill {
    private NoFill() {
    }

    public static void report(final B2.b_2 callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(n_2.noFill()));
    }
}
