/*
 * Drives one-finger panning of a zoomable image view and forwards every touch to the view's scale
 * and gesture detectors and listeners. Panning moves the view's shared matrix by the finger's
 * change since the last event, and only while the view's state is none, drag or fling; in the zoom
 * and animated-zoom states the matrix is left to other handlers. After each event the matrix is
 * applied to the view, and an attached background editor dialog drops its active sticker.
 */
package picker.touch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.privotra.photoeditor.remover.module.picker.view.TouchImageView;

import app.editor.BackgroundEditorDialog;

/**
 * Handles dragging of the image and passes touches on to the zoom detectors and listeners.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final TouchImageView view;
    /**
     * Finger position from the previous event, so each move adds only the step since then, e.g.
     * 100, then 110, then 115 adds 10 and then 5.
     */
    public final PointF lastPoint = new PointF();

    public TouchHandler(@NonNull TouchImageView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detectors see each event first and may change the state before the drag check below.
        this.view.scaleDetector.onTouchEvent(event);
        this.view.gestureDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());
        if (this.view.state == TouchState.NONE || this.view.state == TouchState.DRAG || this.view.state == TouchState.FLING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.lastPoint.set(curr);
                    // A new touch stops any running fling, so the drag starts from where the image
                    // is.
                    if (this.view.fling != null) {
                        this.view.fling.cancelFling();
                    }
                    TouchImageView.setState(this.view, TouchState.DRAG);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (this.view.state == TouchState.DRAG) {
                        float deltaX = curr.x - this.lastPoint.x;
                        float deltaY = curr.y - this.lastPoint.y;
                        // No movement along an axis where the image fits in the view
                        float fixTransX = TouchImageView.getImageWidth(this.view) <= this.view.viewWidth ? 0.0F : deltaX;
                        float fixTransY = TouchImageView.getImageHeight(this.view) <= this.view.viewHeight ? 0.0F : deltaY;
                        this.view.matrix.postTranslate(fixTransX, fixTransY);
                        this.view.fixTranslation();
                        this.lastPoint.set(curr.x, curr.y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    TouchImageView.setState(this.view, TouchState.NONE);
            }
        }

        // The matrix is applied on every event, so changes made by the detectors show even when no
        // drag happened.
        this.view.setImageMatrix(this.view.matrix);
        if (this.view.userTouchListener != null) {
            this.view.userTouchListener.onTouch(v, event);
        }

        if (this.view.imageViewListener != null) {
            BackgroundEditorDialog dialog = (BackgroundEditorDialog) this.view.imageViewListener;
            dialog.backgroundView.setHandlingSticker(null);
            dialog.updateStickerControls();
        }

        // Returning true keeps the rest of the gesture's events coming here.
        return true;
    }
}
