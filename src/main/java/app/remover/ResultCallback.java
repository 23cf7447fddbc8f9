package app.remover;

import android.graphics.Bitmap;

/**
 * Receives the bitmap a background cut-out (segmentation) produced.
 */
public interface ResultCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
