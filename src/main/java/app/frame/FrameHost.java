package app.frame;

import android.graphics.Bitmap;

/**
 * Collects the bitmaps loaded for the numbered layer files of a frame; bitmap is null when that
 * file could not be loaded.
 */
public interface FrameHost {
    void collectBitmap(Bitmap bitmap, int index);
}
