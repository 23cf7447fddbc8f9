/*
 * Receives the outcome of an image load for the background editor dialog. In both modes a ready
 * bitmap is applied the same way: loading is cleared, the color filter and three seek bars are
 * reset, the bitmap is shown and stored as resultBitmap, and then the panel is disabled. On a
 * failed load every mode clears loading. Modes other than 0 also reselect the adapter's previous
 * position and show a no-connection alert.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.editor.list.ItemAdapter;
import app.photoeditor.callbacks.BaseActivity;
import app.ui.AlertHelper;

import com.privotra.photoeditor.remover.R;

/**
 * Image target for {@link BackgroundEditorDialog}: a loaded bitmap becomes the background.
 * Outside mode 0 a failed load also restores the previous thumbnail selection and shows an alert.
 */
public final class BitmapTargetCallback extends com.bumptech.glide.request.target.CustomTarget {

    /**
     * Only onLoadFailed branches on this value in a way that matters: 0 just clears loading, and
     * any other value also rolls back the selection.
     */
    public final int mode;
    public final BackgroundEditorDialog owner;

    public BitmapTargetCallback(BackgroundEditorDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        int mode = this.mode;
        BackgroundEditorDialog dialog = this.owner;
        switch (mode) {
            case 0: {
                dialog.setLoading(false);
                break;
            }
            default: {
                dialog.setLoading(false);
                ItemAdapter adapter = dialog.itemAdapter;
                // Restores the selection recorded in previous, so the list does not stay on the
                // item whose image failed to load.
                adapter.selectPosition(adapter.previous);
                BaseActivity baseActivity = dialog.activity;
                AlertHelper.showAlert(baseActivity, R.string.base_no_internet_connection, baseActivity);
                break;
            }
        }
    }

    /**
     * Left empty: clearing the load resets none of the dialog's state.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        switch (this.mode) {
            case 0: {
                applyBitmap((Bitmap) resource);
                break;
            }
            default: {
                applyBitmap((Bitmap) resource);
                break;
            }
        }
    }

    public void applyBitmap(Bitmap bitmap) {
        int mode = this.mode;
        BackgroundEditorDialog dialog = this.owner;
        switch (mode) {
            case 0: {
                dialog.setLoading(false);
                // The color filter and all three seek bars are reset before the new image is
                // shown, so settings from the previous background do not carry over to it.
                dialog.backgroundView.getBackgroundImageView().setColorFilter(0);
                dialog.seekFourth.setProgress(0);
                dialog.seekThird.setProgress(0);
                dialog.seekSecond.setProgress(0);
                dialog.backgroundView.setBgBackgroundBitmap(bitmap);
                // resultBitmap keeps the unfiltered bitmap; BlurBitmapTask mode 0 blurs from this
                // field.
                dialog.resultBitmap = bitmap;
                dialog.setPanelEnabled(false);
                break;
            }
            default: {
                dialog.setLoading(false);
                dialog.backgroundView.getBackgroundImageView().setColorFilter(0);
                dialog.seekFourth.setProgress(0);
                dialog.seekThird.setProgress(0);
                dialog.seekSecond.setProgress(0);
                dialog.backgroundView.setBgBackgroundBitmap(bitmap);
                dialog.resultBitmap = bitmap;
                dialog.setPanelEnabled(false);
                break;
            }
        }
    }
}
