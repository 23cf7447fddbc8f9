/*
 * Glide target that hands a loaded bitmap, or a failed load, to one of several editor screens.
 * type decides what target is cast to: 0 an EffectSelectorFragment, 1 an OverlayEffectDialog, 2 a
 * FrameDialogFragment, 3 a WingsDialogFragment, and any other value a FrameHost that is also a
 * CaseDispatcher. index is the list position that started the load; types 0 to 2 select it on
 * success, and type 3 selects it once both of its bitmaps exist. On failure, types 0 and 1 restore
 * the previous selection and show a message, type 3 clears loading, and other types do nothing.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import effects.EffectItemInfo;
import app.editor.list.BlendModeAdapter;
import app.editor.list.ItemAdapter;
import effects.BlendMode;
import effects.EffectItem;
import app.frame.FrameHost;
import app.photoeditor.callbacks.BaseActivity;
import app.tasks2.TaskDispatcher;
import app.transition.CaseDispatcher;
import app.ui.AlertHelper;

import com.privotra.photoeditor.remover.functions.overlay.EffectPhotoView;

public final class ImageLoadCallback extends com.bumptech.glide.request.target.CustomTarget {
    /**
     * Position of the item that started the load; types 0 and 1 accept -1 and then fall back to
     * defaults instead of reading an item.
     */
    public final int index;
    /**
     * Cast according to type, so a target of the wrong class throws ClassCastException when the
     * callback fires.
     */
    public final Object target;
    public final int type;

    public ImageLoadCallback(Object target, int x, int type) {
        super();
        this.type = type;
        this.target = target;
        this.index = x;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        switch (this.type) {
            case 0:
                EffectSelectorFragment effectFragment = (EffectSelectorFragment) this.target;
                effectFragment.setLoading(false);
                ItemAdapter selectionAdapter = effectFragment.effectAdapter;
                // The tapped position is abandoned and the selection goes back to the adapter's
                // previous position.
                selectionAdapter.selectPosition(selectionAdapter.previous);
                BaseActivity appCompatActivity = effectFragment.activity;
                AlertHelper.showMessage(appCompatActivity, 2131951783, appCompatActivity);
                return;
            case 1:
                OverlayEffectDialog overlayEffect = (OverlayEffectDialog) this.target;
                BlendModeAdapter blendAdapter = overlayEffect.blendModeAdapter;
                blendAdapter.selectPosition(blendAdapter.previous);
                BaseActivity iBaseFragmentHost = overlayEffect.activity;
                AlertHelper.showMessage(iBaseFragmentHost, 2131951783, iBaseFragmentHost);
                return;
            case 3:
                WingsDialogFragment wings = (WingsDialogFragment) this.target;
                wings.setLoading(false);
                return;
        }
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        // The request must load a Bitmap, since the resource is cast without a check.
        applyBitmap((Bitmap) resource);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    /**
     * Does the per-type success handling; being public, it can also be called with a bitmap
     * obtained elsewhere.
     */
    public void applyBitmap(Bitmap bitmap) {
        switch (this.type) {
            case 0:
                EffectSelectorFragment effectFragment = (EffectSelectorFragment) this.target;
                effectFragment.setLoading(false);
                // selectPosition receives index even when it is -1, before the check below.
                effectFragment.effectAdapter.selectPosition(this.index);
                effectFragment.alphaSeekBar.setVisibility(View.VISIBLE);
                if (this.index != -1) {
                    EffectItem effectItem = (EffectItem) effectFragment.effectItems.get(this.index);
                    EffectItemInfo itemInfo = effectItem.info;
                    // The alpha slider is restored from the item's saved progress, or set to 50
                    // when no item is chosen.
                    effectFragment.alphaSeekBar.setProgress(itemInfo.progress);
                } else {
                    effectFragment.alphaSeekBar.setProgress(50);
                }
                // Order matters here. The loaded bitmap goes to filterHelper and the original
                // image is set on the GPUImage. Only then is the filter attached and the filtered
                // result rendered into photoView.
                effectFragment.filterHelper.setBitmap(bitmap);
                effectFragment.resourceHelper.setImage(effectFragment.originalBitmap);
                effectFragment.resourceHelper.setFilter(effectFragment.filterHelper);
                EffectPhotoView photoView = effectFragment.photoView;
                jp.co.cyberagent.android.gpuimage.GPUImage processor = effectFragment.resourceHelper;
                photoView.setFilterBitmap(processor.getBitmapWithFilterApplied());
                return;
            case 1:
                OverlayEffectDialog overlayEffect = (OverlayEffectDialog) this.target;
                overlayEffect.blendModeAdapter.selectPosition(this.index);
                overlayEffect.opacitySeekBar.setVisibility(View.VISIBLE);
                if (this.index != -1) {
                    EffectItem blendItem = (EffectItem) overlayEffect.defaultItems.get(this.index);
                    EffectItemInfo blendInfo = blendItem.info;
                    // The item's stored mode becomes selectedMode and drives both the blend and
                    // the scroll of the mode list.
                    overlayEffect.selectedMode = (BlendMode) blendInfo.mode;
                    overlayEffect.opacitySeekBar.setProgress(blendInfo.progress);
                    OverlayEffectDialog.applyBlend(overlayEffect, overlayEffect.selectedMode, bitmap);
                    overlayEffect.scrollToMode(overlayEffect.selectedMode);
                } else {
                    // Without an item, OVERLAY is applied with progress 50, and selectedMode is
                    // left unchanged.
                    overlayEffect.opacitySeekBar.setProgress(50);
                    BlendMode defaultMode = BlendMode.OVERLAY;
                    OverlayEffectDialog.applyBlend(overlayEffect, defaultMode, bitmap);
                    overlayEffect.scrollToMode(defaultMode);
                }
                return;
            case 2:
                FrameDialogFragment loadingDialog = (FrameDialogFragment) this.target;
                loadingDialog.setLoadingState(false);
                loadingDialog.previewImage.setImageBitmap(bitmap);
                loadingDialog.itemAdapter.selectPosition(this.index);
                // The follow-up goes through post, so it runs on the UI thread after
                // headerLayout's queued messages, carrying this callback and the bitmap.
                loadingDialog.headerLayout.post(new TaskDispatcher(this, 12, bitmap));
                return;
            case 3:
                WingsDialogFragment wings = (WingsDialogFragment) this.target;
                // The bitmap is cached even when pendingBitmap is still null; in that case loading
                // stays on and nothing is shown here.
                wings.cachedBitmap = bitmap;
                // The preview needs both bitmaps before it can be shown
                if (wings.pendingBitmap != null) {
                    wings.setLoading(false);
                    wings.photoAdapter.selectPosition(this.index);
                    WingsDialogFragment.showPreview(wings, wings.pendingBitmap, wings.cachedBitmap);
                    return;
                }
                return;
            default:
                FrameHost frameHost = (FrameHost) this.target;
                ((CaseDispatcher) frameHost).collectBitmap(bitmap, this.index);
                return;
        }
    }
}
