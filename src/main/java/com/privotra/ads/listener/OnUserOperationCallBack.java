/*
 * Single-method callback, onCloseAds, with no arguments or result.
 */
package com.privotra.ads.listener;

public interface OnUserOperationCallBack {
    public void onCloseAds();
}
