package detector;

import android.content.Context;
import android.view.GestureDetector;

/**
 * Holds the GestureDetector of a view (kind 0: taps, double taps, scrolls and flings go to the
 * given listener). The owner feeds it with ((GestureDetector) detector).onTouchEvent(event).
 */
public final class GestureWrapper {
    public final Object detector;
    public final int kind;

    public GestureWrapper(Context context, GestureDetector.OnGestureListener listener, int kind) {
        this.kind = kind;
        this.detector = new GestureDetector(context, listener);
    }
}
