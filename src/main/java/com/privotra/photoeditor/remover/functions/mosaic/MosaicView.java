/*
 * Shows a picture fitted and centred in the view, and lets touches paint strokes on it. A touch
 * builds a smoothed path that is drawn live with the current paint. On release the path and a copy
 * of that paint are kept in strokes and pushed onto undoStack, and redoStack is cleared. onDraw
 * composites the picture and every stroke in an offscreen layer, so erase strokes clear only the
 * picture. createResult replays the same strokes at the source bitmap's size over the mosaic.
 */
package com.privotra.photoeditor.remover.functions.mosaic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import drawing.MosaicStroke;
import mosaic.MosaicItem;

/**
 * The mosaic tool's picture, laid over the mosaic preview. Strokes of the erase paint wipe the
 * picture away so the mosaic under it shows; strokes of the draw paint put a pattern on it. The
 * finished strokes are kept (strokes) with undo and redo stacks.
 */
public class MosaicView extends View {
    public Bitmap imageBitmap;
    public MosaicItem mosaicItem;
    public final Paint erasePaint = new Paint();
    public final Paint drawPaint = new Paint();
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public float strokeWidth = 40.0f;
    public Path path = new Path();
    public boolean isDrawing;
    /**
     * Raw stacks of MosaicStroke; strokes is drawn bottom to top, so a later stroke acts on what
     * earlier ones left.
     */
    public final Stack strokes = new Stack();
    public final Stack undoStack = new Stack();
    public final Stack redoStack = new Stack();
    public final RectF imageRect = new RectF();
    private float lastX;
    private float lastY;

