/*
 * Click listener for a resource dialog's buttons. Action 0 dismisses the dialog; any other action
 * starts a BitmapWorker on it, unless the dialog reports a debounce.
 */
package app.editor;

import android.view.View;

public final class ResourceActionClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ResourceDialogFragment owner;

    public ResourceActionClickListener(ResourceDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                owner.dismissDialog();
                break;
            default:
                // The debounce check stops a quick second tap from starting a second worker.
                if (!owner.isDebounced()) {
                    new BitmapWorker(owner).execute(null);
                }
                break;
        }
    }
}
