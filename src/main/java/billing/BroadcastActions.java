/*
 * Holds two constant fields whose initializers run once, when the interface is first initialized.
 * Reading INIT_MARKER from outside is enough to trigger that, which also runs registerActions.
 */
package billing;

import com.google.android.gms.internal.play_billing.S0_2;

/**
 * Registers the Play Store billing broadcast actions when the interface is initialized.
 */
public interface BroadcastActions {
    int INIT_MARKER = initMarker();

    static int initMarker() {
        return 0;
    }

    boolean ACTIONS_REGISTERED = registerActions();

    static boolean registerActions() {
        // The array alternates each literal action string with the S0_2 constant it is paired
        // with.
        com.google.android.gms.internal.play_billing.o_2.a(3, new Object[] {"com.android.vending.billing.PURCHASES_UPDATED"
                , S0_2.PURCHASES_UPDATED_ACTION
                , "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED"
                , S0_2.LOCAL_PURCHASES_UPDATED_ACTION
                , "com.android.vending.billing.ALTERNATIVE_BILLING"
                , S0_2.ALTERNATIVE_BILLING_ACTION}, null);
        // Always returns true, so ACTIONS_REGISTERED only records that the call ran.
        return true;
    }
}
