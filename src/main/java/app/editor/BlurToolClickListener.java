/*
 * Delegates to BlurDialogFragment.applyBlurState, which selects the first option and reloads the
 * source bitmap into the BlurView at scale 1.
 */
package app.editor;

import android.view.View;

/**
 * Listener kích hoạt công cụ blur
 */
public final class BlurToolClickListener implements View.OnClickListener {

    public final BlurDialogFragment dialog;

    public BlurToolClickListener(BlurDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BlurDialogFragment.applyBlurState(dialog);
    }
}
