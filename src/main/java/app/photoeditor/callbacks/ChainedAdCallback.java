/*
 * Wraps another ad-close callback so that the activity's dialog is hidden before the wrapped
 * callback runs.
 */
package app.photoeditor.callbacks;

import com.privotra.ads.listener.OnUserOperationCallBack;

public final class ChainedAdCallback implements OnUserOperationCallBack {

    public final int kind;
    public final BaseActivity activity;
    public final OnUserOperationCallBack callBack;

    public ChainedAdCallback(int kind, OnUserOperationCallBack callBack, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void onCloseAds() {
        // Both branches do the same two steps in the same order. Hiding comes first, so the dialog
        // is already gone when the wrapped callback does its work.
        switch (kind) {
        case 0:
            activity.hideDialog();
            callBack.onCloseAds();

            break;

        default:
            activity.hideDialog();
            callBack.onCloseAds();

            break;

        }
    }

}
