/*
 * Blurs a dialog's bitmap on a background task and hands the blurred bitmap back to that dialog.
 * onPreExecute shows progress, loadInBackground blurs with the fixed radius, and onPostExecute
 * hides progress and shows the result; onBitmapReady does the same for a bitmap passed in
 * directly. Mode 0 casts the owner to BackgroundEditorDialog and keeps the result in no field.
 * Other modes cast it to BlurDialogFragment, store the result in blurredBitmap and then call
 * applyBlurState.
 */
package app.editor;

import android.graphics.Bitmap;

import app.imageload.AbstractLoader;
import app.util.BitmapBlurUtil;

/**
 * Blurs the owner's bitmap with the given radius and hands the result back:
 * mode 0 to a {@link BackgroundEditorDialog}, other modes to a {@link BlurDialogFragment}.
 */
public final class BlurBitmapTask extends AbstractLoader {
    /**
     * Decides which dialog class the owner is cast to; if the mode does not match the owner's real
     * class, each callback throws ClassCastException.
     */
    public final int mode;
    public final BaseDialogFragment owner;
    public final float radius;

    public BlurBitmapTask(BaseDialogFragment owner, float radius, int mode) {
        super(0, 0);
        this.mode = mode;
        this.owner = owner;
        this.radius = radius;
    }

    @Override
    public Object loadInBackground(Object o) {
        int mode = this.mode;
        BaseDialogFragment owner = this.owner;
        float radius = this.radius;
        switch (mode) {
            case 0: {
                // Mode 0 blurs resultBitmap, the unfiltered background, so each radius is applied to
                // the same source rather than to the last blurred result.
                Bitmap result = BitmapBlurUtil.blur(((BackgroundEditorDialog) owner).resultBitmap, radius);
                return result;
            }
            default: {
                BlurDialogFragment dialog = (BlurDialogFragment) owner;
                // Blurs inputBitmap rather than the last blurredBitmap, so runs with different
                // radii do not build on each other.
                Bitmap result = BitmapBlurUtil.blur(dialog.inputBitmap, radius);
                // This is written on the background thread before onPostExecute runs, so the field
                // can already hold the new bitmap while progress is still showing.
                dialog.blurredBitmap = result;
                return result;
            }
        }
    }

    @Override
    public void onPreExecute() {
        int mode = this.mode;
        BaseDialogFragment owner = this.owner;
        switch (mode) {
            case 0: {
                ((BackgroundEditorDialog) owner).setLoading(true);
                break;
            }
            default: {
                ((BlurDialogFragment) owner).notifyResult(true);
                break;
            }
        }
    }

    @Override
    public void onPostExecute(Object o) {
        Bitmap localBitmap = (Bitmap) o;
        int mode = this.mode;
        BaseDialogFragment owner = this.owner;
        switch (mode) {
            case 0: {
                BackgroundEditorDialog dialog = (BackgroundEditorDialog) owner;
                dialog.setLoading(false);
                // A null result leaves the current background in place; loading is still cleared
                // first.
                if (localBitmap != null) {
                    dialog.backgroundView.setBgBackgroundBitmap(localBitmap);
                }
                return;
            }
            default: {
                BlurDialogFragment dialog = (BlurDialogFragment) owner;
                dialog.notifyResult(false);
                if (localBitmap != null) {
                    dialog.blurView.setBlurBitmap(localBitmap);
                }
                // Runs whether or not the blurred bitmap is null.
                BlurDialogFragment.applyBlurState(dialog);
                return;
            }
        }
    }

    /**
     * Same handling as onPostExecute, but for a bitmap that is delivered directly instead of as
     * the task result.
     */
    public void onBitmapReady(Bitmap bitmap) {
        int mode = this.mode;
        BaseDialogFragment owner = this.owner;
        switch (mode) {
            case 0: {
                BackgroundEditorDialog dialog = (BackgroundEditorDialog) owner;
                dialog.setLoading(false);
                if (bitmap != null) {
                    dialog.backgroundView.setBgBackgroundBitmap(bitmap);
                }
                return;
            }
            default: {
                BlurDialogFragment dialog = (BlurDialogFragment) owner;
                dialog.notifyResult(false);
                if (bitmap != null) {
                    dialog.blurView.setBlurBitmap(bitmap);
                }
                BlurDialogFragment.applyBlurState(dialog);
                return;
            }
        }
    }
}
