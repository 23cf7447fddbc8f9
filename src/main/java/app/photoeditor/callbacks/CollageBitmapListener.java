/*
 * Passes bitmaps from two loader callbacks to the collage view of the sticker listener's activity.
 * Both methods ignore null or recycled bitmaps. They differ only in the flag given to applyBitmap:
 * false from onBitmapLoaded, true from onBitmapReady.
 */
package app.photoeditor.callbacks;

import android.graphics.Bitmap;

import app.bitmap.BitmapListener;
import app.editor.BitmapCallback;

public final class CollageBitmapListener implements BitmapCallback, BitmapListener {
    public final CollageStickerListener stickerListener;

    public CollageBitmapListener(CollageStickerListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        CollageStickerListener collageStickerListener = this.stickerListener;
        // A recycled bitmap can no longer be drawn, so it is dropped here instead of being handed
        // to the view.
        if (bitmap != null && !bitmap.isRecycled()) {
            // Any exception from applyBitmap is printed and swallowed, so the callback never
            // throws back into its caller.
            try {
                collageStickerListener.activity.collageView.applyBitmap(bitmap, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        CollageStickerListener collageStickerListener = this.stickerListener;
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                collageStickerListener.activity.collageView.applyBitmap(bitmap, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
