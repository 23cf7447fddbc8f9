package app.puzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.NinePatchDrawable;

/**
 * A single scalable/rotatable piece in the puzzle editor: a bitmap clipped to an
 * outline (or a mask bitmap), with a transform matrix, a border and handle icons.
 */
public final class StickerItem {

    /**
     * Indexed by indexRot in setup; the valid range is 0..8.
     */
    public static final int[] ROTATION_ANGLES =
            {13, -13, -7, -12, 11, 8, -9, 10, 9};

    // ══════════════════════════════════════════════════════════════════════
    //  Appearance
    // ══════════════════════════════════════════════════════════════════════
    public final boolean keepAspect;
    public NinePatchDrawable frameDrawable;        // background frame drawn behind the bitmap
    public final int margin = 16;                  // frame extends this far beyond the bitmap on each side
    public final int padding = 5;                  // extra frame extent and white frame stroke width
    public final int mode;                         // 3 = clipped by maskBitmap, otherwise by outlinePath
    public Bitmap bitmap;                          // the sticker artwork
    public int width, height;                      // bitmap dimensions
    public Bitmap maskBitmap;                      // clip mask used when mode == 3
    public Matrix maskMatrix = new Matrix();       // fits the mask into contentRect
    public Matrix maskTransform = new Matrix();    // fits the mask into originalBounds
    public int[] tint;

    // ══════════════════════════════════════════════════════════════════════
    //  Geometry / transform
    // ══════════════════════════════════════════════════════════════════════
    /** Outline vertices, relative to the origin. */
    public PointF[] vertices;
    /** Closed outline path built from vertices, offset by the origin. */
    public Path outlinePath;
    /** Copy of the outline, used to cut the shape out of the layer below. */
    public Path erasePath;
    /** Transform applied to the bitmap during drawing: rotation + scale + translation. */
    public Matrix matrix;
    /** Bounds of the outline path. */
    public RectF contentRect;
    /** Scale limits enforced by clampScale(). */
    public float minScale = 1f, maxScale = 1f;
    /** Fallback reference size when none is set. */
    private static final int NORM = 720;

    public float lastScale = 0, lastRotation = 0;

    // ── Reusable scratch buffers (avoid per-call allocation) ──────────────
    public float[] tmpXY = new float[2];
    /** 2-element scratch for the pivot point of rotate/scale. */
    public final float[] tmpXY0   = new float[2];
    /** Scratch for matrix value reads. */
    public final float[] mValues  = new float[9];

    public final RectF tmpRect = new RectF();
    public final RectF mappedBounds = new RectF();

    // ── Cached Paint objects (avoid per-frame GC) ─────────────────────────
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public PointF center = new PointF();
    public Paint erasePaint, contentPaint, fillPaint, maskPaint;
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint guidePaint = new Paint();
    /**
     * 0.95 and 1.05 are not reciprocal: shrinking then growing gives 0.9975.
     */
    private static final float SCALE_STEP = 0.95f;
    private static final float SCALE_MAX  = 1.05f;
    // ══════════════════════════════════════════════════════════════════════
    //  Touch / selection state
    // ══════════════════════════════════════════════════════════════════════
    public Matrix tmpMatrix;
    public Region touchRegion;                      // hit-test region derived from outlinePath
    public int iconW = 0;                           // delete-icon pixel width (captured lazily)
    public float outlineWidth = 0;                  // scaled icon size divided by 1.4

    public RectF originalBounds;                    // outline bounds captured in setup()

    public int originX = 0, originY = 0;
    public final float[] tmpFloat = new float[2];
    public RectF borderRect;                        // outline drawn around the sticker when selected
    public float dashScale = 3;                     // base border stroke width (size / 120)
    public float inset = 0;                         // distance of the border rect outside the bitmap
    public final float shrinkFactor = SCALE_STEP;
    public final float growFactor   = SCALE_MAX;

    // ── Icon bitmaps for delete / rotate handles ──────────────────────────
    public final Bitmap rotateIconBitmap, deleteIconBitmap;
    public Matrix rotateIconMatrix, deleteIconMatrix;

    // ── Center guide lines ────────────────────────────────────────────────
    public Path guidePathY, guidePathX;
    public int size;                                // reference size for icon and stroke widths

    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float borderRectWidth = 8;               // stroke width of the sticker border rect
    public final Matrix dragM = new Matrix();

