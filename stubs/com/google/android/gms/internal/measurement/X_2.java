package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The remote event-listener interface of the measurement service.
 */
public interface X_2 {
    void T2(long time, Bundle bundle, String origin, String name) throws RemoteException;
}
