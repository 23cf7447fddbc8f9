package com.google.android.gms.common.api.internal;

import android.os.Bundle;

/**
 * Stand-in for a Google Play services SDK internal (a lifecycle fragment), which cannot be had here.
 * X is the lifecycle state reached (0 none, 1 created ... 5 destroyed), Y the saved state.
 */
public class E_2 {
    public int X;
    public Bundle Y;
}
