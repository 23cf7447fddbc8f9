package com.google.android.gms.internal.play_billing;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for a Play Billing library internal (the binder proxy of the billing service), which
 * cannot be had here. n0 gives a request parcel; A0 would send it to the Play Store's billing
 * service, which is not there, so it fails with a RemoteException.
 */
public class h1_2 implements j1_2 {
    public Parcel n0() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
        return parcel;
    }

    public Parcel A0(int code, Parcel request) throws RemoteException {
        request.recycle();
        throw new RemoteException("No billing service");
    }
}
