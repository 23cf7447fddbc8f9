/*
 * Single-method callback, onConsent, with no arguments or result.
 */
package com.privotra.ads.listener;

public interface AdsConsentListener {
    public void onConsent();
}
