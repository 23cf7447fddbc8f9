package motion;

import com.privotra.photoeditor.remover.functions.motion.MotionView;

/**
 * Glides a MotionView by (distanceX, distanceY) over 300 ms after a fling, fast at first and
 * slowing down; each step pans by what the eased distance grew since the last one.
 */
public final class MotionFlingRunnable implements Runnable {
    private static final float DURATION_MS = 300.0f;

    public final MotionView view;
    public final long startTime;
    public final float distanceX;
    public final float distanceY;
    private float doneX;
    private float doneY;

    public MotionFlingRunnable(MotionView view, long startTime, float distanceX, float distanceY) {
        this.view = view;
        this.startTime = startTime;
        this.distanceX = distanceX;
        this.distanceY = distanceY;
    }

    @Override
    public void run() {
        float t = Math.min(DURATION_MS, System.currentTimeMillis() - startTime);
        float fraction = t / DURATION_MS;
        float eased = 1.0f - (1.0f - fraction) * (1.0f - fraction);
        float x = distanceX * eased;
        float y = distanceY * eased;
        view.panBy(x - doneX, y - doneY);
        doneX = x;
        doneY = y;
        if (t < DURATION_MS) {
            view.handler.post(this);
        }
    }
}
