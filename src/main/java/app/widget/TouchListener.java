package app.widget;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import app.editor.SmoothDialogFragment;

/**
 * Touch listeners of the editor tools merged into one class; id picks the tool. 2: the skin
 * smoothing tool's compare button: while it is held the original picture is shown, on release the
 * smoothed one (or the untouched preview when nothing was smoothed yet).
 */
public final class TouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int id;

    public TouchListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        SmoothDialogFragment fragment = (SmoothDialogFragment) this.owner;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fragment.previewImage.setImageBitmap(fragment.originalBitmap);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                Bitmap shown = fragment.resultBitmap != null ? fragment.resultBitmap : fragment.previewBitmap;
                fragment.previewImage.setImageBitmap(shown);
                return true;
            }
            default:
                return true;
        }
    }
}
