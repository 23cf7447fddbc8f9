// Stand-in for AppLovin MAX's native ad view (com.applovin.mediation.nativeAds.MaxNativeAdView): b is its click handler, which has no ad to open here.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    /** A tap on a rendered native ad. No ad is loaded here, so there is no click to report. */
    public static void b(MaxNativeAd ad, View view) {
    }
}
