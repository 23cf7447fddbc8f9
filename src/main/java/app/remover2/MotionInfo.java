package app.remover2;

import android.view.MotionEvent;
import android.view.View;

import app.editor.gesture.ZoomGestureListener;
import app.editor.math.Vector2D;

/**
 * Two-finger gesture detector of the remover view. It follows the first two pointers and hands
 * itself to its listener as the state of the gesture: the focus point (midpoint of the fingers),
 * the span between the fingers at this event and at the previous one, and lazily computed span
 * lengths and their ratio (-1 until computed for the current event).
 */
public final class MotionInfo {
    public final ZoomGestureListener listener;
    /** Span from the first to the second finger at the current event. */
    public float dx;
    public float dy;
    /** Span the gesture stood at before the current event (the previous event's span). */
    public float curDx;
    public float curDy;
    /** Length of (dx, dy), -1 until a listener computes it. */
    public float startLength = -1.0f;
    /** Length of (curDx, curDy), -1 until a listener computes it. */
    public float currentLength = -1.0f;
    /** startLength / currentLength, -1 until a listener computes it. */
    public float scaleRatio = -1.0f;
    /** The current span as a vector. */
    public final Vector2D vector = new Vector2D(Vector2D.DIMENSIONS);
    public float focusX;
    public float focusY;
    /** True while two fingers are down. */
    public boolean inProgress;

    public MotionInfo(ZoomGestureListener listener) {
        this.listener = listener;
    }

    /** Feeds one touch event of the view; returns true while a two-finger gesture is running. */
    public boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    readPointers(event);
                    curDx = dx;
                    curDy = dy;
                    resetLengths();
                    inProgress = true;
                    listener.onTransformBegin(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    readPointers(event);
                    resetLengths();
                    listener.onTransform(view, this);
                    curDx = dx;
                    curDy = dy;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() <= 2) {
                    inProgress = false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                break;
            default:
                break;
        }
        return inProgress;
    }

    private void readPointers(MotionEvent event) {
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        dx = x1 - x0;
        dy = y1 - y0;
        focusX = (x0 + x1) / 2.0f;
        focusY = (y0 + y1) / 2.0f;
        vector.set(dx, dy);
    }

    private void resetLengths() {
        startLength = -1.0f;
        currentLength = -1.0f;
        scaleRatio = -1.0f;
    }
}
