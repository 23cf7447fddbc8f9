/*
 * Click handler that starts a new BitmapWorker for its EraserDialogFragment on each accepted
 * click. A click that the fragment's isDebounced check rejects does nothing at all.
 */
package app.editor;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final EraserDialogFragment owner;

    public ConfirmClickListener(EraserDialogFragment eraserDialogFragment) {
        this.owner = eraserDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        EraserDialogFragment eraserDialogFragment = this.owner;
        if (eraserDialogFragment.isDebounced()) {
            return;
        }
        new BitmapWorker(eraserDialogFragment).execute(null);
    }
}
