/*
 * Dismisses the ImageAdjustDialog it was constructed with whenever the view it is attached to is
 * clicked.
 */
package app.editor;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final ImageAdjustDialog dialog;

    public CancelClickListener(ImageAdjustDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismissDialog();
    }
}
