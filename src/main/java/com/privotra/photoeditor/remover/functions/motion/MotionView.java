package com.privotra.photoeditor.remover.functions.motion;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import display.DisplayType;
import gesture.ViewGestureListener;

/**
 * Image view of the motion-shadow tool that the user can pinch-zoom (getMinScale() to
 * getMaxScale()), pan while zoomed, fling and double-tap (zooms in by scaleStep, then back out).
 * At zoom 1 the image is placed by the display type; the user's zoom and pan are kept in a
 * second matrix applied on top.
 */
public class MotionView extends AppCompatImageView {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public boolean doubleTapEnabled = true;
    public boolean scrollEnabled = true;
    /** True once the user has zoomed or panned. */
    public boolean userInteracted;
    /** Zoom added by one double tap. */
    public float scaleStep = 1.0f;
    /** 1 while double taps zoom in, -1 when the next one zooms back out. */
    public int doubleTapDirection = 1;
    public DisplayType displayType = DisplayType.FIT_TO_SCREEN;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private float maxScale = 3.0f;

    public MotionView(Context context) {
        this(context, null);
    }

    public MotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new ViewGestureListener(this, 1), null, true);
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        resetMatrices();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrices();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrices();
    }

    public float getMinScale() {
        return 1.0f;
    }

    public float getMaxScale() {
        return maxScale;
    }

    /** The user's zoom on top of the fitted image; 1 is the fitted size. */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /** Animates the zoom to scale around (centerX, centerY) over durationMs milliseconds. */
    public void zoomTo(float scale, float centerX, float centerY, float durationMs) {
        final long startTime = System.currentTimeMillis();
        final float oldScale = getScale();
        final float deltaScale = scale - oldScale;
        handler.post(new Runnable() {
            @Override
            public void run() {
                float t = Math.min(durationMs, System.currentTimeMillis() - startTime);
                // Ease-out: fast at first, slowing to the target.
                float fraction = durationMs > 0 ? t / durationMs : 1.0f;
                float eased = 1.0f - (1.0f - fraction) * (1.0f - fraction);
                zoomToNow(oldScale + deltaScale * eased, centerX, centerY);
                if (t < durationMs) {
                    handler.post(this);
                } else {
                    center();
                }
            }
        });
    }

    /** Moves the image by (dx, dy) view pixels, keeping it over the view. */
    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        center();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getScale() < getMinScale()) {
            zoomTo(getMinScale(), getWidth() / 2.0f, getHeight() / 2.0f, 50.0f);
        }
        return true;
    }

    private void zoomToNow(float scale, float centerX, float centerY) {
        float clamped = Math.max(getMinScale() * 0.5f, Math.min(scale, getMaxScale()));
        float delta = clamped / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        setImageMatrix(getDisplayMatrix());
        invalidate();
    }

    private Matrix getDisplayMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    private void resetMatrices() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        baseMatrix.reset();
        suppMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            float fit = Math.min(viewWidth / width, viewHeight / height);
            baseMatrix.postScale(fit, fit);
            baseMatrix.postTranslate((viewWidth - width * fit) / 2.0f, (viewHeight - height * fit) / 2.0f);
            // Zoom in up to the image's own pixels times four, and at least three times.
            maxScale = Math.max(3.0f, Math.max(width / viewWidth, height / viewHeight) * 4.0f);
            scaleStep = maxScale / 3.0f;
        }
        doubleTapDirection = 1;
        setImageMatrix(getDisplayMatrix());
    }

    /** Centres the image on an axis where it is smaller than the view, else keeps edges over it. */
    private void center() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDisplayMatrix().mapRect(rect);
        float deltaX = 0.0f;
        float deltaY = 0.0f;
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2.0f - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2.0f - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        suppMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(getDisplayMatrix());
        invalidate();
    }

    private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            userInteracted = true;
            zoomToNow(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            doubleTapDirection = 1;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            center();
        }
    }
}
