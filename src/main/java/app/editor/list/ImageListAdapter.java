/*
 * Backs a RecyclerView in one of three layouts fixed by the constructor's viewType. Mode 0 shows
 * icon assets with a selected or unselected overlay background, mode 1 shows drip assets with a
 * visible selection view, and any other value shows TemplateItem thumbnails from their thumbUrl.
 * The three holder classes share selectedPosition with the adapter, update it on click and call
 * the ItemClickCallback listener, which must be set before any tap. Items are Strings in modes 0
 * and 1 and TemplateItems otherwise, and setItems replaces them wholesale.
 */
package app.editor.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.yq;
import com.privotra.photoeditor.remover.R;
import app.model.TemplateItem;
import app.photoeditor.callbacks.BaseActivity;
import app.common.Interpolation;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter  {
    public final Context context;
    /**
     * The adapter owns this list; setItems copies the caller's elements into it rather than
     * keeping the caller's list.
     */
    public final ArrayList items;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    public int selectedPosition = 0;
    public ItemClickCallback listener;
    /**
     * This is the adapter's layout mode, not a RecyclerView item view type. getItemViewType is not
     * overridden, so every row gets the same type.
     */
    public final int viewType;

    public ImageListAdapter(BaseActivity fragment, int viewType) {
        this.items = new ArrayList();
        this.viewType = viewType;
        switch (viewType) {
            case 0:
                this.selectedPosition = 0;
                this.context = fragment;
                break;
            case 1:
                this.context = fragment;
                break;
            default:
                this.selectedPosition = 0;
                this.context = fragment;
                break;
        }
    }

    public final ArrayList getItems() {
        switch (viewType) {
            case 0:
                return items;
            default:
                return items;
        }
    }

    /**
     * Clears and refills the same list, then rebinds every row; the three branches are identical.
     * selectedPosition is kept, so after a shorter list it can point past the new end or at a
     * different item.
     */
    public final void setItems(ArrayList newItems) {
        switch (viewType) {
            case 0:
                this.items.clear();
                this.items.addAll(newItems);
                notifyDataSetChanged();
                break;
            case 1:
                this.items.clear();
                this.items.addAll(newItems);
                notifyDataSetChanged();
                break;
            default:
                this.items.clear();
                this.items.addAll(newItems);
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewType) {
            case 0:
                SelectableItemHolder whiteHolder = (SelectableItemHolder) viewHolder;
                // 8 and 0 are View.GONE and View.VISIBLE; here the value only picks which
                // background the overlay gets.
                int selectionVisibility = 8;
                if (i == selectedPosition) {
                    selectionVisibility = 0;
                }
                if (selectionVisibility == 0) {
                    whiteHolder.selectionOverlay.setBackgroundResource(R.drawable.selected_overlay_background);
                } else {
                    whiteHolder.selectionOverlay.setBackgroundResource(R.drawable.away_overlay_bg);
                }
                StringBuilder origin = new StringBuilder("file:///android_asset/new_art/icon/");
                String itemName = (String) items.get(i);
                // The builder holding the icon folder path, the item name and ".png" are handed to
                // Interpolation.concat, and its result is loaded as the URL.
                String url = Interpolation.concat(origin, itemName, ".png");
                RequestBuilder requestBuilder = Glide.with(this.context).load(url);
                ((RequestBuilder) requestBuilder.fitCenter())
                        .into(whiteHolder.imageView);
                break;
            case 1:
                OptionViewHolder imageHandler = (OptionViewHolder) viewHolder;
                int visibility = 0;
                if (i != selectedPosition) {
                    visibility = 8;
                }
                imageHandler.selectionView.setVisibility(visibility);
                StringBuilder imageUrl = new StringBuilder("file:///android_asset/drip/");
                String asset = (String) items.get(i);
                imageUrl.append(asset);
                String assetUrl = imageUrl.toString();
                RequestBuilder assetRequest = Glide.with(this.context).load(assetUrl);
                ((RequestBuilder) assetRequest.fitCenter())
                        .into(imageHandler.iconView);
                break;
            default:
                OverlayItemHolder overlayHolder = (OverlayItemHolder) viewHolder;
                // Items in this mode must be TemplateItem; their thumbUrl goes straight to Glide.
                TemplateItem item = (TemplateItem) items.get(i);
                int overlayVisibility = 8;
                if (i == selectedPosition) {
                    overlayVisibility = 0;
                }
                overlayHolder.selectionOverlay.setVisibility(overlayVisibility);
                RequestBuilder overlayRequest = Glide.with(this.context).load(item.thumbUrl);
                ((RequestBuilder) overlayRequest.fitCenter())
                        .into(overlayHolder.imageView);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The i argument is ignored, and the layout depends only on the adapter mode. Each result
        // of yq.m is cast to View, so it must be one.
        switch (viewType) {
            case 0:
                Object contentView = yq.m(viewGroup, R.layout.item_selectable_design, viewGroup, false);
                return new SelectableItemHolder(this, (View) contentView);
            case 1:
                Object optionView = yq.m(viewGroup, R.layout.item_drip_view, viewGroup, false);
                return new OptionViewHolder(this, (View) optionView);
            default:
                Object overlayView = yq.m(viewGroup, R.layout.item_overlay_view, viewGroup, false);
                return new OverlayItemHolder(this, (View) overlayView);
        }
    }
}
