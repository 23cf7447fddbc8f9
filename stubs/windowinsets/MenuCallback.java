// Stand-in for androidx.core's window insets listener (named windowinsets.MenuCallback): given a
// view's insets, returns the insets to pass on.
package windowinsets;

import android.view.View;

public interface MenuCallback {
    InsetsCompat onWindowInsetsApplied(View view, InsetsCompat insets);
}
