/*
 * Handles the frame dialog's confirm tap: unless the owner reports a debounced click, it starts a
 * new BitmapWorker bound to that owner.
 */
package app.editor;

import android.view.View;

public final class FrameConfirmClickListener implements View.OnClickListener {

    public final FrameDialogFragment owner;

    public FrameConfirmClickListener(FrameDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.isDebounced()) return;
            new BitmapWorker(owner).execute(null);
    }
}
