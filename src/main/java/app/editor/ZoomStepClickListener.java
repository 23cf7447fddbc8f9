package app.editor;

import android.view.View;

/**
 * Resets the splash view's scale and recomputes its brush size from the size seek bar.
 */
public final class ZoomStepClickListener implements View.OnClickListener {

    public final SplashEditDialog dialog;

    public ZoomStepClickListener(SplashEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SplashEditDialog d = this.dialog;
        d.splashView.scale = 1.0f;
        // Brush size is seek bar progress plus 10, divided by scale; with scale just set to 1,
        // progress 20 gives 30.
        d.splashView.brushSize = (float) (SplashEditDialog.sizeSeekBar.getProgress() + 10) / d.splashView.scale;
        d.splashView.updateBrush();
        d.splashView.redraw();
    }
}
