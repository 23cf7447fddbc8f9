package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement start parameters: g is the origin, i the parameter bundle.
 */
public class d0_2 {
    public String g;
    public Bundle i;
}
