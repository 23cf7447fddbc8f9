// Stand-in for appcompat's Toolbar menu item click listener (named gesture.GestureWrapper): the
// toolbar it belongs to.
package gesture;

import widget.MenuHolder;

public class GestureWrapper implements MenuHolder {
    public final Object toolbar;

    public GestureWrapper(Object toolbar) {
        this.toolbar = toolbar;
    }
}
