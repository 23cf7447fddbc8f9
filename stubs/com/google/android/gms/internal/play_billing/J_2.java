package com.google.android.gms.internal.play_billing;

import android.graphics.Typeface;

/**
 * Stand-in for an androidx.core internal (a font request's callback), which cannot be had as
 * such: R8 merged this library-internal class's runnable into the app's dispatch class (app.dispatch.DispatchTask); the real library runs its own copy, so nothing in the app reaches this one.
 * k(typeface) is called with the loaded typeface, onRequestFailed(reason) when the request fails.
 */
public interface J_2 {
    void k(Typeface typeface);

    /** Called with the failure reason when the font request fails. */
    void onRequestFailed(int reason);
}
