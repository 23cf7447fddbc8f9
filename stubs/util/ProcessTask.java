// Stand-in for a Play Billing merged runnable (obfuscated util.ProcessTask, id 16 = the timeout of
// an acknowledgePurchase request): the request is logged as timed out and the listener hears the
// service-disconnected result.
package util;

import billing.a_2;
import billing.j_2;
import billing.l_2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

public final class ProcessTask implements Runnable {
    private final a_2 client;
    private final AcknowledgePurchaseResponseListener listener;
    private final int id;

    public ProcessTask(a_2 client, AcknowledgePurchaseResponseListener listener, int id) {
        this.client = client;
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 16:
            default:
                client.g(j_2.a(24, 3, l_2.i));
                listener.onAcknowledgePurchaseResponse(l_2.i);
        }
    }
}
