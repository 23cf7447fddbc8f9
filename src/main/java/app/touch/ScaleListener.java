package app.touch;

import android.view.ScaleGestureDetector;
import android.view.View;

import app.editor.gesture.ZoomGestureListener;
import app.remover2.MotionInfo;
import collage.CollageView;
import collage.ShapeCell;

/**
 * Pinch handler behind two users. Built with a MultiTouchListener it follows that listener's
 * two-finger gesture (MotionInfo) and zooms the listener's target view about the gesture focus,
 * within 0.5 to 10 times. Built with a CollageView (kind 5) it is the view's ScaleGestureDetector
 * listener and zooms the photo of the selected cell about the pinch focus, within the cell's
 * minimum and maximum scale.
 */
public final class ScaleListener extends ZoomGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    private static final float MIN_VIEW_SCALE = 0.5f;
    private static final float MAX_VIEW_SCALE = 10.0f;

    public final Object owner;
    public final int kind;

    public ScaleListener(MultiTouchListener touchListener) {
        this.owner = touchListener;
        this.kind = 0;
    }

    public ScaleListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTransformBegin(MotionInfo info) {
    }

    @Override
    public void onTransform(View view, MotionInfo info) {
        MultiTouchListener touchListener = (MultiTouchListener) owner;
        View target = touchListener.targetView != null ? touchListener.targetView : view;
        if (info.scaleRatio == -1.0f) {
            info.startLength = (float) Math.hypot(info.dx, info.dy);
            info.currentLength = (float) Math.hypot(info.curDx, info.curDy);
            info.scaleRatio = info.currentLength == 0.0f ? 1.0f : info.startLength / info.currentLength;
        }
        float scale = Math.max(MIN_VIEW_SCALE, Math.min(MAX_VIEW_SCALE, target.getScaleX() * info.scaleRatio));
        target.setScaleX(scale);
        target.setScaleY(scale);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        CollageView collageView = (CollageView) owner;
        if (collageView.shapeState == null || collageView.selectedIndex < 0
                || collageView.selectedIndex >= collageView.shapeState.cells.length) {
            return false;
        }
        ShapeCell cell = collageView.shapeState.cells[collageView.selectedIndex];
        float factor = detector.getScaleFactor();
        float newScale = cell.getCurrentScale() * factor;
        if (newScale > cell.maxScale) {
            factor = cell.maxScale / cell.getCurrentScale();
        } else if (newScale < cell.minScale) {
            factor = cell.minScale / cell.getCurrentScale();
        }
        cell.matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        cell.refresh();
        collageView.invalidate();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return owner instanceof CollageView;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
