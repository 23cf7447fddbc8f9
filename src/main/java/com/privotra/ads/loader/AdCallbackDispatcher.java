/*
 * Adapts one stored Function1 to two callback interfaces at once. As an RxJava Consumer it
 * forwards each value, and action 0 routes the value through NativeLoader.dispatchTimerTick
 * instead of calling the function. As a reward listener it passes the reward item to the function
 * whatever the action.
 */
package com.privotra.ads.loader;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import com.google.android.gms.internal.ads.Dh;

import rewards.AdFailureListener;

public final class AdCallbackDispatcher implements Consumer, AdFailureListener {
    public final int action;
    public final Function1 listener;

    public AdCallbackDispatcher(int param, Function1 listener) {
        this.action = param;
        this.listener = listener;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.action;
        Function1 callback = this.listener;

        // Case 3 and the default branch do the same thing, so only action 0 changes behaviour
        // here.
        switch (kind) {
            case 0:
                NativeLoader.dispatchTimerTick(callback, value);
                return;

            case 3:
                callback.invoke(value);
                return;

            default:
                callback.invoke(value);
        }
    }


    @Override
    public final void onRewardEarned(Dh rewardItem) {
        // Both branches invoke the listener with the same item, so the action value has no effect
        // on reward delivery.
        switch (this.action) {
            case 1:
                this.listener.invoke(rewardItem);
                return;

            default:
                this.listener.invoke(rewardItem);
        }
    }
}
