package com.privotra.photoeditor.remover.module.picker.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import fling.TapListener;
import gesture.ViewGestureListener;
import picker.touch.StickerCallback;
import picker.touch.TouchHandler;
import picker.touch.TouchState;
import picker.touch.ZoomAnimator;

/**
 * An ImageView the user can pinch-zoom (minZoom to maxZoom, with an overshoot that springs back),
 * drag, fling and double-tap (toggles between minZoom and maxZoom). At zoom 1 the image is placed
 * by the scale type set on the view (CENTER_CROP fills the view, any other type fits inside it,
 * centred); the current placement is kept in matrix.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float SUPER_MIN_MULTIPLIER = 0.75f;
    private static final float SUPER_MAX_MULTIPLIER = 1.25f;

    public Matrix matrix;
    public TouchState state = TouchState.NONE;
    public float currentZoom = 1.0f;
    public float minZoom = 1.0f;
    public float maxZoom = 3.0f;
    public float superMinScale;
    public float superMaxScale;
    public int viewWidth;
    public int viewHeight;
    /** Size of the image at zoom 1, in view pixels. */
    public float matchViewWidth;
    public float matchViewHeight;
    public ScaleType fitScaleType;

    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public TapListener fling;
    public GestureDetector.OnDoubleTapListener doubleTapListener;
    public View.OnTouchListener userTouchListener;
    /** Told on every touch and zoom step; see StickerCallback. */
    public StickerCallback imageViewListener;

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (fitScaleType == null) {
            fitScaleType = ScaleType.FIT_CENTER;
        }
    }

    /** Sets up the matrix, the zoom and gesture detectors and the touch handler. */
    public void initialize(Context context) {
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new PinchListener());
        gestureDetector = new GestureDetector(context, new ViewGestureListener(this));
        matrix = new Matrix();
        currentZoom = 1.0f;
        superMinScale = SUPER_MIN_MULTIPLIER * minZoom;
        superMaxScale = SUPER_MAX_MULTIPLIER * maxZoom;
        super.setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        setState(this, TouchState.NONE);
        super.setOnTouchListener(new TouchHandler(this));
    }

    public void setOnTouchImageViewListener(StickerCallback listener) {
        imageViewListener = listener;
    }

    public static void setState(TouchImageView view, TouchState state) {
        view.state = state;
    }

    public static float getImageWidth(TouchImageView view) {
        return view.matchViewWidth * view.currentZoom;
    }

    public static float getImageHeight(TouchImageView view) {
        return view.matchViewHeight * view.currentZoom;
    }

    /** Maps a point of the drawable to view coordinates through the current matrix. */
    public static PointF toViewPoint(TouchImageView view, float bitmapX, float bitmapY) {
        float[] point = new float[]{bitmapX, bitmapY};
        view.matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** Maps a view point to drawable coordinates; clip keeps it inside the drawable. */
    public PointF toBitmapPoint(float x, float y, boolean clip) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = new float[]{x, y};
        inverse.mapPoints(point);
        Drawable drawable = getDrawable();
        if (clip && drawable != null) {
            point[0] = Math.min(Math.max(point[0], 0.0f), drawable.getIntrinsicWidth());
            point[1] = Math.min(Math.max(point[1], 0.0f), drawable.getIntrinsicHeight());
        }
        return new PointF(point[0], point[1]);
    }

    /**
     * Multiplies the zoom by deltaScale around the focus, clamped to minZoom..maxZoom, or to the
     * wider overshoot range when stretch is set.
     */
    public void scaleImage(double deltaScale, float focusX, float focusY, boolean stretch) {
        float lower = stretch ? superMinScale : minZoom;
        float upper = stretch ? superMaxScale : maxZoom;
        float origScale = currentZoom;
        currentZoom = (float) (currentZoom * deltaScale);
        if (currentZoom > upper) {
            currentZoom = upper;
            deltaScale = upper / origScale;
        } else if (currentZoom < lower) {
            currentZoom = lower;
            deltaScale = lower / origScale;
        }
        matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        fixScaleTranslation();
    }

    /** Keeps the image edges from leaving the view edges. */
    public void fixTranslation() {
        float[] values = new float[9];
        matrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        float fixX = fixTrans(transX, viewWidth, getImageWidth(this));
        float fixY = fixTrans(transY, viewHeight, getImageHeight(this));
        if (fixX != 0.0f || fixY != 0.0f) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    /** As fixTranslation, and centres the image on an axis where it is smaller than the view. */
    public void fixScaleTranslation() {
        fixTranslation();
        float[] values = new float[9];
        matrix.getValues(values);
        if (getImageWidth(this) < viewWidth) {
            values[Matrix.MTRANS_X] = (viewWidth - getImageWidth(this)) / 2.0f;
        }
        if (getImageHeight(this) < viewHeight) {
            values[Matrix.MTRANS_Y] = (viewHeight - getImageHeight(this)) / 2.0f;
        }
        matrix.setValues(values);
    }

    private static float fixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0.0f;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0.0f;
        }
        if (trans < minTrans) {
            return minTrans - trans;
        }
        if (trans > maxTrans) {
            return maxTrans - trans;
        }
        return 0.0f;
    }

    @Override
    public void setScaleType(ScaleType type) {
        if (type == ScaleType.MATRIX) {
            super.setScaleType(type);
            return;
        }
        fitScaleType = type;
        if (matrix != null) {
            fitImageToView();
        } else {
            super.setScaleType(type);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (matrix != null) {
            fitImageToView();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        if (matrix != null) {
            fitImageToView();
        }
    }

    /** Places the drawable at zoom 1 by fitScaleType. */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        float scaleX = (float) viewWidth / drawableWidth;
        float scaleY = (float) viewHeight / drawableHeight;
        float scale = fitScaleType == ScaleType.CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        matchViewWidth = drawableWidth * scale;
        matchViewHeight = drawableHeight * scale;
        currentZoom = 1.0f;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - matchViewWidth) / 2.0f, (viewHeight - matchViewHeight) / 2.0f);
        super.setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    /** Pinch zoom: overshoot is allowed while pinching and springs back when the pinch ends. */
    private final class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            setState(TouchImageView.this, TouchState.ZOOM);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            setState(TouchImageView.this, TouchState.NONE);
            float target = currentZoom;
            if (currentZoom > maxZoom) {
                target = maxZoom;
            } else if (currentZoom < minZoom) {
                target = minZoom;
            }
            if (target != currentZoom) {
                postOnAnimation(new ZoomAnimator(TouchImageView.this, target, viewWidth / 2.0f, viewHeight / 2.0f, true));
            }
        }
    }
}
