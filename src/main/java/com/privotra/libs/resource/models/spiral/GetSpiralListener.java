/*
 * Callback pair reporting either a SpiralResponse or an error message.
 */
package com.privotra.libs.resource.models.spiral;

public interface GetSpiralListener {
    void onError(String message);

    void onSuccess(SpiralResponse spiralResponse);
}
