package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

/**
 * Stand-in for a Google Mobile Ads SDK internal (a spam-signal provider), which cannot be had
 * here. It has no signals: g gives none and a gives the URI back unchanged.
 */
public class z5_2 {
    public String g(Context context, View view, Activity activity) {
        return "";
    }

    public Uri a(Uri uri, Context context, View view, Activity activity) throws D5_2 {
        return uri;
    }
}
