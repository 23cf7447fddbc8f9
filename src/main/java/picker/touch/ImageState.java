/*
 * Holds an image view's scale type, zoom scale and translation together.
 */
package picker.touch;

import android.widget.ImageView;

public final class ImageState {
    public ImageView.ScaleType scaleType;
    public float scale;
    public float translateX;
    public float translateY;

    public ImageState() {
    }
}
