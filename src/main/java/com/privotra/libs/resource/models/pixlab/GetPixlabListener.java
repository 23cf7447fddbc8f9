/*
 * Callback pair reporting either a PixlabResponse or an error message.
 */
package com.privotra.libs.resource.models.pixlab;

public interface GetPixlabListener {
    void onError(String message);

    void onSuccess(PixlabResponse pixlabResponse);
}
