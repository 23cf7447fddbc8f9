package billing;

import android.content.Context;

import com.google.android.gms.internal.play_billing.j1_2;

/**
 * Stand-in for Play Billing's BillingClientImpl as the billing internals name it (the client itself
 * is billing.a_2). There is no billing service here: billingService is null, so every request made
 * through it fails and is answered as an exception, and the user stays unpaid.
 */
public class BillingClientImpl {
    public boolean subscriptionsEnabled;
    public boolean pendingPurchasesEnabled;
    public final PurchaseConfig config = new PurchaseConfig();
    public final String billingLibraryVersion = "7.0.0";
    public j1_2 billingService;
    public Context context;

    /** Records a billing log event; nothing is sent anywhere. */
    public void logEvent(Object event) {
    }
}
