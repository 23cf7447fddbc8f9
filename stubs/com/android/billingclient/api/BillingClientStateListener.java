// Stand-in for Play Billing com.android.billingclient.api.BillingClientStateListener: told how the
// connection to the (absent) billing service ended.
package com.android.billingclient.api;

import billing.e_2;

public interface BillingClientStateListener {
    void onBillingSetupFinished(e_2 billingResult);

    void onBillingServiceDisconnected();
}
