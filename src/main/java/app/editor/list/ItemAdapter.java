/*
 * Shows one of four thumbnail lists, chosen once by the constructor's viewType: 0 ColorItem rows
 * in ThumbHolder, 1 EffectItem rows in ModelGridViewHolder, 2 ColorItem rows in ShapeItemHolder,
 * and any other value FilterItem rows in ImageItemHolder. setItems fills the list and
 * onCreateViewHolder builds the matching holder. onBindViewHolder draws the selection mark, lock
 * badge and Glide thumbnail, then attaches a listener carrying the row's item and position. Clicks
 * through ClickAction report to callback and move previous and selected, which selectPosition can
 * also set directly.
 */
package app.editor.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.yq;
import com.google.android.material.imageview.ShapeableImageView;
import com.privotra.photoeditor.remover.R;

import java.util.ArrayList;

import app.photoeditor.callbacks.BaseActivity;
import app.data.ItemData;
import effects.EffectItem;
import app.model.FilterItem;
import images.ImageItemClick;
import images.ImageItemHolder;
import app.model.ColorItem;
import app.color.ColorListener;

public final class ItemAdapter extends RecyclerView.Adapter {
    public final ColorListener callback;
    public final Context context;
    /**
     * Backing list owned by the adapter; setItems copies into it and binding reads from it by
     * position.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Index that held the mark before the last move, used for the paired notify calls.
     */
    public int previous = 0;
    /**
     * Row shown as selected. It starts at 1, so row 1 is marked before any click; -1 means no row
     * is marked.
     */
    public int selected = 1;
    /**
     * Pixel size of each cell, applied to the holder's layout params when the holder is created
     * (see ThumbHolder).
     */
    public final int size;
    /**
     * When true, row 0 is the leading entry. It gets a fixed image, the leadingWord label, no lock
     * badge and its own click listener instead of ClickAction.
     */
    public boolean autoSelect = true;
    /**
     * The word on the leading entry, for what its click does: by default it opens the photo picker.
     */
    public int leadingWord = R.string.list_own_photo;
    /**
     * Fixed at construction. Every switch in this class branches on it, not on the view type
     * RecyclerView passes in.
     */
    public final int viewType;

    public ItemAdapter(BaseActivity baseActivity, int size, ColorListener colorListener, int viewType) {
        this.viewType = viewType;
        this.context = baseActivity;
        this.size = size;
        this.callback = colorListener;
    }

    /**
     * Replaces the contents with the elements of list, copied into the adapter's own list so later
     * changes to list are not seen, then rebinds every row. selected and previous are kept, so the
     * mark stays at the same index over the new data.
     */
    public final void setItems(ArrayList list) {
        ArrayList items = this.items;
        switch (this.viewType) {
            case 0:
                {
                    // Clearing first makes the call replace rather than append; an empty list
                    // leaves the adapter empty.
                    items.clear();
                    items.addAll(list);
                    notifyDataSetChanged();
                    return;
                }
            case 1:
                {
                    items.clear();
                    items.addAll(list);
                    notifyDataSetChanged();
                    return;
                }
            case 2:
                {
                    items.clear();
                    items.addAll(list);
                    notifyDataSetChanged();
                    return;
                }
            default:
                {
                    items.clear();
                    items.addAll(list);
                    notifyDataSetChanged();
                    return;
                }
        }
    }

    /**
     * Linear scan that returns the first index whose key equals str, or -1. The key is
     * EffectItem.name when viewType is 1 and ColorItem.id otherwise. Items are cast to that class,
     * so they must be of it. With duplicate keys the lowest index wins.
     */
    public final int findIndex(String str) {
        ArrayList arrayList = this.items;
        int viewType = this.viewType;
        int index = -1;
        int i = 0;
        switch (viewType) {
            case 0:
                for (; i < arrayList.size(); i++) {
                    if (((ColorItem) arrayList.get(i)).id.equals(str)) {
                        index = i;
                        break;
                    }
                }
                return index;
            case 1:
                for (; i < arrayList.size(); i++) {
                    if (((EffectItem) arrayList.get(i)).name.equals(str)) {
                        index = i;
                        break;
                    }
                }
                return index;
            default:
                for (; i < arrayList.size(); i++) {
                    if (((ColorItem) arrayList.get(i)).id.equals(str)) {
                        index = i;
                        break;
                    }
                }
                return index;
        }
    }

