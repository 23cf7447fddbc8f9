/*
 * Confirm click handler for ImageAdjustDialog: unless the dialog's debounce check rejects the
 * click, it starts a LoadBitmapTask on its mode 1 path.
 */
package app.editor;

import android.view.View;

public final class ImageAdjustConfirmClickListener implements View.OnClickListener {
    public final ImageAdjustDialog owner;

    public ImageAdjustConfirmClickListener(ImageAdjustDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)  {
        ImageAdjustDialog owner = this.owner;
        if (owner.isDebounced()) return;
        new LoadBitmapTask(owner, null).execute(null);
    }
}
