/*
 * Click listener that closes the PreviewDialogFragment it was built with by calling its
 * dismissDialog on any click.
 */
package app.editor;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final PreviewDialogFragment owner;

    public ActionClickListener(PreviewDialogFragment previewDialogFragment) {
        this.owner = previewDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dismissDialog();
    }
}