    /** Where the first entry of the named category sits, for the category tabs; -1 if none. */
    public final int findCategoryPosition(String category) {
        // Uses the same keys as findIndex, so a category is found only when its name equals an
        // item's id or name.
        return findIndex(category);
    }

    /**
     * Moves the mark to position without telling callback. Example: with selected at 4,
     * selectPosition(7) gives previous 4 and selected 7, and rebinds rows 4 and 7.
     * selectPosition(-1) rebinds only row 4 and leaves no row marked.
     */
    public final void selectPosition(int position) {
        switch (this.viewType) {
            case 0:
                {
                    int oldSelected = this.selected;
                    this.previous = oldSelected;
                    this.selected = position;
                    // -1 stands for no row, so nothing is redrawn for it.
                    if (oldSelected != -1) {
                        notifyItemChanged(oldSelected);
                    }
                    int newSelected = this.selected;
                    if (newSelected != -1) {
                        notifyItemChanged(newSelected);
                    }
                    return;
                }
            case 1:
                {
                    int oldSelected = this.selected;
                    this.previous = oldSelected;
                    this.selected = position;
                    if (oldSelected != -1) {
                        notifyItemChanged(oldSelected);
                    }
                    int newSelected = this.selected;
                    if (newSelected != -1) {
                        notifyItemChanged(newSelected);
                    }
                    return;
                }
            case 2:
                {
                    int oldSelected = this.selected;
                    this.previous = oldSelected;
                    this.selected = position;
                    if (oldSelected != -1) {
                        notifyItemChanged(oldSelected);
                    }
                    int newSelected = this.selected;
                    if (newSelected != -1) {
                        notifyItemChanged(newSelected);
                    }
                    return;
                }
            default:
                {
                    int oldSelected = this.selected;
                    this.previous = oldSelected;
                    this.selected = position;
                    if (oldSelected != -1) {
                        notifyItemChanged(oldSelected);
                    }
                    int newSelected = this.selected;
                    if (newSelected != -1) {
                        notifyItemChanged(newSelected);
                    }
                    return;
                }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Boxed drawable id for the leading entry's image, shared by the first three view types.
        Integer integer = 2131231032;
        switch (this.viewType) {
            case 0:
                {
                    ThumbHolder thumbHolder = (ThumbHolder) viewHolder;
                    // Binding reads the holder's current adapter position and the holder's adapter
                    // instead of the position argument. The item at that index is fetched even for
                    // the leading entry.
                    int absoluteAdapterPosition = thumbHolder.getAbsoluteAdapterPosition();
                    ItemAdapter adapter = thumbHolder.adapter;
                    ColorItem colorItem = (ColorItem) adapter.items.get(absoluteAdapterPosition);
                    // 0 is View.VISIBLE and 8 is View.GONE, so only the row equal to selected
                    // shows its mark.
                    int visibility = absoluteAdapterPosition == adapter.selected ? 0 : 8;
                    thumbHolder.selectView.setVisibility(visibility);
                    boolean autoSelect = adapter.autoSelect;
                    View container = thumbHolder.container;
                    View lockView = thumbHolder.lockView;
                    ShapeableImageView image = thumbHolder.image;
                    // With autoSelect the first entry is a fixed placeholder item.
                    // The leading entry and the no-background entry at 1 say what they are.
                    showWord(container, autoSelect && absoluteAdapterPosition == 0 || absoluteAdapterPosition == 1,
                            absoluteAdapterPosition == 1 ? R.string.list_no_background : adapter.leadingWord);
                    // The leading entry gets a fixed image and a click listener other than
                    // ClickAction, and its lock badge is always hidden.
                    if (autoSelect && absoluteAdapterPosition == 0) {
                        ((RequestBuilder) Glide.with(adapter.context).load(integer).placeholder(2131231032)).into(image);
                        container.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(thumbHolder, 5));
                        lockView.setVisibility(8);
                    } else {
                        // The badge shows for locked items only; row 0 is excluded even when
                        // autoSelect is off.
                        if (colorItem.locked && absoluteAdapterPosition != 0) {
                            lockView.setVisibility(0);
                        } else {
                            lockView.setVisibility(8);
                        }
                        // Row 1 is the no-background entry and always shows a fixed drawable,
                        // whatever its item's data.
                        if (absoluteAdapterPosition == 1) {
                            ((RequestBuilder) Glide.with(adapter.context).load(2131231040).placeholder(2131231040)).into(image);
                        } else {
                            // Other rows load the item's thumbUrl as a bitmap and show a shared
                            // placeholder until it arrives.
                            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(adapter.context).asBitmap()
                                    .placeholder(2131231456);
                            ItemData itemData = colorItem.data;
                            String thumbUrl;
                            switch (itemData.type) {
                                case 2:
                                    thumbUrl = itemData.thumbUrl;
                                    break;
                                default:
                                    thumbUrl = itemData.thumbUrl;
                                    break;
                            }
                            requestBuilder.load(thumbUrl).into(image);
                        }
                        // A new ClickAction with code 0 is made on each bind, so the click sees
                        // this bind's item and position.
                        container.setOnClickListener(new ClickAction(thumbHolder, colorItem, absoluteAdapterPosition, 0));
                    }
                    return;
                }
            case 1:
                {
                    ModelGridViewHolder modelGridViewHolder = (ModelGridViewHolder) viewHolder;
                    int absoluteAdapterPosition = modelGridViewHolder.getAbsoluteAdapterPosition();
                    ItemAdapter adapter = modelGridViewHolder.adapter;
                    // The EffectItem cast fails if setItems was given items of another class for
                    // this view type.
                    EffectItem effectItem = (EffectItem) adapter.items.get(absoluteAdapterPosition);
                    int visibility = absoluteAdapterPosition == adapter.selected ? 0 : 8;
                    modelGridViewHolder.overlayView.setVisibility(visibility);
                    boolean autoSelect = adapter.autoSelect;
                    View container = modelGridViewHolder.cellLayout;
                    ShapeableImageView image = modelGridViewHolder.thumbnailView;
                    View lockView = modelGridViewHolder.badgeLayout;
                    // The leading entry's word says what its click does.
                    showWord(container, autoSelect && absoluteAdapterPosition == 0, adapter.leadingWord);
                    if (autoSelect && absoluteAdapterPosition == 0) {
                        ((RequestBuilder) Glide.with(adapter.context).load(integer).placeholder(2131231032)).into(image);
                        container.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(modelGridViewHolder, 7));
                        lockView.setVisibility(8);
                    } else {
                        if (effectItem.locked && absoluteAdapterPosition != 0) {
                            lockView.setVisibility(0);
                        } else {
                            lockView.setVisibility(8);
                        }
                        ((RequestBuilder) Glide.with(adapter.context).asBitmap().placeholder(2131231456)).load((String) effectItem.info.thumbPath)
                                .into(image);
                        // Code 2 moves the selection on every click, unlike codes 0 and 3.
                        container.setOnClickListener(new ClickAction(modelGridViewHolder, effectItem, absoluteAdapterPosition, 2));
                    }
                    return;
                }
            case 2:
                {
                    // Same steps as view type 0, but with no special row 1, and clicks go through
                    // ClickAction code 3.
                    ShapeItemHolder shapeItemHolder = (ShapeItemHolder) viewHolder;
                    int absoluteAdapterPosition = shapeItemHolder.getAbsoluteAdapterPosition();
                    ItemAdapter adapter = shapeItemHolder.adapter;
                    ColorItem colorItem = (ColorItem) adapter.items.get(absoluteAdapterPosition);
                    int visibility = absoluteAdapterPosition == adapter.selected ? 0 : 8;
                    shapeItemHolder.overlayView.setVisibility(visibility);
                    boolean autoSelect = adapter.autoSelect;
                    View container = shapeItemHolder.frameLayout;
                    ShapeableImageView image = shapeItemHolder.shapeImage;
                    View lockView = shapeItemHolder.sideBar;
                    // The leading entry's word says what its click does.
                    showWord(container, autoSelect && absoluteAdapterPosition == 0, adapter.leadingWord);
                    if (autoSelect && absoluteAdapterPosition == 0) {
                        ((RequestBuilder) Glide.with(adapter.context).load(integer).placeholder(2131231032)).into(image);
                        container.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(shapeItemHolder, 8));
                        lockView.setVisibility(8);
                    } else {
                        if (colorItem.locked && absoluteAdapterPosition != 0) {
                            lockView.setVisibility(0);
                        } else {
                            lockView.setVisibility(8);
                        }
                        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(adapter.context).asBitmap()
                                .placeholder(2131231456);
                        ItemData itemData = colorItem.data;
                        String thumbUrl;
                        switch (itemData.type) {
                            case 2:
                                thumbUrl = itemData.thumbUrl;
                                break;
                            default:
                                thumbUrl = itemData.thumbUrl;
                                break;
                        }
                        requestBuilder.load(thumbUrl).into(image);
                        container.setOnClickListener(new ClickAction(shapeItemHolder, colorItem, absoluteAdapterPosition, 3));
                    }
                    return;
                }
            default:
                {
                    // The default view type binds FilterItem rows and uses ImageItemClick: third
                    // argument 0 for the leading entry and 1 for the rest. Its leading image is a
                    // different drawable from the other types.
                    ImageItemHolder imageItemHolder = (ImageItemHolder) viewHolder;
                    int absoluteAdapterPosition = imageItemHolder.getAbsoluteAdapterPosition();
                    ItemAdapter adapter = imageItemHolder.adapter;
                    FilterItem imageItem = (FilterItem) adapter.items.get(absoluteAdapterPosition);
                    int visibility = absoluteAdapterPosition == adapter.selected ? 0 : 8;
                    imageItemHolder.selectView.setVisibility(visibility);
                    boolean autoSelect = adapter.autoSelect;
                    View container = imageItemHolder.container;
                    ShapeableImageView image = imageItemHolder.image;
                    View lockView = imageItemHolder.lockView;
                    // The leading entry's word says what its click does.
                    showWord(container, autoSelect && absoluteAdapterPosition == 0, adapter.leadingWord);
                    if (autoSelect && absoluteAdapterPosition == 0) {
                        ((RequestBuilder) Glide.with(adapter.context).load(2131231402).placeholder(2131231402)).into(image);
                        container.setOnClickListener(new ImageItemClick(imageItemHolder, absoluteAdapterPosition, 0));
                        lockView.setVisibility(8);
                    } else {
                        if (imageItem.locked && absoluteAdapterPosition != 0) {
                            lockView.setVisibility(0);
                        } else {
                            lockView.setVisibility(8);
                        }
                        ((RequestBuilder) Glide.with(adapter.context).asBitmap().placeholder(2131231456)).load(imageItem.source).into(image);
                        container.setOnClickListener(new ImageItemClick(imageItemHolder, absoluteAdapterPosition, 1));
                    }
                    return;
                }
        }
    }

    /** Shows word on the entry's label, or hides the label. */
    static void showWord(View container, boolean shown, int word) {
        // Every item layout must have R.id.ownPhotoLabel inside its container, or label is null
        // and the calls below throw. setText takes a string resource id and runs even when the
        // label is hidden.
        TextView label = container.findViewById(R.id.ownPhotoLabel);
        label.setVisibility(shown ? View.VISIBLE : View.GONE);
        label.setText(word);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The viewType argument is ignored; this.viewType picks the holder and layout, so every
        // row shares one holder class.
        switch (this.viewType) {
            case 0:
                return new ThumbHolder(this, yq.m(viewGroup, 2131558530, viewGroup, false));
            case 1:
                return new ModelGridViewHolder(this, yq.m(viewGroup, 2131558552, viewGroup, false));
            case 2:
                return new ShapeItemHolder(this, yq.m(viewGroup, 2131558544, viewGroup, false));
            default:
                return new ImageItemHolder(this, yq.m(viewGroup, 2131558556, viewGroup, false));
        }
    }
}
