package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A measurement feature-flag group: its flags, each answering its default.
 */
public final class X3_2 implements Y3_2 {
    public static final PhenotypeFlag b = new PhenotypeFlag(Boolean.FALSE);
}
