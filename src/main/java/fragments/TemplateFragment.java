/*
 * Shows one category of frame templates as a three-column grid and passes taps on it to a
 * listener. onCreate turns the category from the arguments into TemplateItem rows. onCreateView
 * builds the adapter over those same rows, and its click listener maps a tapped position back to
 * its row to report the category and the frame index.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.module.magic.model.TypeTemPlateData;

import java.util.ArrayList;
import java.util.List;

import app.album.ItemClickSupport;
import app.frame.FrameItemListener;
import app.frame.FrameTemplateAdapter;
import app.frame.TemplateItem;
import app.gallery.ItemClickListener;

/**
 * One page of the magic/PIP template galleries: the frames of the category passed as "listData",
 * three to a row. A tapped frame goes to listener with its index in the category; callback, when
 * set before the view is made, is shown above the grid.
 */
public class TemplateFragment extends Fragment {
    public FrameMagicCategoryHomeModel category;
    public FrameItemListener listener;
    public LinearLayout callback;
    public FrameTemplateAdapter frameAdapter;
    /**
     * Raw list of TemplateItem rows that is handed to the adapter, so the grid shows exactly what
     * onCreate put here.
     */
    public final ArrayList frameItems = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without a "listData" parcelable the page stays empty.
        if (arguments != null && (category = arguments.getParcelable("listData")) != null) {
            // Cleared first, so a second onCreate on the same instance does not add the frames
            // twice.
            frameItems.clear();
            List<FrameArtModel> frames = category.getListFrameItem();
            for (int index = 0; index < frames.size(); index++) {
                TemplateItem item = new TemplateItem();
                item.type = TypeTemPlateData.ITEM;
                item.model = frames.get(index);
                // The frame's index in the category list; the listener receives this index, not
                // the adapter position.
                item.index = index;
                frameItems.add(item);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_frame_list, viewGroup, false);
        RecyclerView gallery = inflate.findViewById(R.id.rvFrameList);
        frameAdapter = new FrameTemplateAdapter(getContext(), 0, frameItems);
        // The header reaches the adapter only if callback was set before this view was created;
        // setting it later does not change this adapter.
        if (callback != null) {
            frameAdapter.headerView = callback;
        }
        gallery.setLayoutManager(new GridLayoutManager(getContext(), 3));
        gallery.setAdapter(frameAdapter);
        ItemClickSupport.addTo(gallery).clickListener = new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TemplateItem item = (TemplateItem) frameItems.get(position);
                // Taps on rows of any other type are ignored, and so are all taps while no
                // listener is set.
                if (listener != null && item.type == TypeTemPlateData.ITEM) {
                    listener.onFrameSelected(category, item.index);
                }
            }
        };
        return inflate;
    }
}
