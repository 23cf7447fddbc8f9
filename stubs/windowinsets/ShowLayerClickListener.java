// Stand-in for androidx.core's window insets implementation (named windowinsets.ShowLayerClickListener):
// the insets' values and whether they have been consumed.
package windowinsets;

public class ShowLayerClickListener {
    public final int systemWindowInsetTop;
    public final boolean consumed;

    public ShowLayerClickListener(int systemWindowInsetTop, boolean consumed) {
        this.systemWindowInsetTop = systemWindowInsetTop;
        this.consumed = consumed;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
