/*
 * Base of the items placed on a sticker view. Subclasses supply size, drawable and drawing, while
 * this class keeps the placement matrix, flip flags, visibility and opacity. The bound points,
 * scale, angle and hit test are all derived from that single matrix, so setMatrix changes every
 * derived value at once.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One item on a StickerView: something of a given size drawn through its own matrix (move, scale,
 * rotate, flip). visible is cleared while the item is edited elsewhere (text editor).
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally;
    public boolean flippedVertically;
    public boolean visible = true;
    public int opacity = 255;

    /**
     * Scratch arrays reused on every call; getBoundPoints and getMappedBoundPoints return these
     * arrays themselves, so a caller must copy the values before the next call.
     */
    private final float[] matrixValues = new float[9];
    private final float[] boundPoints = new float[8];
    private final float[] mappedPoints = new float[8];

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public Sticker setAlpha(int alpha) {
        opacity = alpha;
        return this;
    }

    /** Drawn with a colour filter (the sticker colour adjustments); null removes it. */
    public Sticker setColorFilter(ColorFilter colorFilter) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
        return this;
    }

    public abstract Sticker setDrawable(Drawable drawable);

    public int getOpacity() {
        return opacity;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix m) {
        matrix.set(m);
        return this;
    }

    /** Corners in the sticker's own coordinates: left-top, right-top, left-bottom, right-bottom. */
    public float[] getBoundPoints() {
        float w = getWidth();
        float h = getHeight();
        // A flip swaps the corners along its axis; e.g. a horizontal flip with w 100 and h 50
        // makes left-top (100, 0) and right-top (0, 0).
        if (flippedHorizontally) {
            if (flippedVertically) {
                fill(boundPoints, w, h, 0, h, w, 0, 0, 0);
            } else {
                fill(boundPoints, w, 0, 0, 0, w, h, 0, h);
            }
        } else if (flippedVertically) {
            fill(boundPoints, 0, h, w, h, 0, 0, w, 0);
        } else {
            fill(boundPoints, 0, 0, w, 0, 0, h, w, h);
        }
        return boundPoints;
    }

    /**
     * Copies exactly eight values, so every caller passes four x, y pairs.
     */
    private static void fill(float[] p, float... v) {
        System.arraycopy(v, 0, p, 0, 8);
    }

    /** Corners as drawn on the view. */
    public float[] getMappedBoundPoints() {
        matrix.mapPoints(mappedPoints, getBoundPoints());
        return mappedPoints;
    }

    /**
     * Axis-aligned box around the transformed sticker, so a rotated sticker gets a box larger than
     * itself.
     */
    public RectF getMappedBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    public PointF getCenterPoint() {
        return new PointF(getWidth() / 2f, getHeight() / 2f);
    }

    public PointF getMappedCenterPoint() {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    public float getMatrixValue(int index) {
        matrix.getValues(matrixValues);
        return matrixValues[index];
    }

    /**
     * Length of the matrix's first column, which ignores rotation: scale 2 turned 90° gives
     * MSCALE_X 0 and MSKEW_Y 2, so 2.
     */
    public float getCurrentScale() {
        float sx = getMatrixValue(Matrix.MSCALE_X);
        float sy = getMatrixValue(Matrix.MSKEW_Y);
        return (float) Math.sqrt(sx * sx + sy * sy);
    }

    /** Rotation in degrees. */
    public float getCurrentAngle() {
        // MSKEW_X holds -s·sin and MSCALE_X s·cos, so a 30° turn at any scale gives back 30.
        return (float) Math.toDegrees(-Math.atan2(getMatrixValue(Matrix.MSKEW_X), getMatrixValue(Matrix.MSCALE_X)));
    }

    /** Whether the view point (x, y) falls on the sticker. */
    public boolean contains(float x, float y) {
        // Maps the point back into sticker coordinates; a matrix that cannot be inverted (scale
        // zero) hits nothing, and edges count as inside.
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= getWidth() && p[1] >= 0 && p[1] <= getHeight();
    }

    public void release() {
    }
}
