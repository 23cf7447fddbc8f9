/*
 * Click listener that closes its CropDialogFragment through dismissDialog and does nothing else.
 */
package app.editor;

import android.view.View;

public final class CropDismissClickListener implements View.OnClickListener {

    public final CropDialogFragment fragment;

    public CropDismissClickListener(CropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Closes the crop dialog without applying anything.
        this.fragment.dismissDialog();
    }
}
