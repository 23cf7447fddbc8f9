package com.privotra.photoeditor.remover.module.draw;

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

import app.imageview.BitmapSource;
import app.imageview.DrawMode;
import gesture.ViewGestureListener;

/**
 * Image view of the eraser tool. In DrawMode.IMAGE touches pinch-zoom (1 to getMaxZoom()), pan,
 * fling and double-tap zoom the image; in DrawMode.DRAW the view leaves touches to its touch
 * listener, which paints on the shown bitmap. At zoom 1 the image fits the view, centred.
 */
public class ImgViewTouchAndDraw extends AppCompatImageView {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public DrawMode drawMode = DrawMode.DRAW;
    /** Zoom added by one double tap. */
    public float scaleStep = 1.0f;
    /** 1 while double taps zoom in, -1 when the next one zooms back out. */
    public int doubleTapDirection = 1;
    /** Zoom the running double-tap animation heads for. */
    public float targetScale = 1.0f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private float maxZoom = 3.0f;

    public ImgViewTouchAndDraw(Context context) {
        this(context, null);
    }

    public ImgViewTouchAndDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new ViewGestureListener(this, 4), null, true);
    }

    public void setDrawMode(DrawMode mode) {
        drawMode = mode;
    }

    /** Shows the source's bitmap; resetMatrix drops the user's zoom and pan. */
    public void setImageSource(BitmapSource source, boolean resetMatrix) {
        Matrix keep = resetMatrix ? null : new Matrix(suppMatrix);
        setImageBitmap(source.bitmap);
        if (keep != null) {
            suppMatrix.set(keep);
            setImageMatrix(getDisplayMatrix());
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable old = getDrawable();
        boolean sameSize = old != null && drawable != null
                && old.getIntrinsicWidth() == drawable.getIntrinsicWidth()
                && old.getIntrinsicHeight() == drawable.getIntrinsicHeight();
        super.setImageDrawable(drawable);
        // A redrawn bitmap of the same size keeps the zoom and pan.
        if (sameSize) {
            setImageMatrix(getDisplayMatrix());
        } else {
            resetMatrices();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrices();
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    /** The user's zoom on top of the fitted image; 1 is the fitted size. */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /** Sets the zoom to scale around (centerX, centerY). */
    public void zoomTo(float scale, float centerX, float centerY) {
        float clamped = Math.max(0.5f, Math.min(scale, getMaxZoom()));
        float delta = clamped / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        setImageMatrix(getDisplayMatrix());
        center();
    }

    /** Moves the image by (dx, dy) view pixels, keeping it over the view. */
    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        center();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawMode != DrawMode.IMAGE || getDrawable() == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getScale() < 1.0f) {
            zoomTo(1.0f, getWidth() / 2.0f, getHeight() / 2.0f);
        }
        return true;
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
            maxZoom = Math.max(3.0f, Math.max(width / viewWidth, height / viewHeight) * 4.0f);
            scaleStep = maxZoom / 3.0f;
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
            zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            doubleTapDirection = 1;
            return true;
        }
    }
}
