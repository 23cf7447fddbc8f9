// Stand-in for a Play Billing merged callable (obfuscated billing.h_2, id 2 = acknowledgePurchase's
// request). The stand-in has no billing service, so the listener hears SERVICE_DISCONNECTED.
package billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import java.util.concurrent.Callable;

public final class h_2 implements Callable<Object> {
    private final a_2 client;
    private final Object params;
    private final AcknowledgePurchaseResponseListener listener;
    private final int id;

    public h_2(a_2 client, Object params, AcknowledgePurchaseResponseListener listener, int id) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.id = id;
    }

    @Override
    public Object call() {
        switch (id) {
            case 2:
            default:
                client.g(j_2.a(3, 3, l_2.i));
                listener.onAcknowledgePurchaseResponse(l_2.i);
                return null;
        }
    }
}
