package editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.privotra.photoeditor.remover.screen.TemplateActivity;

import java.util.List;

/**
 * Picture loads of the collage screens, merged into one Glide target; id picks the role. 2: the
 * template screen's "replace photo": the loaded picture takes the place of the photo in the
 * selected cell of the collage.
 */
public final class ReplacePhotoTarget extends CustomTarget<Bitmap> {
    public final Object owner;
    public final int id;

    public ReplacePhotoTarget(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        TemplateActivity activity = (TemplateActivity) this.owner;
        activity.setLoading(false);
        List bitmaps = activity.bitmapList;
        if (activity.collageView == null || bitmaps == null) {
            return;
        }
        int index = activity.collageView.getShapeIndex();
        if (index < 0 || index >= bitmaps.size()) {
            return;
        }
        activity.replaceCellBitmap(index, bitmap);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        ((TemplateActivity) this.owner).setLoading(false);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
