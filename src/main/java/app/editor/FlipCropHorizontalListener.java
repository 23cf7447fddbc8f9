/*
 * Click handler that mirrors the crop image horizontally by negating the crop view's flipX factor.
 * It then calls updateMatrix and invalidate so the view redraws, and a second click restores the
 * original orientation.
 */
package app.editor;

import android.view.View;

import com.privotra.views.simplecropview.SimpleCropImageView;

public final class FlipCropHorizontalListener implements View.OnClickListener {

    public final CropDialogFragment fragment;

    public FlipCropHorizontalListener(CropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SimpleCropImageView cropView = this.fragment.cropView;
        cropView.flipX *= -1;
        cropView.updateMatrix();
        cropView.invalidate();
    }
}
