/*
 * Mutable record for one ad unit, holding its id, a reload interval and an eCPM tier name.
 */
package com.privotra.ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdmobModelUnitAds {
    private String unitAdsId = "";
    /**
     * Defaults to 10000, the same value as AdmobControl.SECOND_10.
     */
    private int timeReloadAds = 10000;
    /**
     * Default tier, which AdmobControl.getValueEcpm maps to 2, the same rank as any unrecognised
     * name.
     */
    private String typeECPM = "ALL_PRICES_ECPM";

    public final int getTimeReloadAds() {
        return this.timeReloadAds;
    }

    public final String getTypeECPM() {
        return this.typeECPM;
    }

    public final String getUnitAdsId() {
        return this.unitAdsId;
    }

    public final void setTimeReloadAds(int i) {
        this.timeReloadAds = i;
    }

    public final void setTypeECPM(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.typeECPM = str;
    }

    /**
     * Rejects null but accepts an empty string, which matches the initial value.
     */
    public final void setUnitAdsId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.unitAdsId = str;
    }
}
