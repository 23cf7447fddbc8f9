/*
 * Defers hiding a ViewGroup through NativeLoader: action 0 calls hideViewGroup and any other value
 * calls hideViewGroupMain, both with the container captured at construction.
 */
package com.privotra.ads.loader;

import android.view.ViewGroup;

public final class ViewGroupRunnable implements Runnable {
    public final int action;
    public final ViewGroup container;

    public ViewGroupRunnable(ViewGroup container, int action) {
        this.action = action;
        this.container = container;
    }

    @Override
    public final void run() {
        ViewGroup viewGroup = this.container;
        switch (this.action) {
            case 0:
                NativeLoader.hideViewGroup(viewGroup);
                return;
            default:
                NativeLoader.hideViewGroupMain(viewGroup);
        }
    }
}
