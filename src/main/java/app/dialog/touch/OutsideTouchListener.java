/*
 * Forwards touches on an overlay that fall outside a dialog's content to that dialog. The content
 * bounds are rebuilt on every event from the content view plus the rect offset taken at
 * construction. Touches inside return false and go unconsumed; touches outside go as a rewritten
 * copy to Dialog.onTouchEvent, whose result the overlay then returns.
 */
package app.dialog.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View overlayView, MotionEvent event) {
        View content = overlayView.findViewById(android.R.id.content);
        // Example: left 16 and a content view at x 0 with width 300 give a hit box from 16 to 316,
        // so a touch at x 320 counts as outside.
        int contentLeft = content.getLeft() + this.left;
        int contentRight = content.getWidth() + contentLeft;
        int contentTop = content.getTop() + this.top;
        int contentBottom = content.getHeight() + contentTop;

        if (new RectF(contentLeft, contentTop, contentRight, contentBottom).contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent motionEventObtain = MotionEvent.obtain(event);
        // An ACTION_UP outside the content is passed on as ACTION_OUTSIDE
        if (event.getAction() == 1) {
            motionEventObtain.setAction(4);
        }
        // Before API 28 the dialog only sees a touch-down placed beyond the touch slop
        if (Build.VERSION.SDK_INT < 28) {
            // This runs after the branch above, so on these versions every outside event, an
            // ACTION_OUTSIDE included, becomes an ACTION_DOWN; with a slop of 16 it lands at (-17,
            // -17).
            motionEventObtain.setAction(0);
            int slop = this.touchSlop;
            motionEventObtain.setLocation(-slop - 1, -slop - 1);
        }
        overlayView.performClick();
        return this.dialog.onTouchEvent(motionEventObtain);
    }
}
