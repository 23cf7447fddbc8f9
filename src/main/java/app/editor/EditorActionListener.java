/*
 * Click listener that closes the BlurDialogFragment it was built with by calling its dismissDialog
 * on any click.
 */
package app.editor;

import android.view.View;

public final class EditorActionListener implements View.OnClickListener {
    public final BlurDialogFragment owner;

    public EditorActionListener(BlurDialogFragment blurDialogFragment) {
        this.owner = blurDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dismissDialog();
    }
}
