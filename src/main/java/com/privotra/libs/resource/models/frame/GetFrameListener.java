/*
 * Callback pair reporting either a PhotoFrameResponse or an error message.
 */
package com.privotra.libs.resource.models.frame;

public interface GetFrameListener {
    void onError(String message);

    void onSuccess(PhotoFrameResponse photoFrameResponse);
}
