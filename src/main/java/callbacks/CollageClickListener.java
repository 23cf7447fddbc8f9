package callbacks;

import android.view.View;

import com.privotra.photoeditor.remover.screen.TemplateActivity;

/**
 * The template screen's Collage button: shows or hides the list of the category's templates
 * (collageRecycler), deselecting any sticker while the list is shown.
 */
public final class CollageClickListener implements View.OnClickListener {
    public final TemplateActivity activity;

    public CollageClickListener(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TemplateActivity activity = this.activity;
        if (activity.isRapidClick() || activity.collageRecycler == null) {
            return;
        }
        if (activity.collageRecycler.getVisibility() == View.VISIBLE) {
            activity.collageRecycler.setVisibility(View.GONE);
        } else {
            if (activity.stickerView != null) {
                activity.stickerView.setHandlingSticker(null);
            }
            activity.collageRecycler.setVisibility(View.VISIBLE);
            activity.collageRecycler.bringToFront();
        }
    }
}
