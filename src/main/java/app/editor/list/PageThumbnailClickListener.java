/*
 * Switches the shared ViewPager to the page whose thumbnail row was clicked, using the holder's
 * adapter position at click time.
 */
package app.editor.list;

import android.view.View;

public final class PageThumbnailClickListener implements View.OnClickListener {
    public final ImageHolder holder;

    public PageThumbnailClickListener(ImageHolder imageHolder) {
        this.holder = imageHolder;
    }

    @Override
    public void onClick(View view) {
        ImageHolder imageHolder = this.holder;
        imageHolder.pager.pager.setCurrentItem(imageHolder.getAdapterPosition());
    }
}
