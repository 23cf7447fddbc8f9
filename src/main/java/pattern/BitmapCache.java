package pattern;

import android.graphics.Bitmap;

/**
 * Told of the pattern picture chosen in an image list (a BitmapAdapter page), once it has loaded.
 * add is the same event under the name the list's click handler uses.
 */
public interface BitmapCache {
    void onPatternChanged(Bitmap bitmap);

    default void add(Bitmap bitmap) {
        onPatternChanged(bitmap);
    }
}
