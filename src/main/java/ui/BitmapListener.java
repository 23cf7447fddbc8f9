package ui;

import android.graphics.Bitmap;

/** Told the outcome of a bitmap load (BitmapTarget mode 5). */
public interface BitmapListener {
    void onBitmapReady(Bitmap bitmap);

    void onLoadFailed();
}
