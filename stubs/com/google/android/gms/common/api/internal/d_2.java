package com.google.android.gms.common.api.internal;

/**
 * Stand-in for a Google Play services internal, which cannot be had here: the connection callbacks
 * of an API client. Play services never connects here, so nothing follows from them.
 */
public interface d_2 {
    void onConnected();

    void onConnectionSuspended(int cause);
}
