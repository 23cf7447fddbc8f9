package popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Reads the keyboard height whenever the measuring popup is laid out again: the part of the
 * screen below the popup's visible frame. A keyboard that is shown (height above 0) while the
 * screen is not paused is saved as "height_of_keyboard" in the APP_EDITOR preferences, where the
 * text editor reads it.
 */
public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PopupWindowHolder holder;

    public PopupLayoutListener(PopupWindowHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        PopupWindowHolder holder = this.holder;
        if (holder.paused) {
            return;
        }
        Rect frame = new Rect();
        holder.contentLayout.getWindowVisibleDisplayFrame(frame);
        int screenHeight = holder.activity.getResources().getDisplayMetrics().heightPixels;
        int keyboardHeight = screenHeight - frame.bottom;
        if (keyboardHeight > 0) {
            holder.activity.getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).edit()
                    .putInt("height_of_keyboard", keyboardHeight).apply();
        }
    }
}
