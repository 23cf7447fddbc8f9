/*
 * Animates the image view to a target zoom over 500 ms while sliding the chosen focus point toward
 * the view's center, one frame per run. The constructor marks the view as animating, which stops
 * the touch handler from dragging, and records the focus in bitmap coordinates along with its
 * start and end positions in the view. Each run rescales by a relative factor and shifts the
 * matrix so the focus sits at the interpolated position. It then posts itself again until progress
 * reaches 1, and finally resets the state.
 */
package picker.touch;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.privotra.photoeditor.remover.module.picker.view.TouchImageView;

import app.editor.BackgroundEditorDialog;
import app.common.Interpolation;

public final class ZoomAnimator implements Runnable {
    public final AccelerateDecelerateInterpolator interpolator;
    public final TouchImageView view;
    public final long startTime;
    public final float startZoom;
    public final float targetZoom;
    public final PointF startPoint;
    public final PointF endPoint;
    public final boolean allowOverflow;
    public final float focusX;
    public final float focusY;

    public ZoomAnimator(@NonNull TouchImageView view, float zoom, float focusX, float focusY, boolean allowOverflow) {
        this.view = view;
        this.interpolator = new AccelerateDecelerateInterpolator();
        TouchImageView.setState(view, TouchState.ANIMATE_ZOOM);
        this.startTime = System.currentTimeMillis();
        this.startZoom = view.currentZoom;
        this.targetZoom = zoom;
        this.allowOverflow = allowOverflow;
        PointF coord = view.toBitmapPoint(focusX, focusY, false);
        this.focusX = coord.x;
        this.focusY = coord.y;
        this.startPoint = TouchImageView.toViewPoint(view, this.focusX, this.focusY);
        this.endPoint = new PointF(view.viewWidth / 2, view.viewHeight / 2);
    }

    @Override
    public void run() {
        // Elapsed time as a fraction of 500 ms, capped at 1, e.g. 250 ms gives 0.5, which the
        // accelerate-decelerate curve also maps to 0.5.
        float dt = Math.min(1.0F, (float) (System.currentTimeMillis() - this.startTime) / 500.0F);
        float t = this.interpolator.getInterpolation(dt);
        double deltaScale = Interpolation.lerp(this.targetZoom, this.startZoom, t, this.startZoom);
        // scaleImage takes a factor relative to the current zoom, so the wanted zoom is divided by
        // it, e.g. 3 over 2 gives 1.5.
        this.view.scaleImage(deltaScale / this.view.currentZoom, this.focusX, this.focusY, this.allowOverflow);
        float interpolatedX = Interpolation.lerp(this.endPoint.x, this.startPoint.x, t, this.startPoint.x);
        float interpolatedY = Interpolation.lerp(this.endPoint.y, this.startPoint.y, t, this.startPoint.y);
        PointF currentPoint = TouchImageView.toViewPoint(this.view, this.focusX, this.focusY);
        // Moves the image by the gap between where the focus is and where it should be now, e.g.
        // 300 against 250 shifts it by -50 px.
        this.view.matrix.postTranslate(interpolatedX - currentPoint.x, interpolatedY - currentPoint.y);
        this.view.fixScaleTranslation();
        this.view.setImageMatrix(this.view.matrix);
        if (this.view.imageViewListener != null) {
            BackgroundEditorDialog dialog = (BackgroundEditorDialog) this.view.imageViewListener;
            dialog.backgroundView.setHandlingSticker(null);
            dialog.updateStickerControls();
        }

        if (t < 1.0F) {
            this.view.postOnAnimation(this);
        } else {
            TouchImageView.setState(this.view, TouchState.NONE);
        }

    }
}
