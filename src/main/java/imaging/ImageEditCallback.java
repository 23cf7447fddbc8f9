package imaging;

/**
 * Marks the photo editor screen as a receiver of edited pictures. Nothing is called through this
 * type: the pictures arrive through app.editor.BitmapCallback.onBitmapReady.
 */
public interface ImageEditCallback {
}
