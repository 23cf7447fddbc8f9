/*
 * Closes the eraser dialog through its dismissDialog helper when the view it is attached to is
 * clicked.
 */
package app.editor;

import android.view.View;

/**
 * Listener đóng dialog eraser
 */
public final class DismissClickListener implements View.OnClickListener {

    public final EraserDialogFragment dialog;

    public DismissClickListener(EraserDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
