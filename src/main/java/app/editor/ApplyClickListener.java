/*
 * Handles the shadow dialog's apply button. When the fragment's isDebounced() is false, it checks
 * for a result bitmap. If one exists, it passes a callback built from this listener to
 * showAdThenCallback. Otherwise it just dismisses the dialog.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.internal.ads.Ur;

public final class ApplyClickListener implements View.OnClickListener {

    public final ShadowDialogFragment fragment;

    public ApplyClickListener(ShadowDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!this.fragment.isDebounced()) {
            if (this.fragment.resultBitmap != null) {
                this.fragment.showAdThenCallback(new Ur(this, 3));
            } else {
                this.fragment.dismissDialog();
            }

        }
    }
}
