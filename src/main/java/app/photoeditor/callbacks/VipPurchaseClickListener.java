package app.photoeditor.callbacks;

import android.content.Intent;
import android.view.View;

import com.privotra.photoeditor.remover.screen.PolicyActivity;
import com.privotra.photoeditor.remover.screen.VipPurchaseActivity;

/**
 * Click handler on the VIP purchase screen. Branch 0 acts like the back key, and any other branch
 * opens PolicyActivity on top.
 */
public final class VipPurchaseClickListener implements View.OnClickListener {
    public final VipPurchaseActivity activity;
    public final int branch;

    public VipPurchaseClickListener(VipPurchaseActivity vipPurchaseActivity, int i) {
        this.branch = i;
        this.activity = vipPurchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.branch;
        VipPurchaseActivity host = this.activity;
        switch (i) {
            case 0:
                int defaultPosition = VipPurchaseActivity.DEFAULT_POSITION;
                host.onBackPressed();
                return;
            default:
                int defaultPosition2 = VipPurchaseActivity.DEFAULT_POSITION;
                host.getClass();
                // An explicit intent with no extras; the purchase screen is not finished, so back
                // returns to it.
                host.startActivity(new Intent(host, PolicyActivity.class));
                return;
        }
    }
}
