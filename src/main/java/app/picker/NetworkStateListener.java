package app.picker;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Passes a connectivity change on to every listener the receiver holds (its payload set).
 */
public final class NetworkStateListener implements ConnectivityMonitor.ConnectivityListener {

    private final PickerController receiver;

    public NetworkStateListener(PickerController receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        Util.assertMainThread();
        // Copy under the receiver's lock so listeners may unregister while being notified.
        List<ConnectivityMonitor.ConnectivityListener> listeners;
        synchronized (receiver) {
            listeners = new ArrayList<>((Set<ConnectivityMonitor.ConnectivityListener>) receiver.payload);
        }
        for (ConnectivityMonitor.ConnectivityListener listener : listeners) {
            listener.onConnectivityChanged(isConnected);
        }
    }
}
