package app.sticker;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;

/**
 * One layer of a magic or picture-in-picture frame: its place in the stack (index, from the
 * layer's file name), its picture, and the blend mode it is drawn with (null draws it plainly).
 */
public final class StickerLayer {
    public final int index;
    public Bitmap bitmap;
    public final PorterDuff.Mode blendMode;
    /** The same blend mode, under the name the magic frame view reads. */
    public final PorterDuff.Mode mode;

    public StickerLayer(int index, Bitmap bitmap, PorterDuff.Mode blendMode) {
        this.index = index;
        this.bitmap = bitmap;
        this.blendMode = blendMode;
        this.mode = blendMode;
    }
}
