package app.listener;

import android.graphics.Bitmap;

import callbacks.BitmapCallback;

/**
 * Told the outcome of loading a photo picked for the collage (CollageActivity.loadImageInto):
 * segmentImage gets the loaded bitmap, notifyResultSaved is told the load failed. The loading
 * target (BitmapTarget mode 2) reports through the BitmapCallback methods, which forward here.
 */
public interface ImageListener extends BitmapCallback {
    void segmentImage(Bitmap bitmap);

    void notifyResultSaved();

    @Override
    default void onSuccess(Bitmap bitmap) {
        segmentImage(bitmap);
    }

    @Override
    default void onFailure() {
        notifyResultSaved();
    }
}
