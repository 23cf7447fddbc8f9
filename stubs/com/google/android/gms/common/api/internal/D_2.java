package com.google.android.gms.common.api.internal;

import android.os.Bundle;

/**
 * Stand-in for a Google Play services SDK internal (a lifecycle fragment), which cannot be had here.
 * c_3 is the lifecycle state reached (0 none, 1 created ... 5 destroyed), d the saved state.
 */
public class D_2 {
    public int c_3;
    public Bundle d;
}
