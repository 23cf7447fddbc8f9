// Stand-in for androidx.core's WindowInsetsCompat (named windowinsets.InsetsCompat): the window
// insets handed to an insets listener, backed by impl.
package windowinsets;

public class InsetsCompat {
    public final ShowLayerClickListener impl;

    public InsetsCompat(ShowLayerClickListener impl) {
        this.impl = impl;
    }

    public int getSystemWindowInsetTop() {
        return impl.systemWindowInsetTop;
    }
}
