/*
 * Starts a background BitmapWorker for the owning wings dialog on click, unless the owner's
 * isDebounced() check returns true.
 */
package app.editor;

import android.view.View;

public final class AutoProcessClickListener implements View.OnClickListener {

    public final WingsDialogFragment owner;

    public AutoProcessClickListener(WingsDialogFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        WingsDialogFragment dialogFragment = this.owner;
        // A click that arrives while isDebounced() returns true is dropped, so a run can only
        // start from a non-debounced click.
        if (!dialogFragment.isDebounced()) {
            new BitmapWorker(dialogFragment).execute(null);
        }
    }
}
