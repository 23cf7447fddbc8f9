/*
 * Restores the closed-state look whenever a popup is dismissed, by resetting the icon image and
 * hiding the overlay view, the same way PickerClickListener does when it closes the popup.
 */
package app.photoeditor.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final ImageView icon;
    public final View overlay;

    public PopupDismissListener(ImageView icon, View overlay) {
        this.icon = icon;
        this.overlay = overlay;
    }

    @Override
    public void onDismiss() {
        icon.setImageResource(2131231707);
        overlay.setVisibility(View.GONE);
    }

}
