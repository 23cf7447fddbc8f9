package app.editor.list;

/**
 * Marks a payload of BitmapTarget mode 0: the request of one of the two bitmaps a
 * ScaledImageHolder waits for (see BlendBitmapRequest).
 */
public interface BitmapTargetHolder {
}
