package mosaic;

import android.graphics.Bitmap;

/**
 * What the mosaic brush paints: type 1 wipes the picture away so the mosaic shown under it comes
 * through; any other type paints bitmap (a pattern) over the picture.
 */
public final class MosaicItem {
    public final Bitmap bitmap;
    public final int type;

    public MosaicItem(Bitmap bitmap, int type) {
        this.bitmap = bitmap;
        this.type = type;
    }
}
