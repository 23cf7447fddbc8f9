/*
 * Builds one ViewPager page per PageItem, each a grid of StyleOptionAdapter cells over that page's
 * items. The page index and the shared TextSelectListener are handed to each grid adapter. Pages
 * are created in instantiateItem, matched by view identity in isViewFromObject, and removed in
 * destroyItem.
 */
package app.editor.list;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sticker.PageItem;
import androidx.viewpager.widget.PagerAdapter;
import com.privotra.photoeditor.remover.R;

public final class SectionPagerAdapter extends PagerAdapter {
    public final Context context;
    public List items;
    public final TextSelectListener listener;

    public SectionPagerAdapter(Context context, ArrayList items, TextSelectListener itemSelectListener) {
        this.context = context;
        this.items = items;
        this.listener = itemSelectListener;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object page) {
        viewGroup.removeView((View) page);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        Context context = this.context;
        // The page is inflated without a parent and added by hand. The returned view is the page
        // key that isViewFromObject compares.
        View page = LayoutInflater.from(context).inflate(R.layout.app_section, (ViewGroup) null, false);
        RecyclerView recyclerView = (RecyclerView) page.findViewById(R.id.app_grid);
        // Fixed size tells RecyclerView that adapter changes do not change the grid's own size.
        recyclerView.setHasFixedSize(true);
        // Seven cells per grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Each page gets its own adapter over its PageItem's item list, plus its page index.
        recyclerView.setAdapter(new StyleOptionAdapter(context, (ArrayList) ((PageItem) this.items.get(position)).items, position, this.listener));
        viewGroup.addView(page);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object page) {
        return view.equals(page);
    }

    @Override
    public final int getItemPosition(Object page) {
        // POSITION_NONE makes the ViewPager treat every page as gone on notifyDataSetChanged, so
        // setItems rebuilds all pages from the new list.
        return POSITION_NONE;
    }

    /**
     * Swaps the list reference without copying, then rebuilds every page.
     */
    public final void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
