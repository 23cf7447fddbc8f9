package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Holder of a measurement feature-flag group: c supplies the group.
 */
public final class D3_2 {
    public static final Supplier c = F3_2::new;
}
