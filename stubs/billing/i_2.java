// Stand-in for Play Billing's BillingServiceConnection (obfuscated billing.i_2). The stand-in never
// talks to a billing service: if the Play Store's service does get bound, it is released at once and
// the listener hears BILLING_UNAVAILABLE, so the client stays unpaid.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;

public class i_2 implements ServiceConnection {
    private final a_2 client;
    private final BillingClientStateListener listener;

    public i_2(a_2 client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            client.e.unbindService(this);
        } catch (IllegalArgumentException ignored) {
        }
        client.a = 0;
        client.g(j_2.a(42, 6, l_2.c));
        if (listener != null) {
            listener.onBillingSetupFinished(l_2.c);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
        if (listener != null) {
            listener.onBillingServiceDisconnected();
        }
    }
}
