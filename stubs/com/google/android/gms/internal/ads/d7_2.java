// Stand-in for Google Mobile Ads' internal app-open ad loader (obfuscated gms.internal.ads.d7_2):
// new d7_2(context, adUnitId, request, orientation, callback).a() loads; the stand-in reports "no fill".
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

public class d7_2 {
    private final B2.b_2 callback;

    public d7_2(Context context, String adUnitId, Bundle request, int orientation, B2.b_2 callback) {
        this.callback = callback;
    }

    public void a() {
        NoFill.report(callback);
    }
}