    // ══════════════════════════════════════════════════════════════════════
    //  Static helpers
    // ══════════════════════════════════════════════════════════════════════

    public static float stepToward(float current, float step, float target) {
        // The whole step is applied, so 10 toward 11 by 3 gives 13.
        if (current > target) return current - step;
        if (current < target) return current + step;
        return current;
    }

    /** Distance of point p from the line through l1 and l2. */
    public static float pointLineDistance(PointF l1, PointF l2, PointF p) {
        // |cross product| / segment length. l1(0,0), l2(10,0), p(3,4) gives 40 / 10 = 4. Equal l1
        // and l2 make the denominator 0.
        float num = Math.abs((l2.y - l1.y) * (p.x - l1.x) - (l2.x - l1.x) * (p.y - l1.y));
        float den = (float) Math.sqrt((l2.y - l1.y) * (l2.y - l1.y)
                + (l2.x - l1.x) * (l2.x - l1.x));
        return num / den;
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Constructors
    // ══════════════════════════════════════════════════════════════════════

    /**
     * Constructor for a piece clipped by a mask bitmap.
     * The outline path is offset by the origin; the vertices are kept as given.
     *
     * @param indexRot     index into ROTATION_ANGLES for initial rotation
     * @param sizePref     reference size for icon and stroke widths
     */
    public StickerItem(PointF[] vertices, Bitmap bitmap, int originX, int originY,
                       Bitmap maskBitmap, boolean isImageCard,
                       int indexRot, Bitmap deleteIcon, Bitmap rotateIcon, int sizePref) {
        this.maskBitmap = maskBitmap;
        this.vertices = vertices;
        this.originX = originX; this.originY = originY;
        deleteIconBitmap = deleteIcon;
        rotateIconBitmap = rotateIcon;
        size = sizePref;
        keepAspect = isImageCard;


        // The path is built and offset before setup, which copies it and reads its bounds.
        // vertices needs at least one element.
        buildOutlinePath();
        outlinePath.offset(originX, originY);
        tint = null;
        this.bitmap = bitmap;
        width = bitmap.getWidth(); height = bitmap.getHeight();
        // mode must be set before setup, because fitToBounds checks it to fit the mask.
        mode = 3;
        // Passing isPreview false means constructors never take the preview branch.
        setup(indexRot, 0, 0, isImageCard, false);
    }

    /**
     * Constructor for a piece clipped by its outline path.
     * The outline path is offset by the origin; the vertices are kept as given.
     */
    public StickerItem(PointF[] vertices, Bitmap bitmap, int originX, int originY,
                       boolean isImageCard,
                       int indexRot, Bitmap deleteIcon, Bitmap rotateIcon, int sizePref) {
        this.vertices = vertices;
        this.originX = originX; this.originY = originY;
        deleteIconBitmap = deleteIcon;
        rotateIconBitmap = rotateIcon;
        size = sizePref;
        keepAspect = isImageCard;


        buildOutlinePath();
        outlinePath.offset(originX, originY);
        tint = null;
        this.bitmap = bitmap;
        width = bitmap.getWidth(); height = bitmap.getHeight();
        mode = 1;
        setup(indexRot, 0, 0, isImageCard, false);
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Transform
    // ══════════════════════════════════════════════════════════════════════

    /** Rotates the bitmap around its mapped center. */
    public void rotate(float degrees) {
        // Integer division: width 101 gives a pivot x of 50 before mapping.
        tmpXY0[0] = width / 2;
        tmpXY0[1] = height / 2;
        matrix.mapPoints(tmpXY0);
        matrix.postRotate(degrees, tmpXY0[0], tmpXY0[1]);
    }

    /** Scales the bitmap around its mapped center, then enforces the scale limits. */
    public void scale(float sx, float sy) {
        tmpXY0[0] = width / 2;
        tmpXY0[1] = height / 2;
        matrix.mapPoints(tmpXY0);
        // tmpXY0 is left holding the pivot, and clampScale scales around it, so nothing may
        // overwrite tmpXY0 in between.
        matrix.postScale(sx, sy, tmpXY0[0], tmpXY0[1]);
        clampScale();
    }

    /** Shifts the bitmap so that it does not leave a gap at any edge of contentRect. */
    public void clampToBounds() {
        mappedBounds.set(0, 0, width, height);
        matrix.mapRect(mappedBounds);
        // The right and bottom checks run last and override. With contentRect 0..100 and a mapped
        // bitmap 10..90, dx is -10 first and then 10.
        float dx = mappedBounds.left > contentRect.left ? contentRect.left - mappedBounds.left : 0;
        float dy = mappedBounds.top > contentRect.top ? contentRect.top - mappedBounds.top : 0;
        if (mappedBounds.right < contentRect.right) dx = contentRect.right - mappedBounds.right;
        if (mappedBounds.bottom < contentRect.bottom) dy = contentRect.bottom - mappedBounds.bottom;
        matrix.postTranslate(dx, dy);
    }

    /** Keeps the scale within minScale..maxScale, pivoting on the point stored in tmpXY0. */
    public void clampScale() {
        // Both checks use the scale read once before any correction. For example, current 0.5 with
        // minScale 1 gives factor 2.
        float current = currentScale();
        if (current < minScale) {
            float factor = minScale / current;
            matrix.postScale(factor, factor, tmpXY0[0], tmpXY0[1]);
        }
        if (current > maxScale) {
            float factor = maxScale / current;
            matrix.postScale(factor, factor, tmpXY0[0], tmpXY0[1]);
        }
    }

    /** Builds the closed outline path from vertices. */
    public void buildOutlinePath() {
        outlinePath = new Path();
        // With EVEN_ODD, overlapping parts of a self-crossing outline are left unfilled.
        outlinePath.setFillType(Path.FillType.EVEN_ODD);
        outlinePath.moveTo(vertices[0].x, vertices[0].y);
        for (int i = 1; i < vertices.length; i++) {
            outlinePath.lineTo(vertices[i].x, vertices[i].y);
        }
        outlinePath.lineTo(vertices[0].x, vertices[0].y);
        outlinePath.close();
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Drawing
    // ══════════════════════════════════════════════════════════════════════

    /**
     * Draws the bitmap clipped to the outline (or mask) in its own layer.
     * If {@code isDown} is set, the shape is first cut out of the current layer,
     * which is then restored to {@code layerHint}.
     */
    public void drawContent(Canvas canvas, int layerHint, boolean isDown) {
        int mode = this.mode;

        if (isDown) {
            // Punch a transparent hole through the layer below in the shape of this piece
            if (mode != 3) {
                // erasePath is the untransformed outline copy, so the hole follows the original
                // outline and not the matrix.
                canvas.drawPath(erasePath, erasePaint);
            } else {
                if (maskBitmap != null && !maskBitmap.isRecycled()) {
                    canvas.drawBitmap(maskBitmap, maskTransform, erasePaint);
                }
            }
            // The erase is drawn into the caller's layer, then that layer is closed; layerHint
            // must be a save count the caller obtained.
            canvas.restoreToCount(layerHint);
        }

        float contentW = width;
        float contentH = height;
        tmpRect.set(0, 0, contentW, contentH);
        matrix.mapRect(tmpRect);
        // The layer is bounded by the mapped bitmap rect, so SRC_IN blends only with the shape
        // drawn inside this layer and not with the canvas below.
        int layer = canvas.saveLayer(tmpRect, null, Canvas.ALL_SAVE_FLAG);

        if (mode != 3) {
            // The shape must be drawn before the bitmap, because SRC_IN keeps the bitmap only
            // where this layer already has pixels.
            canvas.drawPath(outlinePath, fillPaint);
        } else {
            if (maskBitmap != null && !maskBitmap.isRecycled()) {
                canvas.drawBitmap(maskBitmap, maskMatrix, maskPaint);
            }
        }
        // In mode 3 with a null or recycled mask the layer is empty, so SRC_IN leaves nothing of
        // the bitmap.
        canvas.drawBitmap(bitmap, matrix, contentPaint);
        canvas.restoreToCount(layer);
    }



    /**
     * Draw this sticker with its frame and, when selected, its border and icons.
     *
     * @param isGuide  if true and selected, draw the center guide lines
     */
    public void draw(Canvas canvas, boolean selected, boolean isGuide) {
        // After concat, the frame, border, icons and guides are all in bitmap-local coordinates
        // and follow the sticker transform.
        canvas.save();
        canvas.concat(matrix);

        // frameDrawable must be set through setFrame before draw. It reaches margin + padding = 21
        // px past each side, so width 200 gives -21..221.
        frameDrawable.setBounds(-margin - padding, -margin - padding, width + margin + padding, height + margin + padding);

        frameDrawable.draw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // padding / 2 is integer division, so the rect spans -2..width+2.
        canvas.drawRect(-padding / 2, -padding / 2, width + padding / 2, height + padding / 2, framePaint);

        if (selected) {
            // borderRect is created only by setup's image-card branch or by setBitmap; draw needs
            // it non-null when selected.
            float strokeW = borderRectWidth;
            borderPaint.setStrokeWidth(strokeW);
            canvas.drawRect(borderRect, borderPaint);

            if (rotateIconMatrix == null)  rotateIconMatrix = new Matrix();
            if (deleteIconMatrix == null) deleteIconMatrix = new Matrix();
            rotateIconMatrix.reset();
            deleteIconMatrix.reset();

            // iconW is read only once and stays 0 without a delete icon; circleScale divides by
            // it.
            if (iconW == 0 && deleteIconBitmap != null)
                iconW = deleteIconBitmap.getWidth();

            if (size <= 0) size = NORM;
            // Icons come out 2*size/30 px wide. With size 720 and iconW 48, 1440/30 = 48, so
            // circleScale is 1.
            float circleScale = 2 * size / 30f / iconW;
            outlineWidth = iconW * circleScale / 1.4f;

            deleteIconMatrix.postScale(circleScale, circleScale);
            // Centers the delete icon on the border's top-left corner (-inset, -inset) and the
            // rotate icon on its bottom-right corner.
            deleteIconMatrix.postTranslate(-inset - circleScale * iconW / 2, -inset - circleScale * iconW / 2);
            rotateIconMatrix.postScale(circleScale, circleScale);
            rotateIconMatrix.postTranslate(inset + width - circleScale * iconW / 2, inset + height - circleScale * iconW / 2);

            // Dividing out the canvas scale keeps icons the same size on screen. Pivoting on the
            // border corner keeps each icon on its corner. At scale 2 the icons are drawn at 0.5
            // in local units.
            float displayScale = currentScale();
            float norm = 1 / displayScale;
            rotateIconMatrix.postScale(norm, norm, borderRect.right, borderRect.bottom);
            deleteIconMatrix.postScale(norm, norm, borderRect.left, borderRect.top);
            // dashScale is updated here but read in setup, so only a later setup call sees the new
            // value.
            if (size > 0) dashScale = size / 120f;

            if (deleteIconBitmap != null && !deleteIconBitmap.isRecycled())
                canvas.drawBitmap(deleteIconBitmap, deleteIconMatrix, borderPaint);
            if (rotateIconBitmap != null && !rotateIconBitmap.isRecycled())
                canvas.drawBitmap(rotateIconBitmap, rotateIconMatrix, borderPaint);

            if (isGuide) {
                // The guide paths exist only after setup with isImageCard; otherwise isGuide must
                // be false.
                canvas.drawPath(guidePathX, guidePaint);
                canvas.drawPath(guidePathY, guidePaint);
            }
        }
        canvas.restore();
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Scale / size queries
    // ══════════════════════════════════════════════════════════════════════

    /**
     * Extract the uniform scale factor embedded in the current matrix.
     * Uses the first column of the rotation/scale part: √(m[0]² + m[3]²).
     */
    public float currentScale() {
        // Rotation does not change this length. Scale 2 rotated 30° gives sqrt(1.732² + 1²) = 2. A
        // zero result returns 1, so callers dividing by it stay finite.
        matrix.getValues(mValues);
        float scale = (float) Math.sqrt(mValues[Matrix.MSKEW_Y] * mValues[Matrix.MSKEW_Y]
                + mValues[Matrix.MSCALE_X]  * mValues[Matrix.MSCALE_X]);
        return scale <= 0 ? 1f : scale;
    }

    /**
     * Requires outlinePath already built and offset and width/height set. The preview branch also
     * needs matrix from an earlier non-preview call.
     */
    public void setup(int indexRot, int viewW, int viewH, boolean isImageCard, boolean isPreview) {
        contentRect = new RectF();

        // erasePath = copy of the outline; originalBounds captured before any change
        erasePath = new Path(outlinePath);
        outlinePath.computeBounds(contentRect, true);
        originalBounds = new RectF(contentRect);

        // contentPaint: always used to draw the bitmap
        // SRC_IN keeps the sticker art only where the outline or mask was drawn
        contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setFilterBitmap(true);
        contentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setFilterBitmap(true);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setFilterBitmap(true);

        // DST_OUT: erase to transparent wherever the erase path or mask is drawn
        erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        erasePaint.setFilterBitmap(true);

        if (isImageCard) {
            if (!isPreview) {
                // fitCenter only resets the matrix, so the matrix has to exist first.
                matrix = new Matrix();
                fitCenter();

                float ds = currentScale();
                if (keepAspect) {
                    // Limits are relative to the fitted scale: 0.5x..2x with keepAspect, otherwise
                    // 1x..4x. ds 0.8 with keepAspect gives 0.4..1.6.
                    minScale = ds / 2;
                } else {
                    minScale = ds;
                }
                if (keepAspect) {
                    maxScale = 2 * ds;
                } else {
                    maxScale = 4 * ds;
                }

                float invScale = 1 / ds;
                float rotationScale = dashScale;
                // The stroke is drawn after concat, so dividing by ds keeps it dashScale px on
                // screen. With ds 0.5 and dashScale 3 it is 6 local px.
                borderRectWidth = rotationScale * invScale;
                inset *= invScale;

                // indexRot must be 0..8, or this throws ArrayIndexOutOfBoundsException.
                float rotationAngle = ROTATION_ANGLES[indexRot];
                float focalX = contentRect.left + contentRect.width() / 2;
                float focalY = contentRect.top + contentRect.height() / 2;
                // Rotates around the contentRect center after the limits are taken; currentScale
                // is unaffected by the rotation.
                matrix.postRotate(rotationAngle, focalX, focalY);

                float insetOutline = inset;
                float origin = -insetOutline;
                // borderRect is in bitmap-local coordinates because draw applies matrix before
                // drawing it.
                borderRect = new RectF(origin, origin,
                        width + insetOutline,
                        height + insetOutline);
                // -1 is 0xFFFFFFFF, opaque white.
                borderPaint.setColor(-1);
                borderPaint.setFilterBitmap(true);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(borderRectWidth);
                framePaint.setColor(-1);
                framePaint.setStyle(Paint.Style.STROKE);
                framePaint.setStrokeWidth(padding);
                framePaint.setAntiAlias(true);
            } else {
                // Move the piece back towards the view if none of its corners is inside it
                float sx = width;
                float sy = height;
                float[] corners = { 0f, 0f, sx, 0f, sx, sy, 0f, sy };
                matrix.mapPoints(corners);

                RectF cardRect = new RectF(originX, originY, originX + viewW, originY + viewH);

                // Acts only when all four mapped corners are outside the view. A piece that covers
                // the whole view with every corner outside also qualifies.
                if (!cardRect.contains(corners[0], corners[1])
                        && !cardRect.contains(corners[2], corners[3])
                        && !cardRect.contains(corners[4], corners[5])
                        && !cardRect.contains(corners[6], corners[7])) {
                    PointF l1 = new PointF(originX, originY);
                    PointF l2 = new PointF(originX + viewW, originY);
                    PointF mid = new PointF();

                    // The first mapped corner's y decides whether the piece is pulled down from
                    // above or up from below.
                    if (corners[1] < originY) {
                        mid.set(corners[0], corners[1]);
                        mid.set(corners[2], corners[3]);
                        mid.set(corners[4], corners[5]);
                        mid.set(corners[6], corners[7]);

                        float[] dists = new float[] {
                                pointLineDistance(l1, l2, new PointF(corners[0], corners[1])),
                                pointLineDistance(l1, l2, new PointF(corners[2], corners[3])),
                                pointLineDistance(l1, l2, new PointF(corners[4], corners[5])),
                                pointLineDistance(l1, l2, new PointF(corners[6], corners[7]))
                        };
                        float minDist = dists[0];
                        int idx = 0;
                        for (int i = 1; i < 4; i++) {
                            if (dists[i] < minDist) { minDist = dists[i]; idx = i; }
                        }
                        // Only a vertical shift; the chosen corner lands 120 px below the view's
                        // top edge.
                        matrix.postTranslate(0, originY + 120 - corners[idx * 2 + 1]);
                    } else {
                        l1 = new PointF(originX, originY + viewH);
                        l2 = new PointF(originX + viewW, originY + viewH);
                        mid.set(corners[0], corners[1]);
                        mid.set(corners[2], corners[3]);
                        mid.set(corners[4], corners[5]);
                        mid.set(corners[6], corners[7]);

                        float[] dists = new float[] {
                                pointLineDistance(l1, l2, new PointF(corners[0], corners[1])),
                                pointLineDistance(l1, l2, new PointF(corners[2], corners[3])),
                                pointLineDistance(l1, l2, new PointF(corners[4], corners[5])),
                                pointLineDistance(l1, l2, new PointF(corners[6], corners[7]))
                        };
                        float minDist = dists[0];
                        int idx = 0;
                        for (int i = 1; i < 4; i++) {
                            if (dists[i] < minDist) { minDist = dists[i]; idx = i; }
                        }
                        // The chosen corner lands 120 px above the view's bottom edge.
                        matrix.postTranslate(0, originY + viewH - 120 - corners[idx * 2 + 1]);
                    }
                }
            }
        } else {
            fitToBounds();
        }

        // Rounds the corners of the fill path, which is used only outside mode 3.
        fillPaint.setPathEffect(new CornerPathEffect(3));

        tmpMatrix = new Matrix();
        touchRegion = new Region();
        // The clip uses contentRect truncated to ints (10.7 becomes 10). The region is in
        // untransformed coordinates and does not follow matrix.
        touchRegion.setPath(outlinePath,
                new Region((int) contentRect.left, (int) contentRect.top,
                        (int) contentRect.right, (int) contentRect.bottom));

        if (isImageCard) {
            // Color 0 is fully transparent.
            guidePaint.setColor(0);
            guidePaint.setStyle(Paint.Style.STROKE);
            // size 720 gives 6 px strokes with 6 px dashes and gaps; a non-positive size falls
            // back to 5.
            float dashLen = size / 120f;
            if (dashLen <= 0) dashLen = 5;
            guidePaint.setStrokeWidth(dashLen);
            guidePaint.setPathEffect(new DashPathEffect(new float[]{ dashLen, dashLen }, 0));
            guidePathX = new Path();
            // Integer division; the guides extend a fifth past the bitmap. With width 200 and
            // height 100, the vertical line is at x=100 from y=-20 to 120.
            guidePathX.moveTo(width / 2, -height / 5);
            guidePathX.lineTo(width / 2, height * 6 / 5);
            guidePathY = new Path();
            guidePathY.moveTo(-width / 5, height / 2);
            guidePathY.lineTo(width * 6 / 5, height / 2);
        }
    }

    public void setFrame(NinePatchDrawable frame) {
        frameDrawable = frame;
        borderRect.round(new Rect());
    }

    /**
     * Replace the sticker bitmap and update the border rect; refits unless told to keep the matrix.
     */
    public void setBitmap(Bitmap bitmap, boolean keepFitToBounds, boolean keepSize) {

        if (keepAspect) {
            // Scale the new bitmap so that its longer side matches the current one
            if (keepSize) {
                // Keeps the longer side. With a current 400x300 and a new 1000x500, scale is 2.5,
                // giving 400x200.
                float fixedSize = Math.max(width, height);
                float bitmapSize = Math.max(bitmap.getWidth(), bitmap.getHeight());
                float scale = bitmapSize / fixedSize;
                width = (int) (bitmap.getWidth() / scale);
                height = (int) (bitmap.getHeight() / scale);
            }
            // With keepSize false, the new bitmap is stretched to the previous width and height
            // regardless of its own aspect.
            this.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        } else {
            this.bitmap = bitmap;
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }

        float insetVal = inset;
        borderRect = new RectF(-insetVal, -insetVal, width + insetVal, height + insetVal);
        if (!keepFitToBounds) {
            // Refitting needs contentRect from setup; with keepFitToBounds the old matrix is kept
            // for the new size.
            fitToBounds();
        }
    }

    /**
     * Reset the sticker matrix so the bitmap covers its content rect (center-crop),
     * and recompute the scale limits.
     */
    public void fitToBounds() {
        float contentW = contentRect.width();
        float contentH = contentRect.height();
        float scaleX = contentW / width;
        float scaleY = contentH / height;
        // The larger factor covers the rect (center-crop). 100x100 into 300x200 gives 3, so 100 px
        // of height is centered out (tileY = top - 50).
        float fitScale = (scaleX < scaleY) ? scaleY : scaleX;

        float heightDiff = (height * fitScale) -  contentRect.height();
        float tileY = contentRect.top - heightDiff / 2;
        // A new matrix instance replaces the old one, so earlier references to matrix no longer
        // follow the sticker.
        matrix = new Matrix();
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        float widthDiff = (width * fitScale) - contentRect.width();
        float tileX = contentRect.left - widthDiff / 2;
        matrix.postTranslate(tileX, tileY);
        // Only the clipping mask needs refitting; mode 1 clips by outlinePath.
        if (mode == 3) {
            updateMaskMatrix();
        }
        if (keepAspect) {
            minScale = fitScale / 2;
        } else {
            minScale = fitScale;
        }
        if (keepAspect) {
            maxScale = 2 * fitScale;
        } else {
            maxScale = fitScale * 4;
        }
    }

    /** Fits the mask bitmap centered into contentRect and into originalBounds. */
    public void updateMaskMatrix() {
        if (maskBitmap != null) {
            int maskWidth = maskBitmap.getWidth();
            int maskHeight = maskBitmap.getHeight();
            float maskScaleX = contentRect.width() / maskWidth;
            float maskScaleY = contentRect.height() / maskHeight;
            // The smaller factor fits the mask inside the rect. A 100x50 mask in 300x300 gives 3,
            // so 300x150 sits 75 px below the top.
            float maskFitScale = (maskScaleX > maskScaleY) ? maskScaleY : maskScaleX;

            float heightMaskDiff = (maskHeight * maskFitScale) -  contentRect.height();
            float maskTileY = contentRect.top - heightMaskDiff / 2;
            float widthMaskDiff = (maskWidth * maskFitScale) - contentRect.width();
            float maskTileX = contentRect.left - widthMaskDiff / 2;
            maskMatrix = new Matrix();
            maskMatrix.reset();
            maskMatrix.postScale(maskFitScale, maskFitScale);
            maskMatrix.postTranslate(maskTileX, maskTileY);


            // The same fit into originalBounds; drawContent uses it when erasing, and maskMatrix
            // when clipping.
            maskScaleX = originalBounds.width() / maskWidth;
            maskScaleY = originalBounds.height() / maskHeight;
            maskFitScale = (maskScaleX > maskScaleY) ? maskScaleY : maskScaleX;
            heightMaskDiff =(maskHeight * maskFitScale) -  originalBounds.height();
            widthMaskDiff = (maskWidth * maskFitScale) - originalBounds.width();
            maskTileY = originalBounds.top - heightMaskDiff / 2;
            maskTileX = originalBounds.left - widthMaskDiff / 2;
            maskTransform = new Matrix();
            maskTransform.reset();
            maskTransform.postScale(maskFitScale, maskFitScale);
            maskTransform.postTranslate(maskTileX, maskTileY);
        }
    }

    /**
     * Fit the bitmap inside the content rect preserving aspect ratio, centered.
     */
    public void fitCenter() {
        float contentW = contentRect.width();
        float contentH = contentRect.height();
        float scaleX = contentW / width;
        float scaleY = contentH / height;
        // The smaller factor keeps the whole bitmap inside contentRect.
        float fitScale = Math.min(scaleX, scaleY);
        if (keepAspect) {
            fitScale *= CollageShapeSet.scale;
        }
        // Center the bitmap: offset = (contentDim - bitmapDim*scale) / 2
        float offsetY = contentRect.top + (contentH - height * fitScale) / 2;
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        float offsetX = contentRect.left + (contentW - width * fitScale) / 2;
        matrix.postTranslate(offsetX, offsetY);
    }

    /**
     * Compute the shortest distance between any two vertices of the outline.
     *
     * @return minimum Manhattan vertex-pair distance, at most 1500
     */
    public float minVertexDistance() {
        // Manhattan distance, so (0,0) and (3,4) give 7. With fewer than two vertices the result
        // stays 1500.
        float minDist = 1500;
        for (int i = 0; i < vertices.length; i++) {
            for (int j = 0; j < vertices.length; j++) {
                if (i == j) continue;
                float dist = Math.abs(vertices[i].x - vertices[j].x)
                        + Math.abs(vertices[i].y - vertices[j].y);
                if (dist < minDist) minDist = dist;
            }
        }
        return minDist;
    }
}
