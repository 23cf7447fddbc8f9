/*
 * Callback pair reporting either a PhotoCollageResponse or an error message.
 */
package com.privotra.libs.resource.models.collage;

public interface GetDataCollageListener {
    void onError(String message);

    void onSuccess(PhotoCollageResponse photoCollageResponse);
}
