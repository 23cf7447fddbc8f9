/*
 * Glide target that delivers a loaded bitmap to one of three screens, picked by actionId: 0 a
 * FrameMagicFragment, 1 a ResourceDialogFragment, any other value a TemplateActivity. Each
 * callback casts target to the matching type, so actionId and target must agree or a
 * ClassCastException is thrown. On failure each variant clears its loading state, and the template
 * variant also shows a cannot-retrieve toast. A successful load for id 0 goes to applyBitmap2;
 * every other id goes to applyBitmap, which switches on actionId a second time.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import state.ShapeState;
import app.remover.Logger;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.privotra.photoeditor.remover.screen.TemplateActivity;
import collage.CollageView;
import collage.ShapeCell;
import com.privotra.photoeditor.remover.R;

public final class BitmapTarget extends CustomTarget {

    public final Object target;
    public final int actionId;

    public BitmapTarget(Object target, int actionId) {
        super();
        this.actionId = actionId;

        this.target = target;
    }

        /**
         * Accepts the bitmap when either side is at least 100 px. For example, 80x120 passes on
         * its height, while 80x90 is dropped without any further call.
         */
        public final void applyBitmap2(Bitmap bitmap) {
            FrameMagicFragment fragment = (FrameMagicFragment) this.target;
            if (bitmap.getWidth() >= 100 || bitmap.getHeight() >= 100) {
                    fragment.processedBitmap = bitmap;
                    fragment.setLoading(false);
                    // The bitmap is stored and loading is cleared before segmentImage runs on it.
                    fragment.segmentImage(bitmap);
            }
        }

        @Override
        public final void onLoadFailed(Drawable errorDrawable) {
                switch (this.actionId) {
                    case 0:
                        ((FrameMagicFragment) this.target).setLoading(false);
                        break;
                    case 1:
                        ((ResourceDialogFragment) this.target).setLoading(false);
                        break;
                    default:
                        TemplateActivity templateActivity = (TemplateActivity) this.target;
                        templateActivity.setLoading(false);
                        Logger.showToast(templateActivity.getApplicationContext(), templateActivity.getString(R.string.cannot_retrieve_selected_image));
                        break;
                }
            }

        @Override
        public final void onResourceReady(Object obj, Transition transition) {
                switch (this.actionId) {
                    case 0:
                        applyBitmap2((Bitmap) obj);
                        break;
                    case 1:
                        applyBitmap((Bitmap) obj);
                        break;
                    default:
                        applyBitmap((Bitmap) obj);
                        break;
                }
            }

        @Override
        public final void onLoadCleared(Drawable placeholder) {
        }

    public final void applyBitmap(Bitmap bitmap) {
            switch (this.actionId) {
                case 1:
                    ResourceDialogFragment resourceDialogFragment = (ResourceDialogFragment) this.target;
                    resourceDialogFragment.setLoading(false);
                    resourceDialogFragment.overlayImage.setImageBitmap(bitmap);
                    break;
                default:
                    TemplateActivity template = (TemplateActivity) this.target;
                    template.setLoading(false);
                    // The selected shape index must lie in 0..size-1. With three bitmaps, indexes
                    // 0 to 2 are accepted, while -1 and anything from 3 up are skipped entirely.
                    if (template.collageView.getShapeIndex() != -1 && template.collageView.getShapeIndex() <= template.bitmapList.size() - 1) {
                        template.bitmapList.set(template.collageView.getShapeIndex(), bitmap);
                        CollageView collageView = template.collageView;
                        ShapeState shapeState = collageView.shapeState;
                        // The cell to update is picked by selectedIndex, while the list slot uses
                        // getShapeIndex(). Without shapeState only the list is changed before the
                        // redraw.
                        if (shapeState != null) {
                            ((ShapeCell[]) shapeState.cells)[collageView.selectedIndex].setBitmap(bitmap);

                        }
                        collageView.invalidate();
                    }
                    break;
            }
        }
}
