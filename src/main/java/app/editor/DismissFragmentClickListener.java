/*
 * Click handler that closes the given shadow dialog through its dismissDialog method, with no
 * guard against repeated taps.
 */
package app.editor;

import android.view.View;

public final class DismissFragmentClickListener implements View.OnClickListener {

    public final ShadowDialogFragment fragment;

    public DismissFragmentClickListener(ShadowDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.dismissDialog();
    }
}
