// Stand-in for the CoordinatorLayout state that its insets listener updates (named
// windowinsets.CoordinatorLayout): p the last insets, q whether the status bar background is drawn.
package windowinsets;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public InsetsCompat p;
    public boolean q;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
