package base;

import java.util.HashMap;
import java.util.Map;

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
    private final Map<RecyclerView, ViewPager.OnPageChangeListener> pageListeners = new HashMap<>();

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (pager == null) {
            return;
        }
        selectedPosition = pager.getCurrentItem();
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                notifyDataSetChanged();
                recyclerView.smoothScrollToPosition(position);
            }
        };
        pageListeners.put(recyclerView, listener);
        pager.addOnPageChangeListener(listener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        ViewPager.OnPageChangeListener listener = pageListeners.remove(recyclerView);
        if (pager != null && listener != null) {
            pager.removeOnPageChangeListener(listener);
        }
    }
}
