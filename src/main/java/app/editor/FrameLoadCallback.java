/*
 * Glide request listener for frame images. A failed load clears the loading state, restores the
 * adapter's previous selection and shows an error alert.
 */
package app.editor;

import app.ui.AlertHelper;

public final class FrameLoadCallback implements com.bumptech.glide.request.RequestListener {
    public final FrameDialogFragment owner;

    public FrameLoadCallback(FrameDialogFragment owner) {
        this.owner = owner;
    }

    /**
     * Returning false lets Glide deliver the resource to its target as usual.
     */
    @Override
    public final boolean onResourceReady(Object model, Object data, com.bumptech.glide.request.target.Target request, com.bumptech.glide.load.DataSource target, boolean firstResource) {
        return false;
    }

    /**
     * Returning false leaves Glide's own failure handling for the target in place.
     */
    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target failedTarget, boolean isFirstResource) {
        owner.setLoadingState(false);
        owner.itemAdapter.selectPosition(owner.itemAdapter.previous);
        AlertHelper.show(owner.activity, 2131951783, owner.activity);
        return false;
    }
}
