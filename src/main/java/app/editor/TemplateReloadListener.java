/*
 * Starts a new BitmapWorker for the owning TemplateDialogFragment on every click; with no
 * debounce, repeated taps each start one.
 */
package app.editor;

import android.view.View;

public final class TemplateReloadListener implements View.OnClickListener {
    public final TemplateDialogFragment owner;

    public TemplateReloadListener(TemplateDialogFragment template_fragment) {
        owner = template_fragment;
    }

    @Override
    public void onClick(View v) {
        new BitmapWorker(owner).execute(null);
    }
}
