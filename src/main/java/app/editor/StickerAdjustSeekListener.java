/*
 * Handles a seek bar in the background editor dialog, with behaviour set by the mode given at
 * construction. Modes 0 and 1 filter the background view by hue or saturation and zero a companion
 * seek bar. Mode 2 recolours the current sticker according to whichever adjustment panel is
 * visible. Other modes react only when a drag ends, by blurring the result bitmap in a background
 * task. Sticker adjustments treat 100 as neutral and use progress minus 100 as the signed amount.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import app.common.Interpolation;
import filter.ColorFilters;
import app.sticker.Sticker;

public final class StickerAdjustSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final BackgroundEditorDialog owner;

    public StickerAdjustSeekListener(BackgroundEditorDialog backgroundEditorDialog, int mode) {
        this.mode = mode;
        this.owner = backgroundEditorDialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BackgroundEditorDialog backgroundEditorDialog;
        int mode = this.mode;
        backgroundEditorDialog = this.owner;
        switch (mode) {
            case 0:
                // Zeroing seekThird resets the other background control whenever this one moves.
                backgroundEditorDialog.seekThird.setProgress(0);
                backgroundEditorDialog.backgroundView.setBgBackgroundFilter(ColorFilters.hueFilter(seekBar.getProgress()));
                return;
            case 1:
                backgroundEditorDialog.seekFourth.setProgress(0);
                backgroundEditorDialog.backgroundView.setBgBackgroundFilter(ColorFilters.saturationFilter(seekBar.getProgress()));
                return;
            case 2:
                // This flag is set before the null check, so a move with no current sticker still
                // sets it.
                backgroundEditorDialog.stickerPending = true;
                Sticker sticker = backgroundEditorDialog.backgroundView.getCurrentSticker();
                if (sticker != null) {
                    // Panels are tested in a fixed order, and the first visible one (visibility 0
                    // is View.VISIBLE) wins. With none visible, nothing changes.
                    if (backgroundEditorDialog.panelNone.getVisibility() == 0) {
                        // Alpha falls as progress rises: progress 0 keeps 255 and progress 100
                        // gives 155.
                        sticker.setAlpha(255 - progress);
                        return;
                    }
                    if (backgroundEditorDialog.panelSize.getVisibility() == 0) {
                        // Progress 150 adds +50 to red, green and blue. The clamp keeps the offset
                        // within ±100, and progress 100 leaves an identity matrix.
                        int shift = progress != 100 ? progress - 100 : 0;
                        ColorMatrix colorMatrix = new ColorMatrix();
                        float min = Math.min(100.0f, Math.max(-100.0f, shift));
                        if (min != 0.0f) {
                            colorMatrix.postConcat(new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, min, 0.0f, 1.0f,
                                    0.0f, 0.0f, min, 0.0f, 0.0f, 1.0f, 0.0f, min, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                                    0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
                        }
                        sticker.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                        return;
                    }
                    if (backgroundEditorDialog.panelRotate.getVisibility() == 0) {
                        float contrastShift = progress != 100 ? progress - 100 : 0;
                        ColorMatrix colorMatrix2 = new ColorMatrix();
                        // The contrast level is clamped to ±90 and truncated toward zero.
                        float level = (int) Math.min(90.0f, Math.max(-90.0f, contrastShift));
                        if (level != 0.0f) {
                            float scale;
                            // Negative levels scale linearly, so -50 gives -0.5. Positive levels
                            // read ColorFilters.contrastTable at that level.
                            if (level < 0.0f) {
                                scale = level / 100.0f;
                            } else {
                                float fraction = level % 1.0f;
                                double[] table = ColorFilters.contrastTable;
                                if (fraction == 0.0f) {
                                    scale = (float) table[(int) level];
                                } else {
                                    int index = (int) level;
                                    float upper = (float) table[index + 1] * fraction;
                                    scale = Interpolation.lerp(1.0f, fraction, (float) table[index], upper);
                                }
                            }
                            // factor is 1 + scale, and offset recentres the channels around
                            // mid-grey. Example: scale -0.5 gives contrast 127.5, factor 0.5 and
                            // offset 63.75.
                            float contrast = scale * 255.0f + 255.0f;
                            float factor = contrast / 255.0f;
                            float offset = (255.0f - contrast) * 0.5f;
                            colorMatrix2.postConcat(new ColorMatrix(new float[]{factor, 0.0f, 0.0f, 0.0f, offset, 0.0f, factor, 0.0f,
                                    0.0f, offset, 0.0f, 0.0f, factor, 0.0f, offset, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                                    0.0f, 0.0f, 1.0f}));
                        }
                        sticker.setColorFilter(new ColorMatrixColorFilter(colorMatrix2));
                        return;
                    }
                    if (backgroundEditorDialog.panelOpacity.getVisibility() != 0) {
                        if (backgroundEditorDialog.panelCustom.getVisibility() == 0) {
                            float brightnessShift = progress != 100 ? progress - 100 : 0;
                            ColorMatrix colorMatrix3 = new ColorMatrix();
                            // 120 is added before scaling, so progress 100 multiplies each channel
                            // by 1.2 and progress 0 by 0.2.
                            float brightness = brightnessShift + 120.0f;
                            if (brightness != 0.0f) {
                                float scale = brightness / 100.0f;
                                colorMatrix3.postConcat(new ColorMatrix(new float[]{scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
                            }
                            sticker.setColorFilter(new ColorMatrixColorFilter(colorMatrix3));
                            return;
                        }
                        if (backgroundEditorDialog.panelFlip.getVisibility() == 0) {
                            // Hue uses the same signed amount as the other sticker panels.
                            sticker.setColorFilter(ColorFilters.hueFilter(progress != 100 ? progress - 100 : 0));
                            return;
                        }
                        return;
                    }
                    // Reached when panelOpacity is visible, and it applies saturation with the
                    // signed amount.
                    sticker.setColorFilter(ColorFilters.saturationFilter(progress != 100 ? progress - 100 : 0));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Modes 0 to 2 act live in onProgressChanged. Any other mode blurs only when the drag
        // ends, so one blur runs per drag.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                int progress = seekBar.getProgress();
                BackgroundEditorDialog backgroundEditorDialog = this.owner;
                Bitmap bitmap = backgroundEditorDialog.resultBitmap;
                // Nothing happens unless a non-recycled result bitmap with positive size exists.
                if (bitmap == null || bitmap.isRecycled() || backgroundEditorDialog.resultBitmap.getWidth() <= 0 || backgroundEditorDialog.resultBitmap.getHeight() <= 0) {
                    return;
                }
                // Any nonzero progress starts a blur task, while progress 0 restores the unblurred
                // result bitmap directly.
                if (progress != 0) {
                    new BlurBitmapTask(backgroundEditorDialog, progress, 0).execute(null);
                    return;
                } else {
                    backgroundEditorDialog.backgroundView.setBgBackgroundBitmap(backgroundEditorDialog.resultBitmap);
                    return;
                }
        }
    }
}
