/*
 * Callback pair reporting either a fetched AdsIdResponse or an error message.
 */
package com.privotra.libs.resource.models.ads;

public interface GetAdsIdListener {
    void onError(String message);

    void onSuccess(AdsIdResponse adsIdResponse);
}
