/*
 * Glide request listener that updates one of four dialogs, chosen by kind, when an image load
 * ends. On success it clears the dialog's loading state and selects value in its adapter. On
 * failure it clears loading, shows an error message and, except for kind 1, puts the selection
 * back to the adapter's previous position. Kinds 0 and 1 and any unknown kind send success through
 * onBitmapLoaded, while kind 2 is handled inline. The wings branch shows its preview only when its
 * cached bitmap is already set.
 */
package app.editor;

import android.graphics.Bitmap;

import com.privotra.photoeditor.remover.R;

import app.ui.AlertHelper;

/**
 * Handles image load results for the editor dialogs.
 * kind selects the owning dialog; any other kind goes to WingsDialogFragment.
 */
public final class ResultDispatcher implements com.bumptech.glide.request.RequestListener {

    /**
     * Kind codes, going by the casts below: 0 drip background, 1 template, 2 resource dialog; any
     * other value is treated as the wings dialog.
     */
    static final int RESULT_PLATE = 0;
    static final int RESULT_OVERLAY = 1;
    static final int RESULT_MASK = 2;

    public final BaseDialogFragment target;
    /**
     * Adapter position that is selected once the load succeeds.
     */
    public final int value;
    public final int kind;

    public ResultDispatcher(BaseDialogFragment target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Kinds 0 and 1 and the default cast the resource to Bitmap and go through onBitmapLoaded;
     * kind 2 needs no bitmap, so it updates the resource dialog here.
     */
    @Override
    public final boolean onResourceReady(Object o, Object o1, com.bumptech.glide.request.target.Target loadRequest, com.bumptech.glide.load.DataSource loadTarget,
            boolean b) {
        switch (kind) {
            case RESULT_PLATE -> onBitmapLoaded((Bitmap) o);
            case RESULT_OVERLAY -> onBitmapLoaded((Bitmap) o);
            case RESULT_MASK -> {
                ResourceDialogFragment d = (ResourceDialogFragment) target;
                d.setLoading(false);
                d.itemAdapter.selectPosition(value);
            }
            default -> onBitmapLoaded((Bitmap) o);
        }
        // Returning false lets Glide go on to deliver the resource to the request's target as
        // usual.
        return false;
    }

    /**
     * Its boolean result is ignored by onResourceReady.
     */
    public final boolean onBitmapLoaded(Bitmap bitmap) {
        switch (kind) {
            case RESULT_PLATE -> {
                DripBackgroundDialog d = (DripBackgroundDialog) target;
                d.showLoadingState(false);
                d.itemAdapter.selectPosition(value);
            }
            case RESULT_OVERLAY -> {
                TemplateDialogFragment d = (TemplateDialogFragment) target;
                d.setLoading(false);
                // The template adapter's selected position is assigned directly as a field instead
                // of through a select call.
                d.templateAdapter.selectedPosition = value;
            }
            default -> {
                WingsDialogFragment d = (WingsDialogFragment) target;

                d.pendingBitmap = bitmap;
                // The preview needs both bitmaps; wait until the cached one is there.
                if (d.cachedBitmap != null) {
                    d.setLoading(false);
                    d.photoAdapter.selectPosition(value);
                    WingsDialogFragment.showPreview(d, d.pendingBitmap, d.cachedBitmap);
                }

            }
        }
        return false;
    }

    /**
     * Every branch clears loading and shows error_process_image; kind 1 leaves its selection
     * unchanged, while the other kinds restore the adapter's previous position.
     */
    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target failedTarget, boolean isFirstResource) {
        switch (kind) {
            case RESULT_PLATE -> {
                DripBackgroundDialog d = (DripBackgroundDialog) target;
                d.showLoadingState(false);
                d.itemAdapter.selectPosition(d.itemAdapter.previousPosition);
                AlertHelper.showMessage(d.activity, R.string.error_process_image, d.activity);
            }
            case RESULT_OVERLAY -> {
                TemplateDialogFragment d = (TemplateDialogFragment) target;
                d.setLoading(false);
                AlertHelper.showMessage(d.activity, R.string.error_process_image, d.activity);
            }
            case RESULT_MASK -> {
                ResourceDialogFragment d = (ResourceDialogFragment) target;
                d.setLoading(false);
                d.itemAdapter.selectPosition(d.itemAdapter.previous);
                AlertHelper.showMessage(d.activity, R.string.error_process_image, d.activity);
            }
            default -> {
                WingsDialogFragment d = (WingsDialogFragment) target;
                d.setLoading(false);
                d.photoAdapter.selectPosition(d.photoAdapter.previousPosition);
                AlertHelper.showMessage(d.activity, R.string.error_process_image, d.activity);
            }
        }
        // As on success, false lets Glide also notify the target of the failure.
        return false;
    }
}
