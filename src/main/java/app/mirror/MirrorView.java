/*
 * Draws one bitmap as a mirrored collage: a crop of it goes into two or four screen rectangles,
 * some through flip matrices, as picked by an index into a 20-slot mode table. Three layout passes
 * compute, for a view size, rectangles for side-by-side halves and quarter-width strips, for
 * stacked panels and for a 2×2 grid, each with a centered bitmap crop of matching shape.
 * buildModes then joins those rectangles and the flip matrices into MirrorMode objects, so it runs
 * after them. onDraw paints the current mode, and dragging pans its crop inside the bitmap.
 */
package app.mirror;

import app.photoeditor.callbacks.BaseActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public final class MirrorView extends View {

    // color resource id
    public final int backgroundColor = 2131100538;
    /**
     * When true, onDraw also stretches a live preview bitmap over the current mode's destRect.
     */
    public boolean drawPreview = false;
    public int currentMode = 0;
    public final Bitmap bitmap;
    public final int bitmapWidth, bitmapHeight, viewWidth, viewHeight;
    public final Paint paint = new Paint();
    /**
     * Both are 16, so each ratio below is 1: halves are twice as tall as wide, grid cells are
     * square, and panels are twice as wide as tall.
     */
    public final float aspectWidth = 16f, aspectHeight = 16f;
    public final Matrix drawMatrixA = new Matrix();
    public final Matrix drawMatrixB = new Matrix();
    public final Matrix drawMatrixC = new Matrix();
    public final MirrorMode [] modes = new MirrorMode[20];
    public RectF fullRect, quadTopLeft, quadFull;
    public Bitmap preview;

    /**
     * 1 when the square grid crop is trimmed sideways, 0 when it is trimmed top and bottom;
     * buildModes turns it into drag orientations.
     */
    public int quadKind;
    /**
     * Pointer position of the previous event; move deltas are measured from it and then it is
     * reset, so drags pan incrementally.
     */
    public float touchStartX;
    public float touchStartY;
    /**
     * 1 when the half-shaped crop is trimmed sideways, 5 when it is trimmed vertically.
     */
    public int layoutKind;
    public RectF leftPanel;
    public RectF fitFullRect;
    public RectF rightHalf;
    public RectF leftHalf;
    public RectF fitRect;
    public boolean touchTopHalf;
    public boolean touchLeftHalf;
    public RectF quadBottomRight;
    public RectF quadBottomLeft;
    public RectF quadTopRight;
    public RectF panelFullRect;
    public RectF panelBottom;
    public RectF panelTop;
    public RectF thirdLeft;
    public RectF halfRect;
    public RectF thirdMiddle;
    public RectF thirdRight;
    public RectF thirdEnd;
    /**
     * 0 when the panel crop is trimmed vertically, 6 when it is trimmed sideways.
     */
    public int panelKind;
    public MirrorMode modeQuadrant, modeTopBottom, modeStrip, modeQuarterFlip, modeRightLeft, modeTopPanel,
            modeFullVertical, modeHalfVertical, modeHalfHorizontal, modeFullHorizontal,
            modeLeftPanel, modeBottomPanel, modeDiagonalB, modeDiagonalC, modeDiagonalD, modeThirdA, modeThirdB, modeThirdC;
    public final Matrix identityMatrix = new Matrix();
    public final Matrix flipHorizontal = new Matrix();
    public final Matrix flipVertical = new Matrix();
    public final Matrix flipBoth = new Matrix();
    public final Matrix rotateMatrix = new Matrix();

    public MirrorView(BaseActivity activity, Bitmap bitmap, int width, int height) {
        super(activity);
        // allocated but not kept
        new Matrix();
        new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bitmap = bitmap;
        this.bitmapWidth = bitmap.getWidth();
        this.bitmapHeight = bitmap.getHeight();
        this.viewWidth = width;
        this.viewHeight = height;
        int viewWidth = width;
        int viewHeight = height;
        // buildModes reads the rectangles and matrices these calls create, so it must come last.
        this.setupMatrices(viewWidth, viewHeight);
        this.layoutPanels(viewWidth, viewHeight);
        this.layoutColumns(viewWidth, viewHeight);
        this.layoutQuadrants(viewWidth, viewHeight);
        this.buildModes();
        // Paint / canvas
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    /**
     * Flips about the view's center lines: flipHorizontal maps x to width - x, so with width 1080
     * a copy at 0..540 lands at 540..1080. Modes keep these objects by reference, so resetting
     * them updates modes already built.
     */
    public final void setupMatrices(int width, int height) {
        this.identityMatrix.reset();
        
        flipHorizontal.reset();
        flipHorizontal.postScale(-1, 1);
        flipHorizontal.postTranslate(width, 0);
        
        flipVertical.reset();
        flipVertical.postScale(1, -1);
        flipVertical.postTranslate(0, height);
        
        flipBoth.reset();
        flipBoth.postScale(-1, -1);
        flipBoth.postTranslate(width, height);
    }

    /**
     * Creates new modes from the current rectangle fields, so it must be rerun after any layout
     * pass.
     */
    public final void buildModes() {
        // Grid modes draw the square fitRect crop into the four cells of quadFull; a left-cell
        // copy drawn through flipHorizontal lands mirrored in the right cell of the same row.
        modeFullVertical = new MirrorMode(this.fitRect, this.quadTopLeft, this.quadTopLeft, this.quadBottomLeft, this.quadBottomLeft, flipHorizontal, identityMatrix, flipHorizontal, this.quadKind, this.quadFull);
        modeHalfVertical = new MirrorMode(this.fitRect, this.quadTopLeft, this.quadBottomRight, this.quadTopLeft, this.quadBottomRight, flipHorizontal, flipHorizontal, identityMatrix, this.quadKind, this.quadFull);
        modeHalfHorizontal = new MirrorMode(this.fitRect, this.quadBottomLeft, this.quadTopRight, this.quadBottomLeft, this.quadTopRight, flipHorizontal, flipHorizontal, identityMatrix, this.quadKind, this.quadFull);
        modeQuadrant = new MirrorMode(this.fitRect, this.quadTopLeft, this.quadTopLeft, this.quadTopLeft, this.quadTopLeft, flipHorizontal, flipVertical, flipBoth, this.quadKind, this.quadFull);
        // The ternaries keep quadKind's drag axis (0 vertical, 1 horizontal) but pick 3 or 4,
        // whose drags run reversed, when the first copy sits in a bottom or right cell.
        modeStrip = new MirrorMode(this.fitRect, this.quadTopRight, this.quadTopRight, this.quadTopRight, this.quadTopRight, flipHorizontal, flipVertical, flipBoth, this.quadKind == 0 ? 0 : 4, this.quadFull);
        modeTopBottom = new MirrorMode(this.fitRect, this.quadBottomLeft, this.quadBottomLeft, this.quadBottomLeft, this.quadBottomLeft, flipHorizontal, flipVertical, flipBoth, this.quadKind == 1 ? 1 : 3, this.quadFull);
        modeQuarterFlip = new MirrorMode(this.fitRect, this.quadBottomRight, this.quadBottomRight, this.quadBottomRight, this.quadBottomRight, flipHorizontal, flipVertical, flipBoth, this.quadKind == 0 ? 3 : 4, this.quadFull);
        // Half modes draw the 1:2 fullRect crop into leftHalf and again through a matrix;
        // flipHorizontal puts the mirrored copy over rightHalf.
        modeFullHorizontal = new MirrorMode(this.fullRect, this.leftHalf, this.leftHalf, flipHorizontal, this.layoutKind, this.fitFullRect);
        // rotateMatrix is never changed, so it stays identity and rightHalf gets an unflipped
        // copy.
        modeRightLeft = new MirrorMode(this.fullRect, this.leftHalf, this.rightHalf, this.rotateMatrix, this.layoutKind, this.fitFullRect);
        // layoutKind is only ever 1 or 5, giving 4 or 5; 4 reverses horizontal drags because the
        // first copy is in rightHalf.
        modeLeftPanel = new MirrorMode(this.fullRect, this.rightHalf, this.rightHalf, flipHorizontal, this.layoutKind == 0 ? 0 : this.layoutKind == 5 ? 5 : 4, this.fitFullRect);
        modeTopPanel = new MirrorMode(this.leftPanel, this.panelTop, this.panelTop, flipVertical, this.panelKind, this.panelFullRect);
        // panelKind is only ever 0 or 6, giving 3 or 6; 3 reverses vertical drags because the
        // first copy is in panelBottom.
        modeBottomPanel = new MirrorMode(this.leftPanel, this.panelBottom, this.panelBottom, flipVertical, this.panelKind == 1 ? 1 : this.panelKind == 6 ? 6 : 3, this.panelFullRect);
        // flipBoth mirrors the left copy on both axes, so the right half shows it upside down.
        modeDiagonalC = new MirrorMode(this.fullRect, this.leftHalf, this.leftHalf, flipBoth, this.layoutKind, this.fitFullRect);
        modeDiagonalB = new MirrorMode(this.leftPanel, this.panelTop, this.panelBottom, rotateMatrix, this.panelKind, this.panelFullRect);
        modeDiagonalD = new MirrorMode(this.leftPanel, this.panelTop, this.panelTop, flipBoth, this.panelKind, this.panelFullRect);
        
        // strips
        final Rect halfRect = new Rect();
        this.halfRect.round(halfRect);
        // Strip modes use halfRect, shaped like one 1:4 strip. With width 1080 and 270-wide
        // strips, the flipped thirdRight (540..810) and thirdLeft (0..270) copies land at 270..540
        // and 810..1080, so the strips alternate plain and mirrored.
        modeThirdA = new MirrorMode(this.halfRect, this.thirdLeft, this.thirdRight, this.thirdRight, this.thirdLeft, identityMatrix, flipHorizontal, flipHorizontal, this.layoutKind, this.fitFullRect);
        modeThirdB = new MirrorMode(this.halfRect, this.thirdMiddle, this.thirdEnd, this.thirdMiddle, this.thirdEnd, identityMatrix, flipHorizontal, flipHorizontal, this.layoutKind, this.fitFullRect);
        modeThirdC = new MirrorMode(this.halfRect, this.thirdLeft, this.thirdMiddle, this.thirdMiddle, this.thirdLeft, identityMatrix, flipHorizontal, flipHorizontal, this.layoutKind, this.fitFullRect);
        final MirrorMode modeThirdD = new MirrorMode(this.halfRect, this.thirdEnd, this.thirdRight, this.thirdRight, this.thirdEnd, identityMatrix, flipHorizontal, flipHorizontal, this.layoutKind, this.fitFullRect);

        // Array order fixes the indexes currentMode uses; slots 3 and 15 hold the same mode
        // object.
        this.modes[0] = modeFullHorizontal;
        this.modes[1] = modeLeftPanel;
        this.modes[2] = modeTopPanel;
        this.modes[3] = modeBottomPanel;
        this.modes[4] = modeQuadrant;
        this.modes[5] = modeStrip;
        this.modes[6] = modeTopBottom;
        this.modes[7] = modeQuarterFlip;
        this.modes[8] = modeRightLeft;
        this.modes[9] = modeDiagonalB;
        this.modes[10] = modeDiagonalC;
        this.modes[11] = modeDiagonalD;
        this.modes[12] = modeFullVertical;
        this.modes[13] = modeHalfVertical;
        this.modes[14] = modeHalfHorizontal;
        this.modes[15] = modeBottomPanel;
        this.modes[16] = modeThirdA;
        this.modes[17] = modeThirdB;
        this.modes[18] = modeThirdC;
        this.modes[19] = modeThirdD;
    }

    /**
     * Two side-by-side halves, each twice as tall as wide and centered in the view, plus a
     * centered bitmap crop of that shape.
     */
    public final void layoutPanels(int width, int height) {
        float w = width;
        float aspectRatio = aspectWidth / aspectHeight;
        float scaledHeight = aspectRatio * w;
        float h = height;
        float bitmapLeft = 0;
        float halfWidth;
        float left;
        // If the view is too short for the full width, the area is fitted to the height and
        // centered sideways. Example: 1080×1920 gives 540×1080 halves at top 420; 1920×1080 gives
        // them starting at x 420.
        if (scaledHeight > h) {
            halfWidth = aspectHeight / aspectWidth * h / 2;
            left = w / 2 - halfWidth;
            scaledHeight = h;
        } else {
            halfWidth = w / 2;
            left = 0;
        }
        float top = (h - scaledHeight) / 2 + 0;
        float bitmapCanvasWidth = bitmapWidth;
        float bitmapCanvasHeight = bitmapHeight;
        float right = halfWidth + left;
        float bottom = scaledHeight + top;
        leftHalf = new RectF(left, top, right, bottom);
        float fullRight = halfWidth + right;
        rightHalf = new RectF(right, top, fullRight, bottom);
        fitFullRect = new RectF(left, top, fullRight, bottom);
        // crop of the bitmap
        layoutKind = 1;
        float bitmapTop;
        // Keeps the bitmap's height and trims its width when it is at most twice as tall as wide,
        // else the reverse. Example: 1000×1000 gives fullRect 250,0,750,1000 and halfRect
        // 250,0,500,1000; after this the two canvas variables hold right and bottom edges.
        if (aspectHeight * bitmapCanvasHeight <= aspectWidth * 2 * bitmapCanvasWidth) {
            float cropWidth = aspectHeight / aspectWidth * bitmapCanvasHeight / 2;
            bitmapLeft = (bitmapCanvasWidth - cropWidth) / 2;
            bitmapCanvasWidth = cropWidth + bitmapLeft;
            bitmapTop = 0;
        } else {
            float cropHeight = aspectRatio * (bitmapWidth * 2);
            bitmapTop = (bitmapCanvasHeight - cropHeight) / 2;
            bitmapCanvasHeight = cropHeight + bitmapTop;
            layoutKind = 5;
        }
        fullRect = new RectF(bitmapLeft, bitmapTop, bitmapCanvasWidth, bitmapCanvasHeight);
        halfRect = new RectF(bitmapLeft, bitmapTop, (bitmapCanvasWidth - bitmapLeft) / 2 + bitmapLeft, bitmapCanvasHeight);
        // four strips
        float thirdWidth = halfWidth / 2;
        float stripRight = thirdWidth + left;
        thirdLeft = new RectF(left, top, stripRight, bottom);
        left = stripRight;
        stripRight = thirdWidth + left;
        thirdMiddle = new RectF(left, top, stripRight, bottom);
        left = stripRight;
        stripRight = thirdWidth + left;
        thirdRight = new RectF(left, top, stripRight, bottom);
        left = stripRight;
        thirdEnd = new RectF(left, top, thirdWidth + left, bottom);
    }

    /**
     * A centered 2×2 grid of square cells, e.g. 540-pixel cells from y 420 in a 1080×1920 view,
     * plus a square crop centered in the bitmap.
     */
    public final void layoutQuadrants(int width, int height) {
        float w = width;
        float aspectRatio = aspectWidth / aspectHeight;
        float cellHeight = aspectRatio * w / 2;
        float h = height;
        float bitmapLeft = 0;
        float cellWidth;
        float left;
        if (cellHeight * 2 > h) {
            cellWidth = aspectHeight / aspectWidth * h / 2;
            left = w / 2 - cellWidth;
            cellHeight = h / 2;
        } else {
            cellWidth = w / 2;
            left = 0;
        }
        float top = (h - cellHeight * 2) / 2 + 0;
        float bitmapCanvasWidth = bitmapWidth;
        float bitmapCanvasHeight = bitmapHeight;
        float middleX = cellWidth + left;
        float middleY = cellHeight + top;
        quadTopLeft = new RectF(left, top, middleX, middleY);
        float right = cellWidth + middleX;
        quadTopRight = new RectF(middleX, top, right, middleY);
        float bottom = cellHeight + middleY;
        quadBottomLeft = new RectF(left, middleY, middleX, bottom);
        quadBottomRight = new RectF(middleX, middleY, right, bottom);
        quadFull = new RectF(left, top, right, bottom);
        // crop of the bitmap
        float bitmapTop;
        // A bitmap at least as wide as tall keeps its height (quadKind 1), otherwise it keeps its
        // width (quadKind 0). Example: 1200×800 gives fitRect 200,0,1000,800.
        if (aspectHeight * bitmapCanvasHeight <= aspectWidth * bitmapCanvasWidth) {
            float cropWidth = aspectHeight / aspectWidth * bitmapCanvasHeight;
            bitmapLeft = (bitmapCanvasWidth - cropWidth) / 2;
            quadKind = 1;
            bitmapCanvasWidth = cropWidth + bitmapLeft;
            bitmapTop = 0;
        } else {
            float cropHeight = aspectRatio * bitmapCanvasWidth;
            bitmapTop = (bitmapCanvasHeight - cropHeight) / 2;
            bitmapCanvasHeight = cropHeight + bitmapTop;
            quadKind = 0;
        }
        fitRect = new RectF(bitmapLeft, bitmapTop, bitmapCanvasWidth, bitmapCanvasHeight);
    }

    /**
     * Two stacked panels, each twice as wide as tall and centered, e.g. 1080×540 at y 420 and 960
     * in a 1080×1920 view, plus a 2:1 bitmap crop in leftPanel.
     */
    public final void layoutColumns(int width, int height) {
        float w = width;
        float aspectRatio = aspectWidth / aspectHeight;
        float rowHeight = aspectRatio * w / 2;
        float h = height;
        float bitmapLeft = 0;
        float columnWidth;
        float left;
        if (rowHeight * 2 > h) {
            columnWidth = aspectHeight / aspectWidth * h;
            left = (w - columnWidth) / 2;
            rowHeight = h / 2;
        } else {
            columnWidth = w;
            left = 0;
        }
        float top = (h - rowHeight * 2) / 2 + 0;
        float right = columnWidth + left;
        float middle = rowHeight + top;
        panelTop = new RectF(left, top, right, middle);
        float bottom = rowHeight + middle;
        panelBottom = new RectF(left, middle, right, bottom);
        panelFullRect = new RectF(left, top, right, bottom);
        // crop of the bitmap
        float bitmapCanvasWidth = bitmapWidth;
        float bitmapCanvasHeight = bitmapHeight;
        panelKind = 0;
        float bitmapTop;
        // A bitmap less than twice as wide as tall keeps its width and gets a crop half that high;
        // otherwise it keeps its height. Example: 1000×1000 gives leftPanel 0,250,1000,750.
        if (aspectHeight * 2 * bitmapCanvasHeight > aspectWidth * bitmapCanvasWidth) {
            float cropHeight = aspectRatio * bitmapCanvasWidth / 2;
            bitmapTop = (bitmapCanvasHeight - cropHeight) / 2;
            bitmapCanvasHeight = cropHeight + bitmapTop;
        } else {
            float cropWidth = aspectHeight / aspectWidth * (bitmapHeight * 2);
            bitmapLeft = (bitmapCanvasWidth - cropWidth) / 2;
            panelKind = 6;
            bitmapTop = 0;
            bitmapCanvasWidth = cropWidth + bitmapLeft;
        }
        leftPanel = new RectF(bitmapLeft, bitmapTop, bitmapCanvasWidth, bitmapCanvasHeight);
    }

    
    /**
     * Draws the rounded crop into rectA under outerMatrix alone, then into rectB and, for kind 4,
     * the two extra rectangles, each under its own matrix followed by outerMatrix. setMatrix
     * replaces the whole transform, so each copy sets its full matrix.
     */
    public final void drawMode(Canvas canvas, Bitmap map, MirrorMode mode, Matrix outerMatrix) {
        
        canvas.setMatrix(outerMatrix);
        final Rect bounds = mode.bounds;
        final RectF rect = mode.rectA;
        final Paint paint = this.paint;
        canvas.drawBitmap(map, bounds, rect, paint);
        
        // Scratch matrices are overwritten on each call; postConcat applies the flip before
        // outerMatrix.
        final Matrix matrix = drawMatrixA;
        matrix.set(mode.matrix);
        matrix.postConcat(outerMatrix);
        canvas.setMatrix(matrix);
        
        if (map != null && !map.isRecycled()) {
            canvas.drawBitmap(map, bounds, mode.rectB, paint);
        }
        
        if (mode.kind == 4) {
            final Matrix matrix2 = drawMatrixB;
            matrix2.set(mode.extraMatrixA);
            matrix2.postConcat(outerMatrix);
            canvas.setMatrix(matrix2);
            if (map != null && !map.isRecycled()) {
                canvas.drawBitmap(map, bounds, mode.extraRectA, paint);
            }
            
            final Matrix matrix3 = drawMatrixC;
            matrix3.set(mode.extraMatrixB);
            matrix3.postConcat(outerMatrix);
            canvas.setMatrix(matrix3);
            if (map != null && !map.isRecycled()) {
                canvas.drawBitmap(map, bounds, mode.extraRectB, paint);
            }
        }
    }

    /**
     * Runs the same steps in the same order as the constructor; new rectangles replace any panned
     * crop, so crops return to centered. viewWidth and viewHeight keep the constructor's size.
     */
    public final void relayout(int width, int height, boolean invalidate) {
        this.setupMatrices(width, height);
        this.layoutPanels(width, height);
        this.layoutColumns(width, height);
        this.layoutQuadrants(width, height);
        this.buildModes();
        if (invalidate) {
            this.postInvalidate();
        }
    }

    /**
     * Copies the drawing cache with createBitmap before disabling it, since disabling discards the
     * cache.
     */
    public Bitmap getBitmap() {
        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache();
        final Bitmap b = Bitmap.createBitmap(this.getDrawingCache());
        this.setDrawingCacheEnabled(false);
        return b;
    }
    
    public MirrorMode getCurrentMirrorMode() {
        return modes[this.currentMode];
    }

    // ------------------------------------
    // Drawing
    // ------------------------------------
    @Override
    public final void onDraw(Canvas canvas) {
        // The fill shows around the centered mode rectangles.
        final int color = this.getResources().getColor(backgroundColor);
        canvas.drawColor(color);
        
        final MirrorMode mode = modes[currentMode];
        final Bitmap bitmap = this.bitmap;
        this.drawMode(canvas, bitmap, mode, this.identityMatrix);
        
        if (drawPreview) {
            final Bitmap preview = this.preview;
            if (preview != null && !preview.isRecycled()) {
                // drawMode leaves the last copy's matrix on the canvas, so it is reset first; a
                // null source rectangle draws the whole preview.
                canvas.setMatrix(this.identityMatrix);
                canvas.drawBitmap(this.preview, null, modes[currentMode].destRect, this.paint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        final int action = event.getAction();
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            // The start half is fixed at ACTION_DOWN for the whole drag, using integer halves of
            // the constructor's size.
            if (x < this.viewWidth / 2) {
                this.touchLeftHalf = true;
            } else {
                this.touchLeftHalf = false;
            }
            if (y < this.viewHeight / 2) {
                this.touchTopHalf = true;
            } else {
                this.touchTopHalf = false;
            }
            this.touchStartX = x;
            this.touchStartY = y;
            break;
        case MotionEvent.ACTION_MOVE:
            // We have start point x/y and current point x/y                            
            final MirrorMode mode = modes[this.currentMode];
            final RectF rect = mode.srcRect;
            final float deltaX = x - this.touchStartX, deltaY = y - this.touchStartY;

            // Orientations 1, 4 and 6 pan horizontally, 0, 3 and 5 vertically; others only
            // re-round bounds.
            switch (mode.orientation) {

            case 1:
            case 4:
            case 6:

                float newLeft;
                float newRight;

                float newMove;
                // Orientation 4 negates the delta, and a start in the left half negates it once
                // more unless the orientation is 6.
                if (mode.orientation == 4) {
                    newMove = -1.0f * deltaX;
                } else {
                    newMove = deltaX;
                }
                if (this.touchLeftHalf && mode.orientation != 6) {
                    newMove = -1.0f * newMove;
                }
                // Clamps without changing width. Example: crop 250..750 in a 1000-wide bitmap with
                // move 300 would end at 1050, so the move becomes 250 and the crop 500..1000.
                if (rect.left + newMove < 0) {
                    newMove = -rect.left;
                }
                if (rect.right + newMove >= this.bitmapWidth) {
                    newMove = this.bitmapWidth - rect.right;
                }
                newLeft = rect.left + newMove;
                newRight = rect.right + newMove;
                rect.left = newLeft;
                rect.right = newRight;
                break;

            case 3:
            case 0:
            case 5:
                float gNuovoX = deltaY;
                // Orientation 3 negates the delta, a top-half start negates it once more unless
                // the orientation is 5, and the move is then clamped to 0..bitmapHeight.
                if (mode.orientation == 3) {
                    gNuovoX = -1.0f * gNuovoX;
                }
                if (this.touchTopHalf && mode.orientation != 5) {
                    gNuovoX = -1.0f * gNuovoX;
                }
                if (rect.top + gNuovoX < 0) {
                    gNuovoX = -rect.top;
                }
                if (rect.bottom + gNuovoX >= this.bitmapHeight) {
                    gNuovoX = this.bitmapHeight - rect.bottom;
                }
                rect.top = rect.top + gNuovoX;
                rect.bottom = rect.bottom + gNuovoX;
                break;
            default:

                break;
            }
            // Set
            rect.round(mode.bounds);
            // Reset
            this.touchStartX = x;
            this.touchStartY = y;
            break;
        }

        // Every event, ACTION_UP included, triggers a redraw; returning true keeps the gesture's
        // events coming here.
        this.postInvalidate();

        return true;
    }

    /**
     * Only stores the index; nothing redraws, and a value outside 0 to 19 throws on the next draw
     * or move.
     */
    public void setCurrentMode(int mode) {
        this.currentMode = mode;
    }

}
