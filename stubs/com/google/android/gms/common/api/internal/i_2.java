package com.google.android.gms.common.api.internal;

import connection.OperationResult;

/**
 * Stand-in for a Google Play services internal, which cannot be had here: the API manager entry
 * told about a failed connection (K). With no Play services nothing is retried; the last failure
 * is kept.
 */
public class i_2 {
    public OperationResult lastFailure;

    public void K(OperationResult result) {
        this.lastFailure = result;
    }
}
