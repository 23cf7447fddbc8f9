// Stand-in for Google Mobile Ads' internal settings-manager binder client (named
// adsclient.SettingManagerClient): there is no ads service, so it only remembers what it is given.
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Vb;

public class SettingManagerClient {
    public SettingManagerInitListener initListener;
    public Vb adapterCreator;
    public RequestConfigurationParcel requestConfiguration;
    public boolean appMuted;

    public void setInitListener(SettingManagerInitListener listener) throws RemoteException {
        this.initListener = listener;
    }

    public void setAdapterCreator(Vb creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    public void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException {
        this.requestConfiguration = parcel;
    }

    public void setAppMuted(boolean muted) throws RemoteException {
        this.appMuted = muted;
    }
}
