/*
 * Drags targetView with the active pointer and passes every event to scaleDetector for two-finger
 * zoom. lastX and lastY hold the active pointer's previous position in the touched view's
 * coordinates; each move adds the difference to the target's translation.
 */
package app.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.remover2.MotionInfo;

/**
 * Touch listener that moves and pinch-zooms another view: touches on the view it is set on drag
 * targetView by the finger movement, and two fingers zoom it (scaleDetector with a ScaleListener).
 * Nothing happens while enabled is not true.
 */
public final class MultiTouchListener implements View.OnTouchListener {
    public Context context;
    /**
     * A null value counts as disabled, the same as false.
     */
    public Boolean enabled;
    /** Pointer being dragged, -1 (MotionEvent.INVALID_POINTER_ID) for none. */
    public int activePointerId = -1;
    public MotionInfo scaleDetector;
    public View targetView;
    private float lastX;
    private float lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the event unconsumed while disabled or without a target.
        if (!Boolean.TRUE.equals(enabled) || targetView == null) {
            return false;
        }
        if (scaleDetector != null) {
            // The detector sees every event, including the down, so it can follow a two-finger
            // gesture from its start.
            scaleDetector.onTouchEvent(targetView, event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index != -1) {
                    float x = event.getX(index);
                    float y = event.getY(index);
                    // While a pinch is in progress the view is not moved. lastX and lastY are
                    // still updated so dragging resumes without a jump.
                    if (scaleDetector == null || !scaleDetector.inProgress) {
                        targetView.setTranslationX(targetView.getTranslationX() + x - lastX);
                        targetView.setTranslationY(targetView.getTranslationY() + y - lastY);
                    }
                    lastX = x;
                    lastY = y;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                // Only when the lifted pointer was the dragging one does the drag move to the
                // other pointer, starting from that pointer's current position.
                if (event.getPointerId(index) == activePointerId) {
                    int other = index == 0 ? 1 : 0;
                    lastX = event.getX(other);
                    lastY = event.getY(other);
                    activePointerId = event.getPointerId(other);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
            default:
                break;
        }
        // Every event is consumed while enabled, so the gesture keeps arriving here.
        return true;
    }
}
