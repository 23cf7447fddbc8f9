/*
 * Starts a BitmapWorker for the owning DripBackgroundDialog on click, unless the dialog's
 * isDebounced reports the tap as too close to the previous one.
 */
package app.editor;

import android.view.View;

public final class DebouncedReloadListener implements View.OnClickListener {
    public final DripBackgroundDialog owner;

    public DebouncedReloadListener(DripBackgroundDialog drip_fragment) {
        owner = drip_fragment;
    }

    @Override
    public void onClick(View v) {
        DripBackgroundDialog drip_fragment = owner;
        if (drip_fragment.isDebounced()) return;
        new BitmapWorker(drip_fragment).execute(null);
    }
}
