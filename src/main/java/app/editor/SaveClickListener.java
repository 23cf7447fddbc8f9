/*
 * Handles a click on the blur dialog: it returns at once while the fragment reports a debounce,
 * hands a callback to showAdThenCallback when the blur view has an effect set, and otherwise
 * dismisses the dialog.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.internal.ads.Ur;

public final class SaveClickListener implements View.OnClickListener {
    public final BlurDialogFragment fragment;

    public SaveClickListener(BlurDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isDebounced()) return;
        if (fragment.blurView.effect != null) {
            fragment.showAdThenCallback(new Ur(this, 0));
        } else {
            fragment.dismissDialog();
        }
    }
}
