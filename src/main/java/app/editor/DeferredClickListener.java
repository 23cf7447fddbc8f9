/*
 * Click handler that builds an Ur from itself with the argument 2 and passes it to its
 * PreviewDialogFragment's showAdThenCallback.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.internal.ads.Ur;

public final class DeferredClickListener implements View.OnClickListener {
    public final PreviewDialogFragment owner;

    public DeferredClickListener(PreviewDialogFragment previewDialogFragment) {
        this.owner = previewDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        Ur ur = new Ur(this, 2);
        this.owner.showAdThenCallback(ur);
    }
}
