package widgets;

import android.content.Context;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * A list popup window (appcompat's MenuPopupWindow / ListPopupWindow) that keeps whether it is
 * modal where the menu popups read it.
 */
public class PopupListWindow extends ListPopupWindow {
    public boolean modal;

    public PopupListWindow(Context context) {
        super(context);
    }

    @Override
    public void setModal(boolean modal) {
        super.setModal(modal);
        this.modal = modal;
    }
}
