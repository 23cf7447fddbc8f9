package app.editor.bitmap;

import android.graphics.Bitmap;

/**
 * Told about a picture being loaded for the editor: the load has started, then the bitmap is
 * ready.
 */
public interface BitmapCallback {
    void onLoadStarted();

    void onBitmapLoaded(Bitmap bitmap);
}
