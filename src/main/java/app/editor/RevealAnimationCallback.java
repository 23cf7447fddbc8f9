package app.editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;

import app.animation.AnimationCallback;

/**
 * Animation callbacks for BodyEditFragment. kind 0 grows a circle over undoBitmap. Any other kind
 * stretches the strip between paddingHeight and paddingHeight + heightCrop.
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
                // bitmap.
                if (target.undoBitmap.isRecycled()) {
                    target.undoBitmap = target.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
                // Touch input stays off during the animation, and onEnd restores it.
                target.scaleImage.setOnTouchInterface(null);
                break;
            }

            default:
                target.scaleImage.setOnTouchInterface(null);
                // The first run slices bitmap into an upper strip (widthImage to paddingHeight), a
                // middle strip and a lower strip. It also saves the current geometry into mwidthEdit,
                // mheightEdit and mradiusEdit.
                if (!target.hasPendingBitmap) {
                    target.hasPendingBitmap = true;
                    // strengthing scales progress in onUpdate. For example, heightCrop 200 gives
                    // 20.
                    target.strengthing = Math.round(target.heightCrop * 0.1f);
                    if (target.paddingHeight > target.widthImage) {
                        // createBitmap throws if the rectangle leaves bitmap, so bitmap
                        // must be at least as wide as sourceBitmap.
                        target.lastBitmap = Bitmap.createBitmap(target.bitmap, 0, target.widthImage, BodyEditFragment.sourceBitmap.getWidth(), target.paddingHeight - target.widthImage);
                        target.ivTop.setVisibility(View.VISIBLE);
                    } else {
                        target.lastBitmap = null;
                        target.ivTop.setVisibility(View.GONE);
                    }

                    target.tempBitmap = Bitmap.createBitmap(target.bitmap, 0, target.paddingHeight, BodyEditFragment.sourceBitmap.getWidth(), target.heightCrop);

                    // Lower strip height is bitmap height - paddingHeight - heightCrop -
                    // widthImage. The strip is only created when this is positive.
                    if ((target.bitmap.getHeight() - target.paddingHeight - target.heightCrop) - target.widthImage > 0) {
                        target.frontBitmap = Bitmap.createBitmap(target.bitmap, 0, target.paddingHeight + target.heightCrop, BodyEditFragment.sourceBitmap.getWidth(), (target.bitmap.getHeight() - target.paddingHeight - target.heightCrop) - target.widthImage);
                        target.ivBottom.setVisibility(View.VISIBLE);
                    } else {
                        target.frontBitmap = null;
                        target.ivBottom.setVisibility(View.GONE);
                    }

                    // tempBitmap keeps the unscaled middle strip. bitmap2 is the copy that
                    // onUpdate replaces on every frame.
                    target.bitmap2 = Bitmap.createBitmap(target.bitmap, 0, target.paddingHeight, BodyEditFragment.sourceBitmap.getWidth(), target.heightCrop);
                    target.ivTop.setImageBitmap(target.lastBitmap);
                    target.ivMiddle.setImageBitmap(target.tempBitmap);
                    target.ivBottom.setImageBitmap(target.frontBitmap);

                    target.mwidthEdit = target.widthImage;
                    target.mheightEdit = target.heightCrop;
                    target.mradiusEdit = target.paddingHeight;
                } else {
                    // Swap mwidthEdit/widthImage, mradiusEdit/paddingHeight, mheightEdit/heightCrop
                    int swap = target.widthImage;
                    target.widthImage = target.mwidthEdit;
                    target.mwidthEdit = swap;

                    swap = target.paddingHeight;
                    target.paddingHeight = target.mradiusEdit;
                    target.mradiusEdit = swap;

                    swap = target.heightCrop;
                    target.heightCrop = target.mheightEdit;
                    target.mheightEdit = swap;
                }
                // canvas is cleared while the strips are shown in llCorner.
                target.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                target.clCropRect.setVisibility(View.INVISIBLE);
                target.llCorner.setVisibility(View.VISIBLE);
                target.llCorner.requestLayout();
        }
    }

    @Override
    public final void onEnd() {
        switch (kind) {
            case 0: {
                target.canvas.drawBitmap(target.undoBitmap, 0.0f, 0.0f, null);
                if (!target.isTouched) {
                    target.undoBitmap.recycle();
                    target.ivMainTouch.setVisibility(View.VISIBLE);
                }
                target.scaleImage.invalidate();
                target.scaleImage.setOnTouchInterface(target);
                break;
            }

            default:
                target.scaleImage.setOnTouchInterface(target);
                target.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                if (target.lastBitmap != null) {
                    // The strips are redrawn at the saved geometry. The lower strip sits directly
                    // under the stretched middle at mradiusEdit + mheightEdit.
                    target.canvas.drawBitmap(target.lastBitmap, 0.0f, target.mwidthEdit, null);
                }
                target.canvas.drawBitmap(target.bitmap2, 0.0f, target.mradiusEdit, null);
                if (target.frontBitmap != null) {
                    target.canvas.drawBitmap(target.frontBitmap, 0.0f, target.mradiusEdit + target.mheightEdit, null);
                }
                // If the saved geometry equals the live one, the strips are released and the
                // slider is reset. Otherwise the swap makes the new geometry live.
                if (target.mradiusEdit == target.paddingHeight && target.mheightEdit == target.heightCrop) {
                    target.hasPendingBitmap = false;
                    target.sliderValue = 0;
                    if (target.lastBitmap != null) {
                        target.lastBitmap.recycle();
                    }
                    target.tempBitmap.recycle();
                    target.bitmap2.recycle();
                    if (target.frontBitmap != null) {
                        target.frontBitmap.recycle();
                    }
                } else {
                    // Swap mwidthEdit/widthImage, mradiusEdit/paddingHeight, mheightEdit/heightCrop
                    int swap = target.widthImage;
                    target.widthImage = target.mwidthEdit;
                    target.mwidthEdit = swap;

                    swap = target.paddingHeight;
                    target.paddingHeight = target.mradiusEdit;
                    target.mradiusEdit = swap;

                    swap = target.heightCrop;
                    target.heightCrop = target.mheightEdit;
                    target.mheightEdit = swap;

                    // Example: minScale 0.5, paddingHeight 400, paddingHeightV2 20 and heightImage 10 give
                    // 0.5*400 + 20 - 10 = 210.
                    target.clCropRect.setTranslationY(target.scaleImage.getCalculatedMinScale() * target.paddingHeight + target.paddingHeightV2 - target.heightImage);
                    ViewGroup.LayoutParams layoutParams = target.ivtopRect.getLayoutParams();
                    layoutParams.height = (int) (target.scaleImage.getCalculatedMinScale() * target.heightCrop);
                    target.ivtopRect.requestLayout();
                }
                target.seekBar.setProgress(target.sliderValue);
                target.scaleImage.invalidate();
                target.clCropRect.setVisibility(View.VISIBLE);
                target.llCorner.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onUpdate(long progress) {
        switch (kind) {
            case 0: {
                // The radius is distance*3*(1 + progress/50). At progress 50 it is
                // 6*distance.
                float drawIndex = progress / 50f;
                // undoBitmap is redrawn first, so each frame shows a single circle.
                target.canvas.drawBitmap(target.undoBitmap, 0.0f, 0.0f, null);
                target.mRadius = (int)((((float)target.distance) * 3.0f) * (1f + drawIndex));
                target.canvas.drawCircle((float)(BodyEditFragment.sourceBitmap.getWidth() / 2),
                        (float)(BodyEditFragment.sourceBitmap.getHeight() / 2), (float) target.mRadius, target.paintCircle);
                break;
            }
            default:
                if (target.hasPendingBitmap) {
                    int elapsed = (int)progress;
                    // Integer result. Example: progress 25 with strengthing 20 gives 10. The
                    // middle grows by 2x this value and its top moves up by x.
                    int elapsedScaleIndex = (int)(elapsed * target.strengthing / 50);
                    // Shrinking stops before the middle would fall below 2*touchTolerance. Growing
                    // stops once the index passes widthImage, which keeps mwidthEdit at zero or above.
                    if ((elapsedScaleIndex <= 0 && (2 * elapsedScaleIndex) + target.heightCrop >= target.touchTolerance * 2)
                            || (target.widthImage >= elapsedScaleIndex && elapsedScaleIndex > 0)) {
                        target.mwidthEdit = target.widthImage - elapsedScaleIndex;
                        target.mradiusEdit = target.paddingHeight - elapsedScaleIndex;
                        target.mheightEdit = elapsedScaleIndex * 2 + target.heightCrop;
                        target.bitmap2.recycle();
                        target.sliderValue = elapsed;
                        target.bitmap2 = null;
                        // A height of 0 or less leaves bitmap2 null, and ivMiddle then shows
                        // nothing.
                        if (target.mheightEdit > 0) {
                            target.bitmap2 = Bitmap.createScaledBitmap(target.tempBitmap, BodyEditFragment.sourceBitmap.getWidth(), target.mheightEdit, true);
                        }
                        target.ivMiddle.setImageBitmap(target.bitmap2);
                    }
                }
        }
    }
}
