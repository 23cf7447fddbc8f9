package pager;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.privotra.photoeditor.remover.screen.CollageActivity;

import app.editor.list.ItemSelectListener;
import app.editor.list.SelectionInfo;
import app.editor.list.TextSelectListener;
import app.sticker.StickerDrawable;
import sticker.StickerView;

/**
 * Listeners of the sticker pager pages merged into one class; id picks the screen. 1: the collage
 * screen: a tapped sticker picture (its address) is loaded and added on top of the collage's
 * stickers.
 */
public final class PagerListener implements TextSelectListener, ItemSelectListener {
    public final Object owner;
    public final int id;

    public PagerListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onTextSelected(String url) {
        final CollageActivity activity = (CollageActivity) this.owner;
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                StickerView stickerView = activity.iconMenu;
                stickerView.addSticker(new StickerDrawable(new BitmapDrawable(activity.getResources(), bitmap)),
                        stickerView.getStickerCount());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** The pager pages list sticker addresses only, so no page reports a selection item. */
    @Override
    public void onItemSelected(SelectionInfo info) {
    }
}
