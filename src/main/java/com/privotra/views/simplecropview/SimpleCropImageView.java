/*
 * One matrix maps bitmap pixels to view space in this order: centre on the origin, flip, rotate,
 * scale to fit, then move to the padded centre. imageRect is the mapped bitmap bounds, and
 * frameRect lives in view coordinates inside it. The frame is drawn, hit-tested and dragged in
 * view space, and getCroppedBitmap converts it back to pixels by dividing by scale. Changes of
 * bitmap, size, rotation or mode run updateMatrix and re-lay the frame. Flips set directly on the
 * public fields take effect only at the next updateMatrix.
 */
package com.privotra.views.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap, rotated and flipped, fitted in the view, under a crop frame that is moved by
 * dragging inside it and resized by its corners. In FREE mode the frame takes any shape; in
 * CUSTOM mode it keeps the customRatio (width : height). getCroppedBitmap returns the framed
 * part of the bitmap with the same rotation and flips applied.
 */
public class SimpleCropImageView extends ImageView {

    /**
     * These are the targets hitTest can return: none, the frame interior, or one of the four
     * corners.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_LEFT_TOP = 2;
    private static final int TOUCH_RIGHT_TOP = 3;
    private static final int TOUCH_LEFT_BOTTOM = 4;
    private static final int TOUCH_RIGHT_BOTTOM = 5;

    public CropMode cropMode = CropMode.FREE;
    /**
     * Read only in CUSTOM mode. A component of zero or less makes frameRatio return 0, and the
     * frame then acts as free.
     */
    public PointF customRatio = new PointF(1f, 1f);
    /** Rotation of the image in degrees, 0, 90, 180 or 270. */
    public int rotationDegree;
    /** 1 or -1: -1 mirrors the image along that axis. */
    public float flipX = 1f;
    public float flipY = 1f;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final RectF frameRect = new RectF();
    /**
     * The bitmap-to-view fit factor, set by updateMatrix. getCroppedBitmap divides view distances
     * by it.
     */
    private float scale = 1f;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    /**
     * The grab radius for the corners, much larger than the drawn handle.
     */
    private final float touchRadius;
    private final float minFrameSize;
    private int touchArea = TOUCH_NONE;
    private float lastX;
    /**
     * The previous pointer position, so a move applies only the delta since the last event.
     */
    private float lastY;

    public SimpleCropImageView(Context context) {
        this(context, null);
    }

