package grid;

import androidx.recyclerview.widget.GridLayoutManager;

import com.privotra.photoeditor.remover.module.magic.model.TypeTemPlateData;

import app.frame.list.FrameItem;
import app.frame.list.FrameListFragment;

/**
 * Span sizes of the app's grids, merged into one class; id picks the grid. 1: a frame category's
 * template grid, where a template takes one cell and any other row (the ad row) the whole width.
 */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final Object owner;
    public final GridLayoutManager manager;
    public final int id;

    public GridSpanLookup(Object owner, GridLayoutManager manager, int id) {
        this.owner = owner;
        this.manager = manager;
        this.id = id;
    }

    @Override
    public int getSpanSize(int position) {
        FrameListFragment fragment = (FrameListFragment) this.owner;
        if (position < 0 || position >= fragment.frameItems.size()) {
            return 1;
        }
        FrameItem item = (FrameItem) fragment.frameItems.get(position);
        return item.type == TypeTemPlateData.ITEM ? 1 : this.manager.getSpanCount();
    }
}
