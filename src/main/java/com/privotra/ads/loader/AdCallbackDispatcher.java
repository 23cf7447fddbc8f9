package com.privotra.ads.loader;

import functions.AdCallback;

import consumers.AdSuccessListener;

import com.google.android.gms.internal.ads.Dh;
import com.privotra.photoeditor.remover.remote.ads.APIAdmobControl;

import rewards.AdFailureListener;

/**
 * One instance serves both listener roles, and action selects the handler in each.
 */
public final class AdCallbackDispatcher implements AdSuccessListener, AdFailureListener {
    public final int action;
    public final AdCallback listener;

    public AdCallbackDispatcher(int param, AdCallback listener) {
        this.action = param;
        this.listener = listener;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.action;
        AdCallback callback = this.listener;

        switch (kind) {
            case 0:
                NativeLoader.dispatchTimerTick(callback, value);
                return;

            case 3:
                APIAdmobControl.invokeSuccessCallback(callback, value);
                return;

            // Any action except 0 and 3, including 1 and 2, is reported as a failure.
            default:
                APIAdmobControl.invokeFailureCallback(callback, value);
        }
    }


    @Override
    public final void onRewardEarned(Dh rewardItem) {
        switch (this.action) {
            case 1:
                RewardedLoader.notifyRewardEarned(this.listener, rewardItem);
                return;

            // Every action except 1 is treated as a rewarded interstitial.
            default:
                RewardedLoader.notifyRewardInterstitialEarned(this.listener, rewardItem);
        }
    }
}
