// Stand-in for Google Mobile Ads' internal flag registry (obfuscated gms.internal.ads.L8):
// a(context) initialises the flags; la/ma are the "initialize / load on background thread" flags,
// off in the stand-in so work stays on the calling thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class L8 {
    public static final H8 la = new H8("gads:init:init_on_bg_thread", Boolean.FALSE);
    public static final H8 ma = new H8("gads:app_open_load_on_bg_thread", Boolean.FALSE);
    /** Whether click URLs take their signals from the click signal source; off in the stand-in. */
    public static final H8 bb = new H8("gads:click_signal_source:enabled", Boolean.FALSE);
    /** How long (ms) the application state handler waits before it counts the app as in background. */
    public static final H8 J0 = new H8("gads:app_state:background_delay_ms", Long.valueOf(0L));
    /** Whether a loader's failure is also sent to the SDK's error reporter; off in the stand-in. */
    public static final H8 W6 = new H8("gads:loader:report_errors", Boolean.FALSE);

    private L8() {
    }

    public static void a(Context context) {
    }
}
