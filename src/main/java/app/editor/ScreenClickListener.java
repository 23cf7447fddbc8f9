/*
 * Switches the crop dialog's cropView to mode 4 when clicked.
 */
package app.editor;

import android.view.View;

public final class ScreenClickListener implements View.OnClickListener {
    public final CropDialogFragment owner;

    public ScreenClickListener(CropDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.cropView.setMode(4);
    }
}
