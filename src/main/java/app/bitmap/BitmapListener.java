package app.bitmap;

import android.graphics.Bitmap;

/** Told of a bitmap an editor tool has loaded for the picture it works on. */
public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);
}
