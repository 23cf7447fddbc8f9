package app.editor.gesture;

import android.view.View;

import app.remover2.MotionInfo;

/**
 * Receives the two-finger gesture that a MotionInfo detects: once when the second finger goes
 * down, then on every move while both fingers stay down. The default does nothing.
 */
public class ZoomGestureListener {

    /** Called on every move of a two-finger gesture, with the view that received the touches. */
    public void onTransform(View view, MotionInfo info) {
    }

    /** Called when a two-finger gesture starts. */
    public void onTransformBegin(MotionInfo info) {
    }
}
