/*
 * Handles clicks in the photo picker, with two roles chosen by kind. Kind 0 toggles the album list
 * popup along with an icon and an overlay view. Any other kind removes a selected photo and its
 * view from selectedPhotosContainer.
 */
package app.photoeditor.callbacks;

import android.view.View;
import android.widget.ImageView;

import u6.PhotoItem;

import com.privotra.photoeditor.remover.screen.PickerPhotoActivity;

public final class PickerClickListener implements View.OnClickListener {

    public final int kind;
    public final PickerPhotoActivity activity;
    public final Object tag;
    public final View view;

    public PickerClickListener(PickerPhotoActivity activity, Object tag, View view, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.tag = tag;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
        case 0:
            ImageView selectedTextView = (ImageView) tag;

            // Closing sets the same icon and hides the overlay, just as PopupDismissListener does.
            // Opening is skipped while the activity is finishing, and the popup height is updated
            // before show.
            if (activity.listPopupWindow.isShowing()) {
                activity.listPopupWindow.dismiss();
                selectedTextView.setImageResource(2131231707);
                view.setVisibility(android.view.View.GONE);
            } else if (!activity.isFinishing()) {
                view.setVisibility(android.view.View.VISIBLE);
                activity.updatePopupHeight();
                selectedTextView.setImageResource(2131231708);
                activity.listPopupWindow.show();

            }

            break;

        default:
            PhotoItem imagePath = (PhotoItem) tag;
            // The PhotoItem leaves the adapter's selectedPaths first, then its view is removed,
            // and updateTitle runs after both removals.
            activity.photoAdapter.selectedPaths.remove(imagePath);
            activity.selectedPhotosContainer.removeView(view);
            activity.updateTitle();

            break;

        }
    }
}
