/*
 * Handles a filter dialog button. Mode 0 only closes the dialog. Any other mode reads the GPUImage
 * bitmap with the current filter applied and, if one is produced, gives showAdThenCallback a
 * kind-0 UserOperationHandler, which later passes that bitmap to the dialog's presenter and
 * dismisses the dialog.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Handles the filter dialog's button clicks.
 * mode: 0 = cancel, otherwise confirm.
 */
public final class ModeClickListener implements View.OnClickListener {

    public final int mode;
    public final FilterDialog owner;

    public ModeClickListener(FilterDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> { // cancel
                int defaultIndex = FilterDialog.INITIAL_INDEX;
                owner.dismissDialog();
            }
            default -> {
                // confirm apply
                jp.co.cyberagent.android.gpuimage.GPUImage proc = owner.gpuImageView.getGPUImage();
                Bitmap result = proc.getBitmapWithFilterApplied();
                // A null filtered bitmap falls back to a plain dismissal, so no callback ever
                // receives a null result.
                if (result != null) {
                    owner.showAdThenCallback(new app.editor.UserOperationHandler(owner, 0, result));
                } else {
                    owner.dismissDialog();
                }
            }
        }
    }
}