    public MosaicView(Context context) {
        this(context, null);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setupPaint(this.erasePaint);
        // DST_OUT lowers the destination's alpha where the stroke paints, leaving the picture
        // transparent there.
        this.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        setupPaint(this.drawPaint);
        // SRC_OVER paints normally; its pattern shader is set by setMosaicItem.
        this.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    private void setupPaint(Paint paint) {
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(this.strokeWidth);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.imageBitmap = bitmap;
        updateImageRect();
        invalidate();
    }

    /** Chooses what the next strokes do; a pattern bitmap becomes the draw paint's shader. */
    public void setMosaicItem(MosaicItem item) {
        this.mosaicItem = item;
        if (item != null && item.bitmap != null) {
            // An item without a bitmap leaves the previous shader in place; the pattern tiles in
            // view coordinates.
            this.drawPaint.setShader(new BitmapShader(item.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }

    public void setBrushBitmapSize(int size) {
        // Sizes of 0 or less become 1. Finished strokes keep the width of their own copied paint.
        this.strokeWidth = Math.max(1, size);
        this.erasePaint.setStrokeWidth(this.strokeWidth);
        this.drawPaint.setStrokeWidth(this.strokeWidth);
    }

    private Paint currentPaint() {
        // No item or an item of type 1 selects erasing; any other type draws the pattern.
        return this.mosaicItem == null || this.mosaicItem.type == 1 ? this.erasePaint : this.drawPaint;
    }

    private void updateImageRect() {
        if (this.imageBitmap == null || getWidth() == 0 || getHeight() == 0) {
            // With no bitmap or no size yet, the picture fills the whole view.
            this.imageRect.set(0, 0, getWidth(), getHeight());
            return;
        }
        // Fit-centre: a 400x200 bitmap in a 200x200 view gives fit 0.5, so 200x100 at (0, 50, 200,
        // 150).
        float fit = Math.min(getWidth() / (float) this.imageBitmap.getWidth(), getHeight() / (float) this.imageBitmap.getHeight());
        float w = this.imageBitmap.getWidth() * fit;
        float h = this.imageBitmap.getHeight() * fit;
        this.imageRect.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.imageBitmap == null || this.imageBitmap.isRecycled()) {
            return;
        }
        // The offscreen layer keeps DST_OUT from clearing anything behind the view; restoreToCount
        // composites it back.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawBitmap(this.imageBitmap, null, this.imageRect, this.bitmapPaint);
        for (Object stroke : this.strokes) {
            canvas.drawPath(((MosaicStroke) stroke).path, ((MosaicStroke) stroke).paint);
        }
        if (this.isDrawing) {
            // The stroke still being drawn is shown with the current paint before it is committed.
            canvas.drawPath(this.path, currentPaint());
        }
        canvas.restoreToCount(layer);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each stroke needs a new Path, because committed strokes keep a reference to
                // theirs.
                this.path = new Path();
                this.path.moveTo(x, y);
                this.lastX = x;
                this.lastY = y;
                this.isDrawing = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.isDrawing) {
                    // The last point is the control and the midpoint the end, giving a smooth
                    // curve: last (0,0) and new (10,4) curve to (5,2).
                    this.path.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2f, (y + this.lastY) / 2f);
                    this.lastX = x;
                    this.lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (this.isDrawing) {
                    this.path.lineTo(x, y);
                    // The paint is copied so later brush or item changes do not alter this stroke.
                    // The copy still shares the shader object, which is why createResult restores
                    // its matrix.
                    MosaicStroke stroke = new MosaicStroke(this.path, new Paint(currentPaint()));
                    this.strokes.push(stroke);
                    this.undoStack.push(stroke);
                    this.redoStack.clear();
                    this.isDrawing = false;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without being kept.
                this.isDrawing = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * The finished picture at the size of source: mosaic under it, source on top with the strokes
     * applied (mapped from the view to the picture).
     */
    public Bitmap createResult(Bitmap source, Bitmap mosaic) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (mosaic != null) {
            // The mosaic is stretched to the source's size and forms the bottom of the result.
            canvas.drawBitmap(mosaic, null, new RectF(0, 0, source.getWidth(), source.getHeight()), this.bitmapPaint);
        }
        int layer = canvas.saveLayer(0, 0, source.getWidth(), source.getHeight(), null);
        // Within the layer the source is drawn at its own size, so erase strokes cut it away and
        // reveal the mosaic below.
        canvas.drawBitmap(source, 0, 0, this.bitmapPaint);
        // With an empty imageRect no strokes are replayed; the result is the mosaic with the
        // untouched source over it.
        if (this.imageRect.width() > 0 && this.imageRect.height() > 0) {
            Matrix toSource = new Matrix();
            // Maps view points into source pixels: imageRect (0,50,200,150) onto an 800x400 source
            // scales by 4, so (100,100) becomes (400,200).
            toSource.setRectToRect(this.imageRect, new RectF(0, 0, source.getWidth(), source.getHeight()), Matrix.ScaleToFit.FILL);
            // Widths scale by the horizontal factor; in that example a 40 px stroke becomes 160
            // px.
            float factor = source.getWidth() / this.imageRect.width();
            for (Object item : this.strokes) {
                MosaicStroke stroke = (MosaicStroke) item;
                Path mapped = new Path();
                stroke.path.transform(toSource, mapped);
                Paint paint = new Paint(stroke.paint);
                paint.setStrokeWidth(stroke.paint.getStrokeWidth() * factor);
                Shader shader = paint.getShader();
                Matrix savedLocal = new Matrix();
                if (shader != null) {
                    shader.getLocalMatrix(savedLocal);
                    Matrix local = new Matrix(savedLocal);
                    // The pattern's local matrix takes the same mapping so it scales with the
                    // stroke.
                    local.postConcat(toSource);
                    shader.setLocalMatrix(local);
                }
                canvas.drawPath(mapped, paint);
                if (shader != null) {
                    // Restored because the shader is shared with the paint kept in strokes, which
                    // onDraw keeps using in view coordinates.
                    shader.setLocalMatrix(savedLocal);
                }
            }
        }
        canvas.restoreToCount(layer);
        return result;
    }
}
