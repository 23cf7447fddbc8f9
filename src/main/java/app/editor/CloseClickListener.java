/*
 * Dismisses the ArtDialogFragment it was constructed with whenever the view it is attached to is
 * clicked.
 */
package app.editor;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final ArtDialogFragment dialog;

    public CloseClickListener(ArtDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissDialog();
    }
}
