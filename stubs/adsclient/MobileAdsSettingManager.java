// Stand-in for Google Mobile Ads' internal MobileAds settings manager (zzej-like; named
// adsclient.MobileAdsSettingManager). There is no ads service: initialization completes at once with an
// empty status, and every queued listener that is an OnInitializationCompleteListener is called.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import adsconfig.SimpleTypeFactory;
import adsinit.AdsInitStatus;
import adsinit.OnInitializationCompleteListener;

public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public final ArrayList<Object> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public Object client;
    public Object requestConfiguration = new SimpleTypeFactory();
    private final AdsInitStatus status = new AdsInitStatus();

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public AdsInitStatus getInitializationStatus() {
        return status;
    }

    /** Creates the (local) settings client if there is none yet. */
    public void prepareClient(Context context) throws RemoteException {
        if (client == null) {
            client = new SettingManagerClient();
        }
    }

    /** Runs the initialization on the calling thread: with no ads service it succeeds at once. */
    public void initializeOnThread(Context context) {
        SettingManagerInitListener initListener = client instanceof SettingManagerClient ? ((SettingManagerClient) client).initListener : null;
        if (initListener != null) {
            initListener.onInitializationSucceeded();
        } else {
            finishInitialization();
        }
    }

    void finishInitialization() {
        ArrayList<Object> pending;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object listener : pending) {
            if (listener instanceof OnInitializationCompleteListener) {
                ((OnInitializationCompleteListener) listener).onInitializationComplete(status);
            }
        }
    }
}
