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

/**
 * Pager with one page per PageItem. Each page is a grid of that item's options.
 */
public final class SectionPagerAdapter extends PagerAdapter {
    public final Context context;
    public List items;
    public final TextSelectListener listener;

    public SectionPagerAdapter(Context context, ArrayList arrayList, TextSelectListener itemSelectListener) {
        this.context = context;
        this.items = arrayList;
        this.listener = itemSelectListener;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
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
        View inflate = LayoutInflater.from(context).inflate(R.layout.app_section, (ViewGroup) null, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.app_grid);
        recyclerView.setHasFixedSize(true);
        // Every page is a seven-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new StyleOptionAdapter(context, (ArrayList) ((PageItem) this.items.get(position)).items, position, this.listener));
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    @Override
    public final int getItemPosition(Object obj) {
        return POSITION_NONE;
    }

    public final void setItems(ArrayList arrayList) {
        // The list is replaced before observers are told, so they read the new count.
        this.items = arrayList;
        notifyDataSetChanged();
    }
}
