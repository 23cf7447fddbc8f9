package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Listens to the TCF preferences: there is no consent to update here.
 */
public class f2_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object owner;
    public final int kind;

    public f2_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
