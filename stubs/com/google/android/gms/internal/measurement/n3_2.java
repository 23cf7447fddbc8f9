package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A measurement feature-flag group: its flags, each answering its default.
 */
public final class n3_2 implements o3_2 {
    public static final PhenotypeFlag L = new PhenotypeFlag(Long.valueOf(0L));
    public static final PhenotypeFlag N = new PhenotypeFlag(Long.valueOf(0L));
}
