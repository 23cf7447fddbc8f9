/*
 * Closes the owning DripBackgroundDialog when the attached view is clicked; it holds no other
 * state.
 */
package app.editor;

import android.view.View;

public final class RemoverDismissListener implements View.OnClickListener {
    public final DripBackgroundDialog owner;

    public RemoverDismissListener(DripBackgroundDialog drip_fragment) {
        owner = drip_fragment;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