    public SimpleCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        handleRadius = 7f * density;
        touchRadius = 24f * density;
        minFrameSize = 50f * density;
        overlayPaint.setColor(0xAA1C1C1C);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f * density);
        framePaint.setColor(Color.WHITE);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(1f * density);
        guidePaint.setColor(0xAAFFFFFF);
        handlePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        // A new bitmap starts unrotated and unflipped. Before layout the size is 0, so imageRect
        // stays empty until onSizeChanged.
        rotationDegree = 0;
        flipX = 1f;
        flipY = 1f;
        updateMatrix();
        // The angle equals rotationDegree here, so this only re-lays the frame and redraws.
        updateFrame(rotationDegree);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        // Switching mode discards a dragged frame and fits a new one.
        updateFrame(rotationDegree);
    }

    /**
     * Rotates the image by one of the rotate steps, numbered from 1: 1 = 90, 2 = 180, 3 = 270,
     * 4 = -90, 5 = -180, 6 = -270 degrees. The frame is laid out again on the rotated image.
     */
    public void setMode(int step) {
        int[] degrees = {90, 180, 270, -90, -180, -270};
        if (step < 1 || step > degrees.length) {
            return;
        }
        // The double modulo keeps negative sums in 0..359. From 90, step 5 (-180) gives (-90 % 360
        // + 360) % 360 = 270.
        rotationDegree = ((rotationDegree + degrees[step - 1]) % 360 + 360) % 360;
        updateMatrix();
        updateFrame(rotationDegree);
    }

    /**
     * Rebuilds the image transform from the flips and rotation and fits the result in the view,
     * centred. A frame no longer inside the image is laid out again.
     */
    public void updateMatrix() {
        matrix.reset();
        // Without a bitmap or a size, the empty imageRect turns off drawing and touches.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            imageRect.setEmpty();
            return;
        }
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        // At 90 or 270 degrees the shown width is the bitmap's height.
        boolean swapped = rotationDegree % 180 != 0;
        float rw = swapped ? bh : bw;
        float rh = swapped ? bw : bh;
        float viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 4000x3000 bitmap turned 90 degrees in a 1000x1000 area gives min(1000/3000,
        // 1000/4000) = 0.25.
        scale = Math.min(viewW / rw, viewH / rh);
        float cx = getPaddingLeft() + viewW / 2f;
        float cy = getPaddingTop() + viewH / 2f;
        // post calls apply in sequence. Centring first makes the flip and rotation turn about the
        // image centre, before scaling and moving.
        matrix.postTranslate(-bw / 2f, -bh / 2f);
        matrix.postScale(flipX, flipY);
        matrix.postRotate(rotationDegree);
        matrix.postScale(scale, scale);
        matrix.postTranslate(cx, cy);
        imageRect.set(0f, 0f, bw, bh);
        matrix.mapRect(imageRect);
        // A frame still inside the new bounds is kept here. setMode and setImageBitmap re-lay it
        // anyway through updateFrame.
        if (frameRect.isEmpty() || !imageRect.contains(frameRect)) {
            layoutFrame();
        }
    }

    /** Lays the frame out again for the current mode on the image rotated by the given angle. */
    public void updateFrame(int angle) {
        if (angle != rotationDegree) {
            rotationDegree = ((angle % 360) + 360) % 360;
            updateMatrix();
        }
        layoutFrame();
        invalidate();
    }

    /** FREE takes the whole image; CUSTOM the largest centred rectangle of the ratio inside it. */
    private void layoutFrame() {
        if (imageRect.isEmpty()) {
            frameRect.setEmpty();
            return;
        }
        // A ratio of 0 means FREE mode or an unusable customRatio, and the frame then covers the
        // whole image.
        float ratio = frameRatio();
        if (ratio <= 0f) {
            frameRect.set(imageRect);
            return;
        }
        float w = imageRect.width();
        // Tries the full width first, then the full height. A 400x300 image at 16:9 gives 400x225;
        // at 1:1, h would be 400, so the frame becomes 300x300.
        float h = w / ratio;
        if (h > imageRect.height()) {
            h = imageRect.height();
            w = h * ratio;
        }
        float cx = imageRect.centerX();
        float cy = imageRect.centerY();
        frameRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
    }

    /** Width over height the frame must keep, or 0 when it is free. */
    private float frameRatio() {
        if (cropMode == CropMode.CUSTOM && customRatio != null && customRatio.x > 0f && customRatio.y > 0f) {
            return customRatio.x / customRatio.y;
        }
        return 0f;
    }

    /** The part of the bitmap under the frame, rotated and flipped as shown; null without an image. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        if (imageRect.isEmpty() || frameRect.isEmpty()) {
            // Before layout the source bitmap is returned as it is, without rotation or flips.
            return bitmap;
        }
        Matrix transform = new Matrix();
        transform.postScale(flipX, flipY);
        transform.postRotate(rotationDegree);
        // The bitmap as displayed but at scale 1. Its pixel grid matches imageRect divided by
        // scale, because both apply the same flip and rotation.
        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transform, true);
        // Example: a frame 50px right of the image edge at scale 0.25 starts at column 200.
        int left = Math.round((frameRect.left - imageRect.left) / scale);
        int top = Math.round((frameRect.top - imageRect.top) / scale);
        int width = Math.round(frameRect.width() / scale);
        int height = Math.round(frameRect.height() / scale);
        // Clamps rounding to the turned bitmap and guarantees at least 1x1, since createBitmap
        // needs positive sizes.
        left = Math.max(0, Math.min(turned.getWidth() - 1, left));
        top = Math.max(0, Math.min(turned.getHeight() - 1, top));
        width = Math.max(1, Math.min(turned.getWidth() - left, width));
        height = Math.max(1, Math.min(turned.getHeight() - top, height));
        return Bitmap.createBitmap(turned, left, top, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Old view coordinates no longer fit the new size, so the empty frame makes updateMatrix
        // lay out a fresh one.
        frameRect.setEmpty();
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled() || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        RectF f = frameRect;
        // Full-width bands above and below the frame, plus side pieces between them, dim
        // everything outside the frame without overlap.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, f.top, overlayPaint);
        canvas.drawRect(imageRect.left, f.bottom, imageRect.right, imageRect.bottom, overlayPaint);
        canvas.drawRect(imageRect.left, f.top, f.left, f.bottom, overlayPaint);
        canvas.drawRect(f.right, f.top, imageRect.right, f.bottom, overlayPaint);
        float thirdW = f.width() / 3f;
        float thirdH = f.height() / 3f;
        canvas.drawLine(f.left + thirdW, f.top, f.left + thirdW, f.bottom, guidePaint);
        canvas.drawLine(f.left + 2f * thirdW, f.top, f.left + 2f * thirdW, f.bottom, guidePaint);
        canvas.drawLine(f.left, f.top + thirdH, f.right, f.top + thirdH, guidePaint);
        canvas.drawLine(f.left, f.top + 2f * thirdH, f.right, f.top + 2f * thirdH, guidePaint);
        canvas.drawRect(f, framePaint);
        canvas.drawCircle(f.left, f.top, handleRadius, handlePaint);
        canvas.drawCircle(f.right, f.top, handleRadius, handlePaint);
        canvas.drawCircle(f.left, f.bottom, handleRadius, handlePaint);
        canvas.drawCircle(f.right, f.bottom, handleRadius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on down tells Android this view takes no further events of that gesture.
        if (!isEnabled() || imageRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchArea = hitTest(x, y);
                lastX = x;
                lastY = y;
                if (touchArea != TOUCH_NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A down outside the frame and the handles is declined, so the rest of the gesture
                // goes elsewhere.
                return touchArea != TOUCH_NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchArea == TOUCH_MOVE) {
                    moveFrame(x - lastX, y - lastY);
                } else if (touchArea != TOUCH_NONE) {
                    resizeFrame(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchArea = TOUCH_NONE;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int hitTest(float x, float y) {
        // Corners are checked before the interior, so a touch near a corner resizes even inside
        // the frame. On a small frame, overlapping corners resolve in this order.
        if (near(x, y, frameRect.left, frameRect.top)) return TOUCH_LEFT_TOP;
        if (near(x, y, frameRect.right, frameRect.top)) return TOUCH_RIGHT_TOP;
        if (near(x, y, frameRect.left, frameRect.bottom)) return TOUCH_LEFT_BOTTOM;
        if (near(x, y, frameRect.right, frameRect.bottom)) return TOUCH_RIGHT_BOTTOM;
        if (frameRect.contains(x, y)) return TOUCH_MOVE;
        return TOUCH_NONE;
    }

    private boolean near(float x, float y, float px, float py) {
        float dx = x - px;
        float dy = y - py;
        return dx * dx + dy * dy <= touchRadius * touchRadius;
    }

    private void moveFrame(float dx, float dy) {
        // Example: a frame whose left edge is 10px right of the image's left edge, with dx -30,
        // moves only -10 and stops at the image edge.
        dx = Math.max(imageRect.left - frameRect.left, Math.min(imageRect.right - frameRect.right, dx));
        dy = Math.max(imageRect.top - frameRect.top, Math.min(imageRect.bottom - frameRect.bottom, dy));
        frameRect.offset(dx, dy);
    }

    /**
     * The dragged corner follows the finger while the opposite corner stays put, inside the image
     * and no smaller than the minimum size. With a ratio, the height follows the width.
     */
    private void resizeFrame(float x, float y) {
        boolean left = touchArea == TOUCH_LEFT_TOP || touchArea == TOUCH_LEFT_BOTTOM;
        boolean top = touchArea == TOUCH_LEFT_TOP || touchArea == TOUCH_RIGHT_TOP;
        // The corner opposite the dragged one stays fixed, and maxW and maxH measure the room from
        // it to the image edges.
        float anchorX = left ? frameRect.right : frameRect.left;
        float anchorY = top ? frameRect.bottom : frameRect.top;
        float maxW = left ? anchorX - imageRect.left : imageRect.right - anchorX;
        float maxH = top ? anchorY - imageRect.top : imageRect.bottom - anchorY;
        // When the image is smaller than minFrameSize, its shorter side becomes the minimum.
        float minSize = Math.min(minFrameSize, Math.min(imageRect.width(), imageRect.height()));
        // abs lets the finger cross the anchor while the frame still grows on the dragged corner's
        // side.
        float w = Math.max(minSize, Math.min(maxW, Math.abs(x - anchorX)));
        float h = Math.max(minSize, Math.min(maxH, Math.abs(y - anchorY)));
        float ratio = frameRatio();
        if (ratio > 0f) {
            // Width leads. With ratio 2, w 300 and maxH 100, h becomes 100 and w 200.
            h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
            if (h < minSize) {
                h = minSize;
                // Width is capped by maxW and height follows it, so the ratio holds even if h ends
                // below minSize.
                w = Math.min(maxW, h * ratio);
                h = w / ratio;
            }
        }
        // Left and top corners extend from the anchor towards smaller coordinates.
        frameRect.left = left ? anchorX - w : anchorX;
        frameRect.right = left ? anchorX : anchorX + w;
        frameRect.top = top ? anchorY - h : anchorY;
        frameRect.bottom = top ? anchorY : anchorY + h;
    }
}
