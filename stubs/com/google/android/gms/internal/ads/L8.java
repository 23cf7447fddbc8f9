// Stand-in for Google Mobile Ads' internal flag registry (obfuscated gms.internal.ads.L8):
// a(context) initialises the flags; la/ma are the "initialize / load on background thread" flags,
// off in the stand-in so work stays on the calling thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class L8 {
    public static final H8 la = new H8("gads:init:init_on_bg_thread", Boolean.FALSE);
    public static final H8 ma = new H8("gads:app_open_load_on_bg_thread", Boolean.FALSE);

    private L8() {
    }

    public static void a(Context context) {
    }
}
