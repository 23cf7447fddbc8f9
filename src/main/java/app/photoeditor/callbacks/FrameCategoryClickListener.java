package app.photoeditor.callbacks;

import android.view.View;

import app.frame.ItemClickListener;

import com.privotra.photoeditor.remover.screen.PreviewActivity;

/**
 * A tapped magic-frame category on the preview screen opens the template gallery at it.
 */
public final class FrameCategoryClickListener implements ItemClickListener {
    public final PreviewActivity activity;

    public FrameCategoryClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        view.startAnimation(activity.animation);
        activity.openTemplate(position);
    }
}
