package app.core;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement service interface as its client calls it.
 */
public interface SaveClickListener {
    /** The app instance id. */
    String i0(t1_2 appInfo) throws RemoteException;

    /** Sets the default event parameters. */
    void D_4(Bundle params, t1_2 appInfo);
}
