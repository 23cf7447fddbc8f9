/*
 * Marks the first eraser tab as selected and the other two as not, turns matrix mode off, and
 * calls applyMode(1, 1).
 */
package app.editor;

import android.view.View;

/**
 * Listener chọn tab thứ nhất
 */
public final class ModeOneClickListener implements View.OnClickListener {

    public final EraserDialogFragment dialog;

    public ModeOneClickListener(EraserDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.firstTab.setBackgroundResource(2131230997);
        dialog.secondTab.setBackgroundResource(2131230996);
        dialog.thirdTab.setBackgroundResource(2131230996);
        dialog.matrixMode = false;
        dialog.applyMode(1, 1);
    }
}
