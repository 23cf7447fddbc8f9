package app.editor;

import android.view.View;

/**
 * Listener xử lý các hành động click (hủy/xác nhận)
 */
public final class ColorMaskActionClickListener implements View.OnClickListener {

    public final int action;
    public final ColorMaskDialogFragment host;

    public ColorMaskActionClickListener(ColorMaskDialogFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 dismisses. Any other value starts the apply task, unless the activity reports a
        // rapid click.
        switch (action) {
            case 0:
                host.dismissDialog();  // Đóng dialog
                break;
            default:
                if (!host.activity.isRapidClick()) {  // Chống click nhanh
                    new BitmapWorker(host).execute(null);  // Áp dụng mask
                }
                break;
        }
    }
}
