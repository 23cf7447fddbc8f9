/*
 * Draws a Drawable as a sticker. The drawable is laid out at its intrinsic size in a bounds rect
 * anchored at 0,0, and draw() maps that rect onto the canvas through the sticker's matrix, at the
 * sticker's opacity.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A sticker that draws a Drawable (a picture sticker, a cut-out, a duplicated sticker). */
public class StickerDrawable extends Sticker {
    public Drawable drawable;
    private final Rect bounds;

    public StickerDrawable(Drawable drawable) {
        this.drawable = drawable;
        // getWidth and getHeight read the drawable's intrinsic size, so the drawable must be
        // assigned before this rect is built.
        this.bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public StickerDrawable setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // Resizes the bounds to the new drawable's size; otherwise the new picture would be
        // stretched to the old one's rect.
        bounds.set(0, 0, getWidth(), getHeight());
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        // save/restore keeps the sticker's matrix from affecting anything drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds);
        drawable.setAlpha(opacity);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Sticker setAlpha(int alpha) {
        super.setAlpha(alpha);
        drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
