/*
 * On click, starts a BitmapWorker for the owning ArtDialogFragment, with no debounce check before
 * it.
 */
package app.editor;

import android.view.View;

public final class RunTaskClickListener implements View.OnClickListener {
    public final ArtDialogFragment owner;

    public RunTaskClickListener(ArtDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)  {
        new BitmapWorker(this.owner).execute(null);
    }
}
