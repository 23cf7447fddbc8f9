package collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * One photo slot of a template/collage: a photo drawn through its own matrix (move, zoom, rotate,
 * flip), clipped to the slot's rectangle and cut by the slot's mask. points are the slot's corners
 * (left-top, left-bottom, right-bottom, right-top) before the view offset is added.
 */
public class ShapeCell {
    public final PointF[] points;
    public final RectF bounds = new RectF();
    public final Matrix matrix = new Matrix();
    public final RectF mappedRect = new RectF();
    public Bitmap bitmap;
    public Bitmap mask;
    public int imageWidth;
    public int imageHeight;
    public float stepX;
    public float stepY;
    public PointF center;
    public float[] centerPoints;
    public float minScale;
    public float maxScale;
    public float zoomInFactor = 1.1f;
    public float zoomOutFactor = 0.9f;
    public boolean hasCustomImage;
    public boolean visible = true;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] values = new float[9];

    public ShapeCell(PointF[] points, Bitmap bitmap, int offsetX, int offsetY, Bitmap mask) {
        this.points = points;
        this.mask = mask;
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (PointF p : points) {
            left = Math.min(left, p.x);
            top = Math.min(top, p.y);
            right = Math.max(right, p.x);
            bottom = Math.max(bottom, p.y);
        }
        bounds.set(left + offsetX, top + offsetY, right + offsetX, bottom + offsetY);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        selectedPaint.setColor(Color.argb(60, 255, 255, 255));
        setBitmap(bitmap);
    }

    /** Puts a new photo in the slot, scaled to cover it and centred. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageWidth = bitmap == null ? 1 : Math.max(1, bitmap.getWidth());
        imageHeight = bitmap == null ? 1 : Math.max(1, bitmap.getHeight());
        stepX = imageWidth / 100f;
        stepY = imageHeight / 100f;
        float fitInside = Math.min(bounds.width() / imageWidth, bounds.height() / imageHeight);
        minScale = fitInside * 0.5f;
        maxScale = getFitScale() * 5f;
        fillBounds();
    }

    /** The scale at which the photo just covers the slot. */
    public float getFitScale() {
        return Math.max(bounds.width() / imageWidth, bounds.height() / imageHeight);
    }

    /** Scales the photo to cover the slot and centres it. */
    public void fillBounds() {
        float scale = getFitScale();
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(bounds.left + (bounds.width() - imageWidth * scale) / 2f, bounds.top + (bounds.height() - imageHeight * scale) / 2f);
        refresh();
    }

    public float getCurrentScale() {
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Keeps the zoom within minScale..maxScale around the slot's centre. */
    public void constrain() {
        float scale = getCurrentScale();
        if (scale <= 0f) {
            return;
        }
        float target = Math.max(minScale, Math.min(maxScale, scale));
        if (target != scale) {
            matrix.postScale(target / scale, target / scale, bounds.centerX(), bounds.centerY());
        }
    }

    /** Recomputes where the photo lies on the view. */
    public void refresh() {
        mappedRect.set(0f, 0f, imageWidth, imageHeight);
        matrix.mapRect(mappedRect);
    }

    /** Draws the photo clipped to the slot and cut by the mask; a selected slot is lightened. */
    public void draw(Canvas canvas, int layer, boolean selected) {
        if (!visible || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        int save = canvas.saveLayer(bounds, null);
        canvas.clipRect(bounds);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (selected) {
            canvas.drawRect(bounds, selectedPaint);
        }
        if (mask != null && !mask.isRecycled()) {
            canvas.drawBitmap(mask, null, bounds, maskPaint);
        }
        canvas.restoreToCount(save);
    }
}
