/*
 * Shows an interstitial when run, with the caller's callback wrapped so the activity's dialog is
 * hidden before it fires. Kind 0 uses showInterstitial and any other kind uses
 * showInterstitialNoLoad, each with the stored delay.
 */
package app.photoeditor.callbacks;

import com.privotra.ads.listener.OnUserOperationCallBack;
import com.privotra.ads.loader.InterstitialLoader;

public final class InterstitialRunnable implements Runnable {

    public final int kind;
    /**
     * Passed unchanged to the ad loader as its delay argument.
     */
    public final int delay;
    public final BaseActivity activity;
    public final OnUserOperationCallBack callBack;

    public InterstitialRunnable(int delay, BaseActivity activity, OnUserOperationCallBack callBack, int kind) {
        this.kind = kind;
        this.delay = delay;
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        switch (kind) {
        case 0:
            InterstitialLoader.INSTANCE.showInterstitial(new ChainedAdCallback(0, callBack, activity), delay);
            break;

        default:
            InterstitialLoader.INSTANCE.showInterstitialNoLoad(new ChainedAdCallback(1, callBack, activity), delay);
            break;
        }
    }

}
