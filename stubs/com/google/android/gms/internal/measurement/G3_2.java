package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A measurement feature-flag group (interface).
 */
public interface G3_2 {
}
