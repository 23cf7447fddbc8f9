package base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Base of a tab strip for a ViewPager: a RecyclerView adapter whose selectedPosition follows the
 * pager's current page. When the strip is attached to its RecyclerView it starts listening to the
 * pager; a page change moves the selection, redraws the strip and scrolls the new tab into view.
 */
public abstract class BaseActionDialog extends RecyclerView.Adapter {
    public ViewPager pager;
    public int selectedPosition;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (pager == null) {
            return;
        }
        selectedPosition = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                notifyDataSetChanged();
                recyclerView.smoothScrollToPosition(position);
            }
        });
    }
}
