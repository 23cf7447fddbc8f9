/*
 * Click listener shared by the frame magic dialog's buttons, with behaviour chosen by an action
 * code given at construction.
 */
package app.editor;

import android.view.View;

public final class FrameMagicDialogClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed for each instance: 0 cancels, and any other value applies.
     */
    public final int action;
    public final FrameMagicDialogFragment host;

    public FrameMagicDialogClickListener(FrameMagicDialogFragment frameMagicDialogFragment, int action) {
        this.action = action;
        this.host = frameMagicDialogFragment;
    }

    /**
     * Action 0 cancels the host's dismissListener, if any, and closes the dialog. Any other action
     * starts a BitmapWorker, unless isRapidClick reports a repeated tap.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        FrameMagicDialogFragment frameMagicDialogFragment = this.host;
        switch (action) {
            case 0:
                // The listener is notified before dismissDialog is called.
                if (frameMagicDialogFragment.dismissListener != null) {
                    frameMagicDialogFragment.dismissListener.onEditReset();
                }
                frameMagicDialogFragment.dismissDialog();
                return;
            default:
                int position = FrameMagicDialogFragment.DEFAULT_POSITION;
                if (frameMagicDialogFragment.activity.isRapidClick()) {
                    return;
                }
                // The worker is given the dialog itself as its owner; execute is passed null as
                // its parameter array.
                new BitmapWorker(frameMagicDialogFragment).execute(null);
                return;
        }
    }
}
