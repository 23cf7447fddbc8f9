package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for a Google Play services SDK internal (the base of its binder proxies), which cannot
 * be had here. There is no remote service: a call answers an empty reply.
 */
public class v6_2 {
    /** A request parcel. */
    public Parcel K() {
        return Parcel.obtain();
    }

    /** Sends a request: there is no service, so the reply is empty. */
    public Parcel P1(int code, Parcel request) throws RemoteException {
        request.recycle();
        return Parcel.obtain();
    }
}
