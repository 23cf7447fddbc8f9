package app.helper;

import android.graphics.Bitmap;

/**
 * Receives the picture an editor dialog produced (filter, frame, art, mosaic, blur...), so the
 * editor can put it in place of its current image; onEditReset when the dialog closed without one.
 */
public interface EditorHelper {
    void accept(Bitmap bitmap);

    default void onEditReset() {
    }
}
