package app.editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;

import app.animation.AnimationCallback;

/**
 * Animation callbacks for BodyEditFragment. kind 0 grows a circle over undoBitmap. Any other kind
 * stretches the strip between cropTop and cropTop + cropHeight.
 */
public final class RevealAnimationCallback implements AnimationCallback {
    public final int kind;
    public final BodyEditFragment target;
    public RevealAnimationCallback(BodyEditFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStart() {
        switch (kind) {

            case 0: {
                // undoBitmap must not be null. A recycled one is replaced by a fresh copy of
                // workBitmap.
                if (target.undoBitmap.isRecycled()) {
                    target.undoBitmap = target.workBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
                // Touch input stays off during the animation, and onEnd restores it.
                target.editImageView.setOnTouchInterface(null);
                break;
            }

            default:
                target.editImageView.setOnTouchInterface(null);
                // The first run slices workBitmap into an upper strip (cropPadding to cropTop), a
                // middle strip and a lower strip. It also saves the current geometry into spare,
                // unusedInt and lineWidth.
                if (!target.hasPendingBitmap) {
                    target.hasPendingBitmap = true;
                    // scratchCount scales progress in onUpdate. For example, cropHeight 200 gives
                    // 20.
                    target.scratchCount = Math.round(target.cropHeight * 0.1f);
                    if (target.cropTop > target.cropPadding) {
                        // createBitmap throws if the rectangle leaves workBitmap, so workBitmap
                        // must be at least as wide as sourceBitmap.
                        target.overlayBitmap = Bitmap.createBitmap(target.workBitmap, 0, target.cropPadding, BodyEditFragment.sourceBitmap.getWidth(), target.cropTop - target.cropPadding);
                        target.topHandle.setVisibility(View.VISIBLE);
                    } else {
                        target.overlayBitmap = null;
                        target.topHandle.setVisibility(View.GONE);
                    }

                    target.tempBitmap = Bitmap.createBitmap(target.workBitmap, 0, target.cropTop, BodyEditFragment.sourceBitmap.getWidth(), target.cropHeight);

                    // Lower strip height is workBitmap height - cropTop - cropHeight -
                    // cropPadding. The strip is only created when this is positive.
                    if ((target.workBitmap.getHeight() - target.cropTop - target.cropHeight) - target.cropPadding > 0) {
                        target.secondaryBitmap = Bitmap.createBitmap(target.workBitmap, 0, target.cropTop + target.cropHeight, BodyEditFragment.sourceBitmap.getWidth(), (target.workBitmap.getHeight() - target.cropTop - target.cropHeight) - target.cropPadding);
                        target.thirdStrip.setVisibility(View.VISIBLE);
                    } else {
                        target.secondaryBitmap = null;
                        target.thirdStrip.setVisibility(View.GONE);
                    }

                    // tempBitmap keeps the unscaled middle strip. maskBitmap is the copy that
                    // onUpdate replaces on every frame.
                    target.maskBitmap = Bitmap.createBitmap(target.workBitmap, 0, target.cropTop, BodyEditFragment.sourceBitmap.getWidth(), target.cropHeight);
                    target.topHandle.setImageBitmap(target.overlayBitmap);
                    target.middleImage.setImageBitmap(target.tempBitmap);
                    target.thirdStrip.setImageBitmap(target.secondaryBitmap);

                    target.spare = target.cropPadding;
                    target.unusedInt = target.cropHeight;
                    target.lineWidth = target.cropTop;
                } else {
                    // Swap spare/cropPadding, lineWidth/cropTop, unusedInt/cropHeight
                    int swap = target.cropPadding;
                    target.cropPadding = target.spare;
                    target.spare = swap;

                    swap = target.cropTop;
                    target.cropTop = target.lineWidth;
                    target.lineWidth = swap;

                    swap = target.cropHeight;
                    target.cropHeight = target.unusedInt;
                    target.unusedInt = swap;
                }
                // workCanvas is cleared while the strips are shown in stripContainer.
                target.workCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                target.stretchSelector.setVisibility(View.INVISIBLE);
                target.stripContainer.setVisibility(View.VISIBLE);
                target.stripContainer.requestLayout();
        }
    }

    @Override
    public final void onEnd() {
        switch (kind) {
            case 0: {
                target.workCanvas.drawBitmap(target.undoBitmap, 0.0f, 0.0f, null);
                if (!target.retainUndoBitmap) {
                    target.undoBitmap.recycle();
                    target.undoButton.setVisibility(View.VISIBLE);
                }
                target.editImageView.invalidate();
                target.editImageView.setOnTouchInterface(target);
                break;
            }

            default:
                target.editImageView.setOnTouchInterface(target);
                target.workCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                if (target.overlayBitmap != null) {
                    // The strips are redrawn at the saved geometry. The lower strip sits directly
                    // under the stretched middle at lineWidth + unusedInt.
                    target.workCanvas.drawBitmap(target.overlayBitmap, 0.0f, target.spare, null);
                }
                target.workCanvas.drawBitmap(target.maskBitmap, 0.0f, target.lineWidth, null);
                if (target.secondaryBitmap != null) {
                    target.workCanvas.drawBitmap(target.secondaryBitmap, 0.0f, target.lineWidth + target.unusedInt, null);
                }
                // If the saved geometry equals the live one, the strips are released and the
                // slider is reset. Otherwise the swap makes the new geometry live.
                if (target.lineWidth == target.cropTop && target.unusedInt == target.cropHeight) {
                    target.hasPendingBitmap = false;
                    target.sliderValue = 0;
                    if (target.overlayBitmap != null) {
                        target.overlayBitmap.recycle();
                    }
                    target.tempBitmap.recycle();
                    target.maskBitmap.recycle();
                    if (target.secondaryBitmap != null) {
                        target.secondaryBitmap.recycle();
                    }
                } else {
                    // Swap spare/cropPadding, lineWidth/cropTop, unusedInt/cropHeight
                    int swap = target.cropPadding;
                    target.cropPadding = target.spare;
                    target.spare = swap;

                    swap = target.cropTop;
                    target.cropTop = target.lineWidth;
                    target.lineWidth = swap;

                    swap = target.cropHeight;
                    target.cropHeight = target.unusedInt;
                    target.unusedInt = swap;

                    // Example: minScale 0.5, cropTop 400, imageOffsetY 20 and handleOffset 10 give
                    // 0.5*400 + 20 - 10 = 210.
                    target.stretchSelector.setTranslationY(target.editImageView.getCalculatedMinScale() * target.cropTop + target.imageOffsetY - target.handleOffset);
                    ViewGroup.LayoutParams layoutParams = target.stretchArea.getLayoutParams();
                    layoutParams.height = (int) (target.editImageView.getCalculatedMinScale() * target.cropHeight);
                    target.stretchArea.requestLayout();
                }
                target.strengthSeekBar.setProgress(target.sliderValue);
                target.editImageView.invalidate();
                target.stretchSelector.setVisibility(View.VISIBLE);
                target.stripContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onUpdate(long progress) {
        switch (kind) {
            case 0: {
                // The radius is pixelsPerCell*3*(1 + progress/50). At progress 50 it is
                // 6*pixelsPerCell.
                float drawIndex = progress / 50f;
                // undoBitmap is redrawn first, so each frame shows a single circle.
                target.workCanvas.drawBitmap(target.undoBitmap, 0.0f, 0.0f, null);
                target.brushRadius = (int)((((float)target.pixelsPerCell) * 3.0f) * (1f + drawIndex));
                target.workCanvas.drawCircle((float)(BodyEditFragment.sourceBitmap.getWidth() / 2),
                        (float)(BodyEditFragment.sourceBitmap.getHeight() / 2), (float) target.brushRadius, target.brushPaint);
                break;
            }
            default:
                if (target.hasPendingBitmap) {
                    int elapsed = (int)progress;
                    // Integer result. Example: progress 25 with scratchCount 20 gives 10. The
                    // middle grows by 2x this value and its top moves up by x.
                    int elapsedScaleIndex = (int)(elapsed * target.scratchCount / 50);
                    // Shrinking stops before the middle would fall below 2*touchTolerance. Growing
                    // stops once the index passes cropPadding, which keeps spare at zero or above.
                    if ((elapsedScaleIndex <= 0 && (2 * elapsedScaleIndex) + target.cropHeight >= target.touchTolerance * 2)
                            || (target.cropPadding >= elapsedScaleIndex && elapsedScaleIndex > 0)) {
                        target.spare = target.cropPadding - elapsedScaleIndex;
                        target.lineWidth = target.cropTop - elapsedScaleIndex;
                        target.unusedInt = elapsedScaleIndex * 2 + target.cropHeight;
                        target.maskBitmap.recycle();
                        target.sliderValue = elapsed;
                        target.maskBitmap = null;
                        // A height of 0 or less leaves maskBitmap null, and middleImage then shows
                        // nothing.
                        if (target.unusedInt > 0) {
                            target.maskBitmap = Bitmap.createScaledBitmap(target.tempBitmap, BodyEditFragment.sourceBitmap.getWidth(), target.unusedInt, true);
                        }
                        target.middleImage.setImageBitmap(target.maskBitmap);
                    }
                }
        }
    }
}
