package app.imageview;

import android.graphics.Bitmap;

/** A picture handed to an ImgViewTouchAndDraw: the bitmap and its kind (0, a plain bitmap). */
public final class BitmapSource {
    public final Bitmap bitmap;
    public final int kind;

    public BitmapSource(Bitmap bitmap, int kind) {
        this.bitmap = bitmap;
        this.kind = kind;
    }
}
