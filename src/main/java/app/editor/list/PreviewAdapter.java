/*
 * Feeds a row of page thumbnails kept in step with a ViewPager. The row count comes from the
 * pager's adapter, each row shows the icon of the PageItem at the same index, and the row equal to
 * selectedPosition is marked selected. Clicks travel through ImageHolder back to the pager.
 */
package app.editor.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.yq;

import java.util.ArrayList;
import java.util.List;

import base.BaseActionDialog;
import sticker.PageItem;
import androidx.viewpager.widget.PagerAdapter;
import com.privotra.photoeditor.remover.R;

public final class PreviewAdapter extends BaseActionDialog {
    public final PagerAdapter pagerAdapter;
    public final Context context;
    public List items;

    public PreviewAdapter(ViewPager viewPager, Context context, ArrayList arrayList) {
        this.pager = viewPager;
        // The pager's adapter is read once here, so it must be set on the ViewPager before this
        // adapter is built.
        this.pagerAdapter = viewPager.getAdapter();
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        // Counts pager pages, not items, so items needs at least as many entries as the pager has
        // pages, or binding the extra rows throws.
        return this.pagerAdapter.getCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageHolder imageHolder = (ImageHolder) viewHolder;
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(((PageItem) this.items.get(position)).icon)
                .placeholder(R.drawable.ic_launcher_background)).priority(Priority.HIGH)).into(imageHolder.thumbnail);
        // The flag is set on every bind, true or false, so a reused holder drops the mark it had
        // for an earlier row.
        boolean selected = position == this.selectedPosition;
        imageHolder.thumbnail.setSelected(selected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ImageHolder(this, yq.m(viewGroup, R.layout.image_item, viewGroup, false));
    }
}
