/*
 * drawMatrix is the working matrix. fitImage builds it as a centred fit, and handleZoom loads it
 * from the image matrix when a second finger lands, then scales and shifts it. applyMatrix pushes
 * it to the view and stores a copy of its values. A single finger is mapped through the inverse
 * image matrix into picture coordinates and reported with codes 0 (down), 1 (move) and 2 (up or
 * cancel). Zoom stays between the fitted scale and eight times that scale.
 */
package com.privotra.photoeditor.remover.module.body.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.touch.OnScaleAndMoveInterface;
import app.touch.OnTouchInterface;

/**
 * The body tools' picture. It is fitted into the padded view (getCalculatedMinScale is that fit);
 * one finger is passed to the OnTouchInterface in picture coordinates, two fingers zoom and move
 * the picture while zoomEnabled and an OnScaleAndMoveInterface is set. matrixValues is scratch
 * space for the image matrix, savedMatrixValues the matrix last applied by the view.
 */
public class ScaleImage extends AppCompatImageView {
    /**
     * Scratch array that toViewX and handleZoom overwrite on every call.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Null until the first applyMatrix. Each call stores a new array, so an earlier snapshot is
     * never overwritten.
     */
    public float[] savedMatrixValues;
    public boolean zoomEnabled = true;
    public OnTouchInterface onTouchInterface;
    public OnScaleAndMoveInterface onScaleAndMoveInterface;

    private final Matrix drawMatrix = new Matrix();
    private final Matrix inverse = new Matrix();
    /**
     * Set when the second pointer goes down and cleared only on ACTION_UP or ACTION_CANCEL. After
     * one finger lifts, the remaining finger's moves reach handleZoom and are ignored, so they
     * never start a stroke.
     */
    private boolean twoFingers;
    private float startSpan;
    private float lastMidX;
    private float lastMidY;

    public ScaleImage(Context context) {
        this(context, null);
    }

    public ScaleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setOnTouchInterface(OnTouchInterface onTouchInterface) {
        this.onTouchInterface = onTouchInterface;
    }

    public void setOnScaleAndMoveInterface(OnScaleAndMoveInterface onScaleAndMoveInterface) {
        this.onScaleAndMoveInterface = onScaleAndMoveInterface;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Checked before super.setImageBitmap replaces the drawable. A bitmap of the same pixel
        // size keeps the current zoom and pan; any other size is refitted.
        boolean sameSize = getDrawable() != null && bitmap != null
                && getDrawable().getIntrinsicWidth() == bitmap.getWidth()
                && getDrawable().getIntrinsicHeight() == bitmap.getHeight();
        super.setImageBitmap(bitmap);
        if (!sameSize) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size discards any zoom and refits the picture.
        fitImage();
    }

