package bitmaps;

import android.graphics.Bitmap;

/** Helpers for the cut-out pictures the remover hands back. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * The picture cropped to its opaque part, so a cut-out becomes a sticker of its own size;
     * null when no pixel is opaque.
     */
    public static Bitmap prepare(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if ((pixels[y * width + x] >>> 24) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
