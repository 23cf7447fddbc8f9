/*
 * Describes one mirror layout: a source crop of the bitmap, the destination rectangles its copies
 * are drawn into, and the matrices that flip each copy. The two-copy constructor sets kind to 2
 * and leaves the extra rectangles and matrices null; the four-copy constructor sets kind to 4 and
 * fills them.
 */
package app.mirror;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public final class MirrorMode {

    public final RectF srcRect;
    public final RectF destRect;
    /**
     * Integer copy of srcRect used as the draw source; both constructors fill it, and any later
     * change to srcRect needs another round into it.
     */
    public final Rect bounds = new Rect();
    public final Matrix matrix;
    public final int orientation;
    public RectF extraRectA;
    public RectF extraRectB;
    public Matrix extraMatrixA;
    public Matrix extraMatrixB;
    public final int kind;
    public final RectF rectB;
    public final RectF rectA;
    
    /** 2 bitmaps */
    public MirrorMode(RectF srcRect, RectF rectA, RectF rectB, Matrix matrix, int orentation, RectF destRect) {
        this.kind = 2;
        this.srcRect = srcRect;
        srcRect.round(bounds);
        this.rectA = rectA;
        this.rectB = rectB;
        this.matrix = matrix;
        this.orientation = orentation;
        this.destRect = destRect;
    }
    
    /**
     * 4 bitmaps
     */
    public MirrorMode(RectF srcRect, RectF rectA, RectF rectB, RectF extraRectA, RectF extraRectB, Matrix matrix, Matrix extraMatrixA,
            Matrix extraMatrixB, int orientation, RectF destRect) {
        this.kind = 4;
        this.srcRect = srcRect;
        srcRect.round(bounds);
        this.rectA = rectA;
        this.rectB = rectB;
        this.extraRectA = extraRectA;
        this.extraRectB = extraRectB;
        this.matrix = matrix;
        this.extraMatrixA = extraMatrixA;
        this.extraMatrixB =  extraMatrixB;
        this.orientation = orientation;
        this.destRect = destRect;
    }
}
