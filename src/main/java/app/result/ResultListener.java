package app.result;

import android.view.View;

/**
 * Asked to dismiss a view by a swipe, as the accessibility "dismiss" action does. Returns whether
 * the view could be dismissed.
 */
public interface ResultListener {
    boolean swipeDismiss(View view);
}
