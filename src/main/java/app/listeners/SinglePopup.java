package app.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import widgets.PopupListWindow;

/**
 * A menu popup in one window (appcompat's StandardMenuPopup): its window, the anchor it was shown
 * from, and the layout listener it keeps on the anchor's tree observer to move or close it.
 */
public class SinglePopup {
    public final PopupListWindow popup;
    public View shownAnchorView;
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public SinglePopup(PopupListWindow popup) {
        this.popup = popup;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }
}
