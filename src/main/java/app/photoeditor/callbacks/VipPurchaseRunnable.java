package app.photoeditor.callbacks;

import com.privotra.photoeditor.remover.screen.VipPurchaseActivity;

import app.core.HardnessSeekListener;

/**
 * Makes the premium banner of a VipPurchaseActivity visible. It reaches the activity through
 * HardnessSeekListener.target, which must hold a VipPurchaseActivity for the cast to succeed; both
 * branch values do the same.
 */
public final class VipPurchaseRunnable implements Runnable {
    public final HardnessSeekListener holder;
    public final int branch;

    public VipPurchaseRunnable(HardnessSeekListener hardnessSeekListener, int i) {
        this.branch = i;
        this.holder = hardnessSeekListener;
    }

    @Override
    public final void run() {
        int i = this.branch;
        HardnessSeekListener host = this.holder;
        switch (i) {
            case 0:
                ((VipPurchaseActivity) host.target).premiumBanner.setVisibility(0);
                return;
            default:
                ((VipPurchaseActivity) host.target).premiumBanner.setVisibility(0);
                return;
        }
    }
}
