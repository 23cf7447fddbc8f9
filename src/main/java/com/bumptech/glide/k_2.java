package com.bumptech.glide;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import app.picker.NetworkMonitor;
import app.util.LazySupplier;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.util.Util;

/**
 * Watches the default network through a ConnectivityManager callback (API 24+). PickerController
 * registers f and records the first state in b; changes reach the listener on the main thread,
 * only when the connected state actually flips.
 */
public final class k_2 implements NetworkMonitor {

    /** Whether a network is available. */
    public boolean b;
    /** Supplies the ConnectivityManager. */
    public final LazySupplier d;
    public final ConnectivityMonitor.ConnectivityListener e;
    /** The callback given to registerDefaultNetworkCallback. */
    public final ConnectivityManager.NetworkCallback f = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            post(true);
        }

        @Override
        public void onLost(@NonNull Network network) {
            post(false);
        }
    };

    public k_2(LazySupplier connectivityManager, ConnectivityMonitor.ConnectivityListener listener) {
        this.d = connectivityManager;
        this.e = listener;
    }

    private void post(final boolean connected) {
        // The callbacks arrive on a binder thread; state and listener live on the main thread.
        Util.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean wasConnected = b;
                b = connected;
                if (wasConnected != connected) {
                    e.onConnectivityChanged(connected);
                }
            }
        });
    }
}
