/*
 * Callback pair reporting either a DripResponse or an error message.
 */
package com.privotra.libs.resource.models.drip;

public interface GetDripListener {
    void onError(String message);

    void onSuccess(DripResponse dripResponse);
}
