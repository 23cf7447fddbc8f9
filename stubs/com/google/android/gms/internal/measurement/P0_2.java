package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A measurement config record; it carries no entries.
 */
public class P0_2 {
    /** The number of entries: none. */
    public int r() {
        return 0;
    }
}
