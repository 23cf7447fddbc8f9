/*
 * Shows one category's frame templates in a three-column grid. onCreate copies the category passed
 * under the "listData" argument into FrameItem rows. onCreateView hands that same list to a
 * FrameTemplateAdapter, optionally with a header view, then wires span sizing and click handling
 * onto the RecyclerView.
 */
package app.frame.list;

import app.splash.ClickAction;

import app.photoeditor.callbacks.TemplateFrameArtAllActivityHolder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.TypeTemPlateData;
import com.privotra.photoeditor.remover.module.template.frame.FrameArtCateTemplateItem;
import com.privotra.photoeditor.remover.module.template.frame.FrameTemplateItem;

import androidx.fragment.app.Fragment;

import grid.GridSpanLookup;

import java.util.ArrayList;
import java.util.List;

import app.frame.FrameTemplateAdapter;

import app.album.ItemClickSupport;

public class FrameListFragment extends Fragment {
    public static final int INITIAL_VALUE = 0;
    /**
     * Null when no "listData" argument was supplied, and the grid then stays empty.
     */
    public FrameArtCateTemplateItem categoryItem;
    public TemplateFrameArtAllActivityHolder adapterBinding;
    public long createdTime = System.currentTimeMillis();
    public FrameTemplateAdapter frameAdapter;
    /**
     * Must be assigned before onCreateView runs to reach the adapter as its header; assigning it
     * later does not change an adapter that already exists.
     */
    public LinearLayout footerView;
    /**
     * Filled in onCreate and passed unchanged to the adapter in onCreateView, so it must be
     * complete before the view is built.
     */
    public final ArrayList frameItems = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null && (categoryItem = (FrameArtCateTemplateItem) arguments.getParcelable("listData")) != null) {
            // Cleared so that a repeated onCreate on the same instance does not append duplicate
            // rows.
            frameItems.clear();
            List<FrameTemplateItem> listFrameItem = categoryItem.getListFrameItem();
            if (listFrameItem != null && listFrameItem.size() != 0) {
                for (int index = 0; index < listFrameItem.size(); index++) {
                    FrameItem flowItem = new FrameItem();
                    flowItem.type = TypeTemPlateData.ITEM;
                    flowItem.template = listFrameItem.get(index);
                    // Position is the index in the category list, so the third template gets 2.
                    flowItem.position = index;
                    frameItems.add(flowItem);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_frame_list, viewGroup, false);
        RecyclerView gallery = inflate.findViewById(R.id.rvFrameList);
        frameAdapter = new FrameTemplateAdapter(getContext(), 1, frameItems);
        // The footerView field is installed as the adapter's header view when it is set.
        LinearLayout headerView = footerView;
        if (headerView != null) {
            switch (1) {
                case 0:
                    frameAdapter.headerView = headerView;
                    break;
                default:
                    frameAdapter.headerView = headerView;
                    break;
            }
        }
        getContext();
        // Three spans per row; the span lookup decides how many spans each item takes.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        GridSpanLookup spanLookup = new GridSpanLookup(this, manager, 1);
        manager.setSpanSizeLookup(spanLookup);
        gallery.setLayoutManager(manager);
        gallery.setAdapter(frameAdapter);
        // Taps on grid rows are routed to a ClickAction bound to this fragment.
        ItemClickSupport.addTo(gallery).clickListener = new ClickAction(this, 27);
        return inflate;
    }
}
