/*
 * Moves a view with one finger and scales and rotates it with two. The drag follows raw screen
 * coordinates. The pinch measures finger span and angle in the parent's frame and compares them
 * with their values when the second finger came down. Scale is clamped to 0.1–10. When one finger
 * lifts, the drag passes to the finger left on the screen.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger, and scales and rotates it with two, about its centre.
 */
public final class DripTouchListener implements View.OnTouchListener {
    private static final float MIN_SCALE = 0.1f;
    private static final float MAX_SCALE = 10.0f;

    /**
     * The dragging pointer; -1 once the gesture ends.
     */
    private int activePointerId = -1;
    private float lastX;
    private float lastY;
    private float startSpan;
    private float startAngle;
    private float startScale;
    private float startRotation;

    public DripTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.activePointerId = event.getPointerId(0);
                this.lastX = event.getRawX();
                this.lastY = event.getRawY();
                // Draws the touched view above its siblings. Returning true keeps the rest of the
                // gesture coming here.
                view.bringToFront();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    // The event is mapped through the view's own matrix so span and angle do not
                    // shrink or turn along with the view's scale and rotation.
                    MotionEvent parent = inParent(view, event);
                    this.startSpan = span(parent);
                    this.startAngle = angle(parent);
                    parent.recycle();
                    this.startScale = view.getScaleX();
                    this.startRotation = view.getRotation();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    MotionEvent parent = inParent(view, event);
                    // startSpan is 0 after a finger lifts, which stops the scaling and avoids
                    // dividing by zero.
                    if (this.startSpan > 0f) {
                        // For example, startScale 1.5, startSpan 200 and a current span of 300
                        // give 2.25, which then goes through the 0.1–10 clamp.
                        float scale = this.startScale * span(parent) / this.startSpan;
                        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // The view turns by however much the line between the first two fingers has
                    // turned. For example, start rotation 10, angle 30 → 75 gives 55.
                    view.setRotation(this.startRotation + angle(parent) - this.startAngle);
                    parent.recycle();
                } else if (event.findPointerIndex(this.activePointerId) != -1) {
                    // Raw coordinates are used so the view's own movement does not feed back into
                    // the delta.
                    float x = event.getRawX();
                    float y = event.getRawY();
                    view.setTranslationX(view.getTranslationX() + x - this.lastX);
                    view.setTranslationY(view.getTranslationY() + y - this.lastY);
                    this.lastX = x;
                    this.lastY = y;
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP: {
                // The finger left on the screen keeps dragging from where it is.
                int upIndex = event.getActionIndex();
                int keep = upIndex == 0 ? 1 : 0;
                this.activePointerId = event.getPointerId(keep);
                MotionEvent parent = inParent(view, event);
                // The kept finger's position plus the offset between the event's raw and
                // parent-space coordinates becomes the new drag origin, so the next move does not
                // jump.
                this.lastX = parent.getX(keep) + event.getRawX() - parent.getX();
                this.lastY = parent.getY(keep) + event.getRawY() - parent.getY();
                parent.recycle();
                this.startSpan = 0f;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.activePointerId = -1;
                this.startSpan = 0f;
                return true;
            default:
                return true;
        }
    }

    private static MotionEvent inParent(View view, MotionEvent event) {
        MotionEvent copy = MotionEvent.obtain(event);
        copy.transform(view.getMatrix());
        return copy;
    }

    private static float rawOffsetX(MotionEvent event) {
        return event.getRawX() - event.getX();
    }

    private static float rawOffsetY(MotionEvent event) {
        return event.getRawY() - event.getY();
    }

    /**
     * Distance between the first two pointers.
     */
    private static float span(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Angle of the line from pointer 0 to pointer 1, in degrees.
     */
    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
