/*
 * Passes a canvas width and height straight to the BaseSize constructor.
 */
package collage;

import size.BaseSize;

public final class CanvasSize extends BaseSize {
    public CanvasSize(int i, int i2) {
        super(i, i2);
    }
}
