/*
 * Callback pair reporting either an EffectDataResponse or an error message.
 */
package com.privotra.libs.resource.models.effect;

public interface GetFilterListener {
    void onError(String message);

    void onSuccess(EffectDataResponse effectDataResponse);
}
