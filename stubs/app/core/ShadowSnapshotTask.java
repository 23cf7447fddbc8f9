package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.W_2;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement utilities: app checks and the service version. There is no measurement service
 * here, so the app is not eligible for triggers.
 */
public class ShadowSnapshotTask extends MeasurementComponent {
    public ShadowSnapshotTask() {
        super(null);
    }

    public ShadowSnapshotTask(Object app) {
        super(app);
    }

    public boolean isDebugApp(String appName, String debugApp) {
        return appName != null && appName.equals(debugApp);
    }

    /** The trigger API version: none (0). */
    public long getApiVersion() {
        return 0L;
    }

    /** Trigger eligibility: not eligible (0). */
    public int getEligibility() {
        return 0;
    }

    /** The measurement service version: none (0). */
    public int getServiceVersion() {
        return 0;
    }

    public boolean hasPermission(String permission) {
        Context context = getContext();
        return context != null && context.checkCallingOrSelfPermission(permission) == 0;
    }

    public static boolean isReceiverEnabled(Context context) {
        return false;
    }

    public static boolean isServiceEnabled(Context context) {
        return false;
    }

    /** Whether the GMP or AdMob app id differs from the stored one. */
    public static boolean appIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        if (gmpAppId == null || gmpAppId.isEmpty()) {
            return admobAppId != null && !admobAppId.equals(storedAdmobAppId);
        }
        return !gmpAppId.equals(storedGmpAppId);
    }

    /** Hands a long to a result receiver under the key "r". */
    public void sendLong(W_2 receiver, Long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            receiver.T(bundle);
        } catch (RemoteException e) {
            getLogger().warning.log(e, "Error returning long value to wrapper");
        }
    }
}
