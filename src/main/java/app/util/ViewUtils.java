package app.util;

import android.view.View;

import java.util.List;

/**
 * Panel switching of the collage and template screens: of a group of panels only one shows at a
 * time.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Shows shown and hides every other view of views; with shown null all of them are hidden. */
    public static void showOnly(View shown, List views) {
        for (Object item : views) {
            View view = (View) item;
            if (view != null && view != shown) {
                view.setVisibility(View.GONE);
            }
        }
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
        }
    }

    /** Hides view (a null view is left alone). */
    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
