package app.editor;

import android.view.View;

/**
 * Closes the owning frame dialog without any other step.
 */
public final class DismissClickListener4
        implements View.OnClickListener {

    public final FrameDialogFragment owner;

    public DismissClickListener4(FrameDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismissDialog();
    }
}
