/*
 * Callback telling the caller an app-open show attempt has finished or was skipped.
 */
package com.privotra.ads.listener;

public interface OnShowAdCompleteListener {
    public void onShowAdComplete();
}
