package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: the application state
 * handler. Registered for the activity callbacks, it keeps the activity in front in b; c_3 is the
 * application, d the lock of the listener list h, k whether it is registered, l the background
 * delay read from the flags. Listeners are kept but never told anything.
 */
public class I6_2 implements Application.ActivityLifecycleCallbacks {
    public Activity b;
    public Application c_3;
    public final Object d = new Object();
    public final List<Object> h = new ArrayList<>();
    public boolean k;
    public long l;

    /** Takes the activity as the one in front. */
    public void a(Activity activity) {
        synchronized (d) {
            this.b = activity;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        a(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        a(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (d) {
            if (b == activity) {
                b = null;
            }
        }
    }
}
