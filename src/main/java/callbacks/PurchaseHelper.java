package callbacks;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import billing.e_2;

import com.privotra.photoeditor.remover.screen.VipPurchaseActivity;

/**
 * The premium screen's listener for the acknowledgement of a purchase. The premium flag is saved
 * by the screen itself; an acknowledgement that does not go through (c) is only logged, and Play
 * acknowledges or refunds the purchase later.
 */
public final class PurchaseHelper implements AcknowledgePurchaseResponseListener {
    public final VipPurchaseActivity activity;

    public PurchaseHelper(VipPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(e_2 billingResult) {
        if (billingResult.b != 0) {
            c();
        }
    }

    /** The acknowledgement failed or could not be sent. */
    public void c() {
        Log.w("VipPurchaseActivity", "Purchase acknowledgement not completed");
    }
}
