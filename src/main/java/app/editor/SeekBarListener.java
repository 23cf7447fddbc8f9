/*
 * Applies seek bar changes to many editor screens, casting target according to type.
 * onProgressChanged makes the updates that follow the finger while dragging: scale, alpha,
 * margins, brush size, and collage corner, spacing and border. onStopTrackingTouch does the work
 * that waits for release: background blur for type 4, background tasks for types 8 and 9, and
 * collage blur. A type with no case in one method returns there without doing anything. Any type
 * outside 0 to 11 is treated as a CollageActivity whose bars are told apart by view id.
 */
package app.editor;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import app.util.BitmapScaler;
import collage.CollageRenderer;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.functions.mosaic.MosaicView;
import com.privotra.photoeditor.remover.screen.CollageActivity;

// Shared seek bar listener; the type selects which screen the target is
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final Object target;

    public SeekBarListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                // Progress 0 keeps natural size and each 50 steps adds 1.0, so 25 gives 1.5; both
                // drip views scale together on both axes.
                float scale = 1.0f + (progress / 50f);
                ArtDialogFragment artDialog = (ArtDialogFragment) this.target;
                artDialog.backDrip.setScaleX(scale);
                artDialog.frontDrip.setScaleX(scale);
                artDialog.backDrip.setScaleY(scale);
                artDialog.frontDrip.setScaleY(scale);
                return;
            case 1:
                EffectSelectorFragment effectSelector = (EffectSelectorFragment) this.target;
                // Raw progress goes straight to the view as its opacity value.
                effectSelector.photoView.setOpacityFilterBitmap(progress);
                return;
            case 2:
                OverlayEffectDialog overlay = (OverlayEffectDialog) this.target;
                overlay.effectPhotoView.setOpacityFilterBitmap(progress);
                return;
            case 3:
                FrameMagicFragment timelapse = (FrameMagicFragment) this.target;
                timelapse.frameView.setProgressModeSky(progress);
                return;
            // Type 4 changes nothing while dragging; its blur is applied in onStopTrackingTouch.
            case 4:
                return;
            case 5:
                ColorMaskDialogFragment colorMask = (ColorMaskDialogFragment) this.target;
                // Alpha is inverted so that progress 0 is fully opaque; progress 55 gives alpha
                // 200.
                colorMask.resultView.setImageAlpha(255 - progress);
                return;
            case 6:
                MosaicDialogFragment mosaicDialog = (MosaicDialogFragment) this.target;
                // After the brush size changes, the current path is replaced and the drawing flag
                // cleared, so no stroke in progress carries over. Both paints are then rebuilt
                // using mosaicView.strokeWidth.
                mosaicDialog.mosaicView.setBrushBitmapSize(progress);
                MosaicView mosaicView = mosaicDialog.mosaicView;
                mosaicView.path = new Path();
                mosaicView.isDrawing = false;
                mosaicView.erasePaint.setAntiAlias(true);
                mosaicView.erasePaint.setDither(true);
                mosaicView.erasePaint.setStyle(Paint.Style.FILL);
                mosaicView.erasePaint.setStrokeJoin(Paint.Join.ROUND);
                mosaicView.erasePaint.setStrokeCap(Paint.Cap.ROUND);
                mosaicView.erasePaint.setStrokeWidth(mosaicView.strokeWidth);
                // erasePaint uses DST_OUT with a blur mask, so its strokes remove the pixels under
                // them with soft edges; the last setStyle call wins, leaving both paints as
                // strokes.
                mosaicView.erasePaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
                mosaicView.erasePaint.setStrokeWidth(mosaicView.strokeWidth);
                mosaicView.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                mosaicView.erasePaint.setStyle(Paint.Style.STROKE);
                mosaicView.drawPaint.setAntiAlias(true);
                mosaicView.drawPaint.setDither(true);
                mosaicView.drawPaint.setStyle(Paint.Style.FILL);
                mosaicView.drawPaint.setStrokeJoin(Paint.Join.ROUND);
                mosaicView.drawPaint.setStrokeCap(Paint.Cap.ROUND);
                mosaicView.drawPaint.setStrokeWidth(mosaicView.strokeWidth);
                // SRC_OVER makes drawPaint paint normally over existing pixels.
                mosaicView.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                mosaicView.drawPaint.setStyle(Paint.Style.STROKE);
                mosaicView.drawPaint.setStrokeWidth(mosaicView.strokeWidth);
                mosaicView.invalidate();
                return;
            case 7:
                BackgroundEditorFragment editorFragment = (BackgroundEditorFragment) this.target;
                // Progress goes through BitmapScaler.dpToPx and the result is used as all four
                // margins; the cast requires previewImage's parent to be a FrameLayout.
                int margin = BitmapScaler.dpToPx(editorFragment.activity, progress);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editorFragment.previewImage.getLayoutParams();
                layoutParams.setMargins(margin, margin, margin, margin);
                editorFragment.previewImage.setLayoutParams(layoutParams);
                String labelText = String.valueOf(progress);
                editorFragment.progressLabel.setText(labelText);
                return;
            case 8:
            case 9:
                return;
            case 10:
                ResourceDialogFragment resourceDialog = (ResourceDialogFragment) this.target;
                // One listener serves two seek bars here, so the bar is identified by reference;
                // each bar inverts progress into an image alpha, and sizeSeekBar fades frameImage.
                if (seekBar == resourceDialog.alphaSeekBar) {
                    resourceDialog.overlayImage.setImageAlpha(255 - progress);
                }
                if (seekBar == resourceDialog.sizeSeekBar) {
                    resourceDialog.frameImage.setImageAlpha(255 - progress);
                }
                return;
            case 11:
                WingsDialogFragment wingsDialog = (WingsDialogFragment) this.target;
                View beforeView = wingsDialog.beforeView;
                // Both views must exist; progress is scaled by 0.01, so 40 gives alpha 0.4 on
                // both.
                if (beforeView != null && wingsDialog.afterView != null) {
                    beforeView.setAlpha(progress * 0.01f);
                    wingsDialog.afterView.setAlpha(progress * 0.01f);
                }
                return;
            default:
                // Any other type targets a CollageActivity and picks the property by the bar's id;
                // a null collageView makes the change do nothing.
                int id = seekBar.getId();
                if (id == R.id.sbRound) {
                    CollageRenderer collageRenderer = ((CollageActivity) this.target).collageView;
                    if (collageRenderer != null) {
                        collageRenderer.setCornerRadius(progress);
                        return;
                    }
                    return;
                } else if (id == R.id.sbSpace) {
                    CollageRenderer collageRenderer2 = ((CollageActivity) this.target).collageView;
                    if (collageRenderer2 != null) {
                        collageRenderer2.setPathPadding(progress);
                        return;
                    }
                    return;
                } else if (id == R.id.sbBorder) {
                    CollageRenderer collageRenderer3 = ((CollageActivity) this.target).collageView;
                    if (collageRenderer3 != null) {
                        // Only the width comes from progress; currentBorder is passed back
                        // unchanged.
                        collageRenderer3.updateBorder(progress, collageRenderer3.currentBorder);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            case 4:
                FrameMagicDialogFragment frameDialog = (FrameMagicDialogFragment) this.target;
                // Blur is applied once, with the final progress, when the finger lifts.
                frameDialog.pipView.setBitmapBackgroundBlur(seekBar.getProgress());
                return;
            case 5:
            case 6:
            case 7:
                return;
            case 8:
                ImageAdjustDialog adjustDialog = (ImageAdjustDialog) this.target;
                // A new LoadBitmapTask is created for each release and given the final progress.
                LoadBitmapTask loadBitmapTask = new LoadBitmapTask(adjustDialog);
                int saturation = seekBar.getProgress();
                loadBitmapTask.execute(saturation);
                return;
            case 9:
                SmoothDialogFragment smoothDialog = (SmoothDialogFragment) this.target;
                // Zero is raised to 1, so smoothStrength is never 0; a value of 7 stays 7.
                if (seekBar.getProgress() == 0) {
                    smoothDialog.smoothStrength = 1;
                } else {
                    smoothDialog.smoothStrength = seekBar.getProgress();
                }
                // The smoothing then runs through a new BitmapWorker bound to this dialog.
                new BitmapWorker(smoothDialog, 15).execute(null);
                return;
            case 10:
                return;
            case 11:
                return;
            default:
                if (seekBar.getId() == R.id.sb_blur) {
                    float blurProgress = seekBar.getProgress();
                    // Blur is clamped to 0..10 before the int cast, so progress 14 becomes 10.
                    if (blurProgress > 10.0f) {
                        blurProgress = 10.0f;
                    }
                    if (blurProgress < 0.0f) {
                        blurProgress = 0.0f;
                    }
                    ((CollageActivity) this.target).collageView.setBlurBitmap((int) blurProgress);
                    return;
                }
                return;
        }
    }
}
