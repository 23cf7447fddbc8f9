/*
 * Callback pair for a sticker request: a StickerResponse on success, or an error message.
 */
package com.privotra.libs.resource.models.sticker;

public interface GetStickerListener {
    void onSuccess(StickerResponse response);

    void onError(String message);
}
