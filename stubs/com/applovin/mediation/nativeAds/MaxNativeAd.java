// Stand-in for AppLovin MAX's native ad (com.applovin.mediation.nativeAds.MaxNativeAd): no native ad is ever loaded here.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
