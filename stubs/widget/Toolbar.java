// Stand-in for the state of appcompat's Toolbar that the code reads (named widget.Toolbar): I_3 is
// its menu item handler, whose H() says whether it handled the selection.
package widget;

public class Toolbar {
    public ItemHandler I_3;

    public interface ItemHandler {
        boolean H();
    }
}
