/*
 * Ad type names as string constants; the private constructor allows only the single INSTANCE.
 */
package com.privotra.libs.resource.models.ads;

public final class AdsType {
    public static final String AD_INTERSTITIAL = "INTERSTITIAL";
    public static final String AD_NATIVE = "NATIVE";
    public static final String AD_OPENAPP = "OPEN_APP";
    public static final AdsType INSTANCE = new AdsType();

    private AdsType() {
    }
}
