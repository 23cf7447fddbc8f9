package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The receiver of a result bundle from the measurement service.
 */
public interface W_2 {
    void T(Bundle result) throws RemoteException;
}
