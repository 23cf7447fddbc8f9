/*
 * Starts a BitmapWorker with code 11 for the sticker dialog when clicked, unless
 * owner.isDebounced() returns true.
 */
package app.editor;

import android.view.View;

public final class ProcessClickListener implements View.OnClickListener {
    public final StickerDialogFragment owner;

    public ProcessClickListener(StickerDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (!owner.isDebounced()) {
            BitmapWorker worker = new BitmapWorker(owner, 11);
            worker.execute(null);
        }
    }
}
