package app.measurement.tasks;

import com.google.android.gms.appset.AppSetIdClient;

/**
 * Stand-in for a Google Play services SDK internal (the app set id request that retries a failed
 * call), which cannot be had here: client is the client it asks again.
 */
public class AppSetIdRequest {
    public final AppSetIdClient client;

    public AppSetIdRequest(AppSetIdClient client) {
        this.client = client;
    }
}
