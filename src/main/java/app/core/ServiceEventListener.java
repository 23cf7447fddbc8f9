/*
 * Forwards measurement events to a remote listener. A RemoteException from that call never reaches
 * the caller: it is logged as a warning through the service's runtime, or dropped without a log
 * when that runtime is null.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventListener implements EventListener {
    public final AppMeasurementDynamiteService service;
    public final X_2 listener;

    public ServiceEventListener(AppMeasurementDynamiteService appMeasurementDynamiteService, X_2 listener) {
        this.service = appMeasurementDynamiteService;
        this.listener = listener;
    }

    @Override
    public final void onEvent(long time, Bundle bundle, String origin, String name) {
        try {
            this.listener.T2(time, bundle, origin, name);
        } catch (RemoteException e) {
            // The runtime is read from the service at the moment of failure and may be null, so it
            // is checked before use.
            PageListener runtime = this.service.b;
            if (runtime != null) {
                LogManager logManager = runtime.logManager;
                PageListener.requireLogManager(logManager);
                logManager.warningLog.logWithArg(e, "Event listener threw exception");
            }
        }
    }
}
