/*
 * Marks the second eraser tab as selected and the other two as not, turns matrix mode off, and
 * calls applyMode(1, 2).
 */
package app.editor;

import android.view.View;

/**
 * Listener chọn tab thứ hai
 */
public final class ModeTwoClickListener implements View.OnClickListener {

    public final EraserDialogFragment dialog;

    public ModeTwoClickListener(EraserDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.firstTab.setBackgroundResource(2131230996);
        dialog.secondTab.setBackgroundResource(2131230997);
        dialog.thirdTab.setBackgroundResource(2131230996);
        dialog.matrixMode = false;
        dialog.applyMode(1, 2);
    }
}
