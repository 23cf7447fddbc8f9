/*
 * Grid adapter that serves one of two item kinds, chosen by constructor. The DripSource
 * constructor gives mode 0, with DripItem cells in ModelCellViewHolder; the SpiralSource
 * constructor gives mode 1, with SpiralItem cells in PhotoViewHolder. items starts empty and is
 * public, so callers fill it; positions in it are what indexOfKey returns and what selectPosition
 * takes. The selection is kept in selectedPosition with the prior value in previousPosition, and
 * only the two affected rows are rebound on a change. Each bind sets a fresh click listener
 * carrying the row's item and position.
 */
package app.editor.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.yq;
import com.privotra.photoeditor.remover.R;

import app.photoeditor.callbacks.BaseActivity;
import app.model.DripItem;
import dripeditor.DripSource;
import app.data.ItemData;
import spiral.SpiralItem;
import spiral.SpiralSource;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Typed as Object because it holds either the DripSource or the SpiralSource given to the
     * constructor.
     */
    public final Object dataSource;
    public final ArrayList items;
    /**
     * Cell edge in pixels; ModelCellViewHolder reads it to make each cell square.
     */
    public final int itemSize;
    /**
     * 0 for DripItem content and 1 for SpiralItem content; every switch in the class treats any
     * non-zero value like 1.
     */
    public final int mode;
    public int previousPosition;
    public int selectedPosition;

    public MultiTypeAdapter(BaseActivity activity, int size, DripSource source) {
        this.mode = 0;
        this.selectedPosition = 0;
        this.previousPosition = 0;
        this.items = new ArrayList();
        this.context = activity;
        this.itemSize = size;
        this.dataSource = source;
    }

    /**
     * Linear search that compares DripItem.id in mode 0 and SpiralItem.name otherwise. It returns
     * the first match's index, or -1 when nothing matches; an item whose key is null throws
     * NullPointerException.
     */
    public final int indexOfKey(String id) {
        ArrayList list = this.items;
        switch (this.mode) {
            case 0:
                for (int i = 0; i < list.size(); i++) {
                    if (((DripItem) list.get(i)).id.equals(id)) {
                        return i;
                    }
                }
                return -1;
            default:
                for (int i = 0; i < list.size(); i++) {
                    if (((SpiralItem) list.get(i)).name.equals(id)) {
                        return i;
                    }
                }
                return -1;
        }
    }

    /** Where the first entry of the named folder sits, for the folder tabs; -1 if none. */
    public final int findFolderPosition(String folder) {
        // Same lookup as indexOfKey, so in mode 1 it matches SpiralItem.name against the folder
        // string.
        return indexOfKey(folder);
    }

    /**
     * Records the old selection, stores the new one and rebinds only those two rows, skipping
     * either one when it is -1. Example: with row 3 selected, selectPosition(5) sets
     * previousPosition to 3 and refreshes rows 3 and 5, while selectPosition(-1) clears the
     * selection and refreshes only row 3.
     */
    public final void selectPosition(int position) {
        switch (this.mode) {
            case 0:
                this.previousPosition = this.selectedPosition;
                this.selectedPosition = position;
                int i = this.previousPosition;
                if (i != -1) {
                    this.notifyItemChanged(i);
                }
                int i2 = this.selectedPosition;
                if (i2 != -1) {
                    this.notifyItemChanged(i2);
                    return;
                }
                return;
            default:
                this.previousPosition = this.selectedPosition;
                this.selectedPosition = position;
                int i3 = this.previousPosition;
                if (i3 != -1) {
                    this.notifyItemChanged(i3);
                }
                int i4 = this.selectedPosition;
                if (i4 != -1) {
                    this.notifyItemChanged(i4);
                    return;
                }
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList list = this.items;
        switch (this.mode) {
            default:
                return list.size();
            case 0:
                return list.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        ArrayList arrayList = this.items;
        switch (this.mode) {
            default:
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) recyclerViewHolder;
                SpiralItem spiralItem = (SpiralItem) arrayList.get(i);
                // The overlay marks the selected row; each bind sets it one way or the other so a
                // recycled holder doesn't keep it.
                if (photoViewHolder.getAbsoluteAdapterPosition() == photoViewHolder.adapter.selectedPosition) {
                    photoViewHolder.overlay.setVisibility(0);
                } else {
                    photoViewHolder.overlay.setVisibility(8);
                }
                // The container shows for items flagged first, except in row 0.
                if (spiralItem.first && photoViewHolder.getAbsoluteAdapterPosition() != 0) {
                    photoViewHolder.container.setVisibility(View.VISIBLE);
                } else {
                    photoViewHolder.container.setVisibility(View.GONE);
                }
                ((RequestBuilder) Glide.with(photoViewHolder.adapter.context).asBitmap().placeholder(R.drawable.img_place_holder_back)).load((String) spiralItem.holder.secondary).into(photoViewHolder.image);
                // The listener is replaced on each bind so it carries this row's item and
                // position, not those of the recycled holder's previous row.
                photoViewHolder.frame.setOnClickListener(new ItemClickListener(photoViewHolder, spiralItem.holder, i, spiralItem, 0));
                return;
            case 0:
                ModelCellViewHolder modelCellViewHolder = (ModelCellViewHolder) recyclerViewHolder;
                DripItem dripItem = (DripItem) arrayList.get(i);
                MultiTypeAdapter adapter = modelCellViewHolder.adapter;
                // i is the bind position. The notifyItemChanged calls in selectPosition are what
                // trigger the rebind of these rows when the selection moves.
                if (i == adapter.selectedPosition) {
                    modelCellViewHolder.overlayView.setVisibility(View.VISIBLE);
                } else {
                    modelCellViewHolder.overlayView.setVisibility(View.GONE);
                }
                // The badge never shows in row 0, even for a flagged item.
                if (dripItem.hasBadge && i != 0) {
                    modelCellViewHolder.badgeLayout.setVisibility(View.VISIBLE);
                } else {
                    modelCellViewHolder.badgeLayout.setVisibility(View.GONE);
                }
                ItemData itemData = dripItem.itemData;
                // Row 0 uses a different placeholder from the other rows; the thumbnail path is
                // itemData.thumbUrl whatever the type.
                if (i == 0) {
                    RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(adapter.context).asBitmap().centerCrop()).placeholder(R.drawable.img_place_holder_image);
                    String path;
                    switch (itemData.type) {
                        case 2:
                            path = itemData.thumbUrl;
                            break;
                        default:
                            path = itemData.thumbUrl;
                            break;
                    }
                    requestBuilder.load(path).into(modelCellViewHolder.thumbnailView);
                } else {
                    RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(adapter.context).asBitmap().centerCrop()).placeholder(R.drawable.img_place_holder_back);
                    String path;
                    switch (itemData.type) {
                        case 2:
                            path = itemData.thumbUrl;
                            break;
                        default:
                            path = itemData.thumbUrl;
                            break;
                    }
                    requestBuilder.load(path).into(modelCellViewHolder.thumbnailView);
                }
                // The ClickAction is rebuilt on every bind for the same reason as in mode 1, tying
                // the tap to this row's DripItem and position.
                modelCellViewHolder.cellLayout.setOnClickListener(new ClickAction(modelCellViewHolder, dripItem, i, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type argument is ignored; both modes use the adapter_grid_model layout and
        // differ only in the holder class.
        switch (this.mode) {
            default:
                return new PhotoViewHolder(this, yq.m(parent, R.layout.adapter_grid_model, parent, false));
            case 0:
                return new ModelCellViewHolder(this, yq.m(parent, R.layout.adapter_grid_model, parent, false));
        }
    }

    public MultiTypeAdapter(BaseActivity activity, int size, SpiralSource source) {
        this.mode = 1;
        // Mode 1 starts with row 1 selected, while the DripSource constructor starts at row 0.
        this.selectedPosition = 1;
        this.previousPosition = 0;
        this.items = new ArrayList();
        this.context = activity;
        this.itemSize = size;
        this.dataSource = source;
    }
}
