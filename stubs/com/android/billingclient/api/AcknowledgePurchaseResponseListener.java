// Stand-in for Play Billing com.android.billingclient.api.AcknowledgePurchaseResponseListener.
package com.android.billingclient.api;

import billing.e_2;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(e_2 billingResult);
}
