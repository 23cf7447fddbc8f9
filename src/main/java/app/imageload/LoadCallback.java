/*
 * Declares the callbacks FileBitmapLoader uses to report start, result, completion and failure.
 */
package app.imageload;

import android.graphics.Bitmap;

public interface LoadCallback {
    void onLoadStarted();
    void onBitmapLoaded(Bitmap bitmap);
    void onLoadDone();
    void onLoadFailed();
}
