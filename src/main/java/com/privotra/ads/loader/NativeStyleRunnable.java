/*
 * Defers one of four NativeLoader native-ad inflation calls, all given the same two ids, container
 * and style captured at construction. Actions 0, 1 and 2 select inflateNativeAd,
 * inflateNativeAdWithTag and inflateNativeAdMain, and any other value selects
 * inflateNativeAdWithTagMain.
 */
package com.privotra.ads.loader;

import android.view.ViewGroup;

public final class NativeStyleRunnable implements Runnable {
    public final int action;
    public final Integer firstId;
    public final ViewGroup container;
    public final Integer secondId;
    public final NativeLoader.STYLE style;

    /**
     * The action comes last in the argument list; nothing is checked here, so null ids or a null
     * container are passed on unchanged.
     */
    public NativeStyleRunnable(Integer firstId, ViewGroup container,
                               Integer secondId, NativeLoader.STYLE style,
                               int action) {
        this.action = action;
        this.firstId = firstId;
        this.container = container;
        this.secondId = secondId;
        this.style = style;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                NativeLoader.inflateNativeAd(this.firstId, this.container, this.secondId, this.style);
                return;
            case 1:
                NativeLoader.inflateNativeAdWithTag(this.firstId, this.container, this.secondId, this.style);
                return;
            case 2:
                NativeLoader.inflateNativeAdMain(this.firstId, this.container, this.secondId, this.style);
                return;
            default:
                NativeLoader.inflateNativeAdWithTagMain(this.firstId, this.container, this.secondId, this.style);
        }
    }
}
