package app.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * A cascading menu popup (appcompat's CascadingMenuPopup): the open menus, each in its own window
 * (showingMenus), the anchor they were shown from, and the layout listener it keeps on the
 * anchor's tree observer to move or close them.
 */
public class MultiPopup {
    public final ArrayList showingMenus = new ArrayList();
    public View shownAnchorView;
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public boolean isShowing() {
        return showingMenus.size() > 0 && ((PopupEntry) showingMenus.get(0)).window.isShowing();
    }

    public void dismiss() {
        for (int i = showingMenus.size() - 1; i >= 0; i--) {
            PopupEntry entry = (PopupEntry) showingMenus.get(i);
            if (entry.window.isShowing()) {
                entry.window.dismiss();
            }
        }
        showingMenus.clear();
    }
}
