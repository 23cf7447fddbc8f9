/*
 * Resets the BlurView's zoom to 1, recomputes the brush size and preview ratio for that scale, and
 * reapplies the scale and matrix.
 */
package app.editor;

import android.view.View;

/**
 * Listener đặt lại tỉ lệ và kích thước brush của blur
 */
public final class BlurRadiusClickListener implements View.OnClickListener {

    public final BlurDialogFragment dialog;

    public BlurRadiusClickListener(BlurDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.blurView.scale = 1f;
        // With scale 1 this is progress plus 10; progress 30 gives a brush size of 40.
        dialog.blurView.brushSize = (dialog.sizeSeekBar.getProgress() + 10) / dialog.blurView.scale;
        dialog.brushView.setShapeRadiusRatio(
                (dialog.sizeSeekBar.getProgress() + 10) / dialog.blurView.scale
        );
        dialog.blurView.applyScale();
        dialog.blurView.updateMatrix();
    }
}
