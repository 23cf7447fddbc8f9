package drawing;

import com.privotra.photoeditor.remover.module.draw.ImgViewTouchAndDraw;

/**
 * Animates an ImgViewTouchAndDraw frame by frame on its handler. Kind 1 zooms from oldScale by
 * deltaScale per millisecond around a focus point over durationMs; kind 0 glides the image by
 * (distanceX, distanceY) over 300 ms after a fling, fast at first and slowing down.
 */
public final class DrawAnimationRunnable implements Runnable {
    private static final float GLIDE_MS = 300.0f;

    public final ImgViewTouchAndDraw view;
    public final int kind;
    public final long startTime;
    public final float durationMs;
    public final float oldScale;
    public final float deltaScale;
    public final float focusX;
    public final float focusY;
    public final float distanceX;
    public final float distanceY;
    private float doneX;
    private float doneY;

    /** Zoom animation (kind 1). */
    public DrawAnimationRunnable(ImgViewTouchAndDraw view, float durationMs, long startTime, float oldScale,
                                 float deltaScale, float focusX, float focusY, int kind) {
        this.view = view;
        this.kind = kind;
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.oldScale = oldScale;
        this.deltaScale = deltaScale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.distanceX = 0.0f;
        this.distanceY = 0.0f;
    }

    /** Glide after a fling (kind 0). */
    public DrawAnimationRunnable(ImgViewTouchAndDraw view, long startTime, float distanceX, float distanceY) {
        this.view = view;
        this.kind = 0;
        this.durationMs = GLIDE_MS;
        this.startTime = startTime;
        this.oldScale = 0.0f;
        this.deltaScale = 0.0f;
        this.focusX = 0.0f;
        this.focusY = 0.0f;
        this.distanceX = distanceX;
        this.distanceY = distanceY;
    }

    @Override
    public void run() {
        float t = Math.min(durationMs, (float) (System.currentTimeMillis() - startTime));
        switch (kind) {
            case 1:
                view.zoomTo(oldScale + deltaScale * t, focusX, focusY);
                break;
            default:
                float fraction = t / durationMs;
                float eased = 1.0f - (1.0f - fraction) * (1.0f - fraction);
                float x = distanceX * eased;
                float y = distanceY * eased;
                view.panBy(x - doneX, y - doneY);
                doneX = x;
                doneY = y;
                break;
        }
        if (t < durationMs) {
            view.handler.post(this);
        }
    }
}