    /** Scale that fits the whole picture into the padded area. */
    public float getCalculatedMinScale() {
        Drawable drawable = getDrawable();
        // Falls back to 1 when there is no picture or no room. Example: a 1000x500 picture in a
        // 500x500 padded area gives min(0.5, 1.0) = 0.5.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return 1.0f;
        }
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (availableWidth <= 0 || availableHeight <= 0) {
            return 1.0f;
        }
        return Math.min(availableWidth / drawable.getIntrinsicWidth(), availableHeight / drawable.getIntrinsicHeight());
    }

    /** View x of picture x under the current image matrix. */
    public float toViewX(float x) {
        // Reads only scale and translation, which are all that fitImage and handleZoom put into
        // the matrix. Padding is added because ImageView draws the matrix inside the padding.
        getImageMatrix().getValues(this.matrixValues);
        return this.matrixValues[Matrix.MSCALE_X] * x + this.matrixValues[Matrix.MTRANS_X] + getPaddingLeft();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = getCalculatedMinScale();
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        this.drawMatrix.reset();
        this.drawMatrix.postScale(scale, scale);
        // Centres the scaled picture in the padded area. Example: 1000x500 at 0.5 becomes 500x250
        // in 500x500, shifted by (0, 125).
        this.drawMatrix.postTranslate((availableWidth - drawable.getIntrinsicWidth() * scale) / 2f,
                (availableHeight - drawable.getIntrinsicHeight() * scale) / 2f);
        applyMatrix();
    }

    private void applyMatrix() {
        // ImageView applies the image matrix only with ScaleType.MATRIX.
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(this.drawMatrix);
        this.savedMatrixValues = new float[9];
        this.drawMatrix.getValues(this.savedMatrixValues);
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() >= 2 || this.twoFingers) {
            handleZoom(event, action);
            return true;
        }
        if (this.onTouchInterface == null) {
            return super.onTouchEvent(event);
        }
        // Padding is removed first, then the inverse matrix maps the point to picture pixels.
        // Example: with scale 0.5, shift (0, 125) and no padding, a touch at (100, 225) becomes
        // (200, 200).
        float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        getImageMatrix().invert(this.inverse);
        this.inverse.mapPoints(point);
        // Other actions, such as a pointer going up, are consumed without a callback.
        if (action == MotionEvent.ACTION_DOWN) {
            this.onTouchInterface.onImageTouch(point[0], point[1], 0);
        } else if (action == MotionEvent.ACTION_MOVE) {
            this.onTouchInterface.onImageTouch(point[0], point[1], 1);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.onTouchInterface.onImageTouch(point[0], point[1], 2);
        }
        return true;
    }

    private void handleZoom(MotionEvent event, int action) {
        // Reacts only when the second pointer lands; a third finger coming down does nothing here.
        if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            // A stroke in progress ends where the second finger came down.
            if (!this.twoFingers && this.onTouchInterface != null) {
                float[] point = {event.getX(0) - getPaddingLeft(), event.getY(0) - getPaddingTop()};
                getImageMatrix().invert(this.inverse);
                this.inverse.mapPoints(point);
                this.onTouchInterface.onImageTouch(point[0], point[1], 2);
            }
            this.twoFingers = true;
            this.startSpan = span(event);
            this.lastMidX = (event.getX(0) + event.getX(1)) / 2f;
            this.lastMidY = (event.getY(0) + event.getY(1)) / 2f;
            // Starting from the image matrix now on screen lets the zoom continue from what the
            // user sees.
            this.drawMatrix.set(getImageMatrix());
            return;
        }
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() >= 2) {
            // A span of zero, with both fingers on one point, would divide by zero in the scale
            // factor below.
            if (!this.zoomEnabled || this.onScaleAndMoveInterface == null || this.startSpan <= 0f) {
                return;
            }
            float newSpan = span(event);
            float midX = (event.getX(0) + event.getX(1)) / 2f;
            float midY = (event.getY(0) + event.getY(1)) / 2f;
            this.drawMatrix.getValues(this.matrixValues);
            float current = this.matrixValues[Matrix.MSCALE_X];
            float min = getCalculatedMinScale();
            float factor = newSpan / this.startSpan;
            // Example: min 0.5, current 3.8, factor 1.2 gives 4.56, capped at 4.0, so the applied
            // factor becomes 4.0 / 3.8 ≈ 1.053.
            float target = Math.max(min, Math.min(min * 8f, current * factor));
            factor = target / current;
            // Scales about the finger midpoint in padded coordinates, then pans by how far that
            // midpoint has moved since the last event.
            this.drawMatrix.postScale(factor, factor, midX - getPaddingLeft(), midY - getPaddingTop());
            this.drawMatrix.postTranslate(midX - this.lastMidX, midY - this.lastMidY);
            // Storing the latest span and midpoint makes each move relative to the previous one,
            // not to the gesture's start.
            this.startSpan = newSpan;
            this.lastMidX = midX;
            this.lastMidY = midY;
            applyMatrix();
            return;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.twoFingers = false;
        }
    }

    /**
     * Distance between pointers 0 and 1; any further fingers are ignored.
     */
    private static float span(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
