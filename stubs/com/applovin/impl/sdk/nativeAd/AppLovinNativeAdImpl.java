package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.ql;

/**
 * Stand-in for AppLovin's native ad object, which cannot be had here: x builds one from an ad
 * response. It holds only that response and is never shown.
 */
public class AppLovinNativeAdImpl {
    public final ql response;

    public AppLovinNativeAdImpl(ql response) {
        this.response = response;
    }

    public static AppLovinNativeAdImpl x(ql response) {
        return new AppLovinNativeAdImpl(response);
    }
}
