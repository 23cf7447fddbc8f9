package app.touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.privotra.photoeditor.remover.functions.overlay.EffectPhotoView;

import app.editor.EffectSelectorFragment;
import app.editor.FilterDialog;
import app.editor.ImageAdjustDialog;
import app.editor.OverlayEffectDialog;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The editor dialogs' compare buttons, merged into one touch listener; id picks the dialog (1
 * filters, 2 effects, 3 overlays, 4 adjustments). While the button is held the picture is shown
 * without the edit; on release the edit comes back.
 */
public final class ImageTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int id;
    /** The filter taken off the filter preview while the button is held. */
    private GPUImageFilter heldFilter;
    /** The opacity of the effect or overlay while the button is held. */
    private int heldOpacity = -1;

    public ImageTouchListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                showOriginal(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showOriginal(false);
                return true;
            default:
                return true;
        }
    }

    private void showOriginal(boolean original) {
        switch (this.id) {
            case 1: {
                FilterDialog dialog = (FilterDialog) this.owner;
                if (original) {
                    this.heldFilter = dialog.gpuImageView.getFilter();
                    dialog.gpuImageView.setFilter(new GPUImageFilter());
                } else if (this.heldFilter != null) {
                    dialog.gpuImageView.setFilter(this.heldFilter);
                    this.heldFilter = null;
                }
                return;
            }
            case 2:
                hideEffect(((EffectSelectorFragment) this.owner).photoView, original);
                return;
            case 3:
                hideEffect(((OverlayEffectDialog) this.owner).effectPhotoView, original);
                return;
            default: {
                // The edited picture lies over the original.
                ImageAdjustDialog dialog = (ImageAdjustDialog) this.owner;
                dialog.topImage.setVisibility(original ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    private void hideEffect(EffectPhotoView photoView, boolean original) {
        if (photoView == null) {
            return;
        }
        if (original) {
            this.heldOpacity = photoView.opacity;
            photoView.setOpacityFilterBitmap(0);
        } else if (this.heldOpacity >= 0) {
            photoView.setOpacityFilterBitmap(this.heldOpacity);
            this.heldOpacity = -1;
        }
    }
}
