/*
 * Turns pinch and drag gestures into scaling and translation of the transformed view, taking its
 * switches and limits from the RemoverView. onTransformBegin records the gesture focus as the
 * pivot and copies the gesture vector. Each onTransform then works out a scale factor, moves the
 * view's pivot there without shifting the content, adds the focus offset to the translation, and
 * clamps the scale between minScale and maxScale. Brush, eraser and magic sizes are divided by the
 * new scale.
 */
package app.remover2;

import app.editor.gesture.ZoomGestureListener;
import app.util.BitmapScaler;
import app.editor.math.Vector2D;

import android.util.Log;
import android.view.View;

public final class ScaleListener extends ZoomGestureListener {
    public final RemoverView editView;
    /**
     * Focus point captured when the gesture starts. It serves both as the pivot and as the origin
     * of the drag offset.
     */
    public float pivotX;
    public float pivotY;
    public final Vector2D scratchPoint;

    public ScaleListener(RemoverView eview) {
        editView = eview;
        scratchPoint = new Vector2D(2);
    }

    @Override
    public final void onTransform(View view, MotionInfo info) {
        RemoverView editView = this.editView;
        float scaleFactor = 1.0f;
        if (editView.scaleEnabled) {
            // A value of -1 means not yet computed, so the span lengths and their ratio are
            // computed once and cached in info. Example: a start span of 300 and a current span of
            // 200 give a ratio of 1.5.
            if (info.scaleRatio == -1.0f) {
                float lengthA;
                float lengthB;
                if (info.startLength == -1.0f) {
                    float dx = info.dx;
                    float dy = info.dy;
                    info.startLength = (float) Math.sqrt(dx*dx + dy*dy);
                }
                lengthA = info.startLength;
                if (info.currentLength == -1.0f) {
                    float dx = info.curDx;
                    float dy = info.curDy;
                    info.currentLength = (float) Math.sqrt(dx*dx + dy*dy);
                }
                lengthB = info.currentLength;
                info.scaleRatio = lengthA / lengthB;
            }
            scaleFactor = info.scaleRatio;
        }
        if (editView.rotationEnabled) {
            Vector2D vec = info.vector;
            int DIMENSIONS = Vector2D.DIMENSIONS;
            Vector2D vecA = scratchPoint;
            vecA.normalize();
            vec.normalize();
            double angle = Math.atan2(vec.y, vec.x);
            Math.atan2(vecA.y, vecA.x);
        }
        float deltaX = 0.0f;
        float deltaY = 0.0f;
        if (editView.translateEnabled) {
            deltaX = info.focusX - this.pivotX;
            deltaY = info.focusY - this.pivotY;
        }
        float targetPivotX = this.pivotX;
        float targetPivotY = this.pivotY;
        float minScale = editView.minScale;
        float maxScale = editView.maxScale;
        // Changing the pivot of a scaled view moves its content. The origin is therefore mapped
        // through the matrix before and after the change, and the translation is reduced by the
        // difference.
        if (view.getPivotX() != targetPivotX ||
                view.getPivotY() != targetPivotY) {
            float[] coords = new float[]{0.0f, 0.0f};
            view.getMatrix().mapPoints(coords);
            view.setPivotX(targetPivotX);
            view.setPivotY(targetPivotY);
            float[] newCoords = new float[]{0.0f, 0.0f};
            view.getMatrix().mapPoints(newCoords);
            float dy = newCoords[1] - coords[1];
            view.setTranslationX(view.getTranslationX() - (newCoords[0] - coords[0]));
            view.setTranslationY(view.getTranslationY() - dy);
        }
        float[] delta = new float[]{deltaX, deltaY};
        // mapVectors applies the matrix without its translation part, so the drag offset is scaled
        // by the current transform before it is added.
        view.getMatrix().mapVectors(delta);
        view.setTranslationX(view.getTranslationX() + delta[0]);
        view.setTranslationY(view.getTranslationY() + delta[1]);
        // The new scale is the current scale times the factor, then clamped. Example: scale 3,
        // factor 1.5 and maxScale 4 give 4.
        float newScale = Math.max(minScale,
                Math.min(maxScale, view.getScaleX() * scaleFactor));
        view.setScaleX(newScale);
        view.setScaleY(newScale);
        Log.i("testings", "Scale " + newScale + "  Brushsize  " + editView.brushSize);
        // Dividing by the scale keeps on-screen size constant. Example: a base brush of 40 at
        // scale 2 gives 20; the int cast truncates.
        editView.brushSize = (int) (editView.baseBrushSize / newScale);
        editView.eraserSize = (int) (editView.baseEraserSize / newScale);
        editView.magicSize = (int) (BitmapScaler.distance(editView.baseWidth, editView.baseHeight) / newScale);
        editView.invalidate();
    }

    @Override
    public final void onTransformBegin(MotionInfo info) {
        this.pivotX = info.focusX;
        this.pivotY = info.focusY;
        scratchPoint.set(info.vector);
    }
}
