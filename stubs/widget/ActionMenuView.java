// Stand-in for the state of appcompat's ActionMenuView that the code reads (named
// widget.ActionMenuView): C is its item click listener, x its menu builder callback.
package widget;

import menu.OptionAdapter;

public class ActionMenuView {
    public MenuHolder C;
    public OptionAdapter x;
}
