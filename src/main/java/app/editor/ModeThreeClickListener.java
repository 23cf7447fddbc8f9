/*
 * Marks the third eraser tab as selected and switches matrix mode on. Unlike the first two tab
 * listeners, it does not call applyMode.
 */
package app.editor;

import android.view.View;

/**
 * Listener chọn tab thứ ba và bật matrix mode
 */
public final class ModeThreeClickListener implements View.OnClickListener {

    public final EraserDialogFragment dialog;

    public ModeThreeClickListener(EraserDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.firstTab.setBackgroundResource(2131230996);
        dialog.secondTab.setBackgroundResource(2131230996);
        dialog.thirdTab.setBackgroundResource(2131230997);
        if (!dialog.matrixMode) {
            dialog.matrixMode = true;
        }
    }
}
