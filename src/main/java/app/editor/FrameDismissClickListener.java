/*
 * Click listener that closes its FrameDialogFragment by calling dismissDialog on every tap, with
 * no debounce check.
 */
package app.editor;

import android.view.View;

public final class FrameDismissClickListener
        implements View.OnClickListener {

    public final FrameDialogFragment owner;

    public FrameDismissClickListener(FrameDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismissDialog();
    }
}
