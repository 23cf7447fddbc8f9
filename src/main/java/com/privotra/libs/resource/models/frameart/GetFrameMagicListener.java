/*
 * Callback pair reporting either a MagicFrameResponse or an error message.
 */
package com.privotra.libs.resource.models.frameart;

public interface GetFrameMagicListener {
    void onError(String message);

    void onSuccess(MagicFrameResponse magicFrameResponse);
}
