/*
 * Handles a click on one list row according to a type code fixed at construction. It casts the
 * stored holder and item to the pair that code expects and reports the pick to the owning
 * adapter's callback or host. For most codes it also moves the adapter's selection. Holder,
 * position and item are captured when the row is bound, so a fresh listener is made on each bind.
 * A selection move copies the old selected index into previous, stores the new one, then notifies
 * both rows so the old row redraws unmarked and the new one marked.
 */
package app.editor.list;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import app.editor.DripBackgroundDialog;
import app.editor.OverlayEffectDialog;
import app.editor.ResultDispatcher;
import app.editor.core.ActionDispatcher;
import pattern.BitmapCache;
import bitmaps.BitmapLoader;
import app.data.ItemData;
import effects.EffectItem;
import app.frame.FrameItem;
import app.frame.FrameItemViewHolder;
import patterns.BitmapAdapter;
import listeners.ModelListener;
import app.model.DripItem;
import app.model.ColorItem;

public final class ClickAction implements View.OnClickListener {
    // Selects which kind of list item this listener handles.
    public final int type;
    public final RecyclerView.ViewHolder holder;
    /**
     * Position captured at bind time. It is passed to callbacks and, for code 5, stored as the
     * selection.
     */
    public final int position;
    public final Object item;

    /**
     * Both constructors store the same four values. They differ only in whether position or item
     * comes second; ItemAdapter uses the second form.
     */
    public ClickAction(RecyclerView.ViewHolder holder, int position, Object item, int type) {
        this.type = type;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    public ClickAction(RecyclerView.ViewHolder holder, Object item, int position, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        Object item = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        // Type codes: 0 ThumbHolder with ColorItem, 1 ModelCellViewHolder with DripItem, 2
        // ModelGridViewHolder with EffectItem, 3 ShapeItemHolder with ColorItem, 4
        // ScaledImageHolder with EffectItem, 5 BitmapLoader with Bitmap[], any other value
        // FrameItemViewHolder with FrameItem.
        switch (type) {
            case 0:
                ThumbHolder thumbHolder = (ThumbHolder) holder;
                ColorItem colorItem = (ColorItem) item;
                // The callback hears of every click, but the highlight moves only for enabled
                // items, so a disabled item is reported yet stays unmarked.
                thumbHolder.adapter.callback.onItemClicked(position, colorItem.data.name);
                if (colorItem.enabled) {
                    // Example: with selected at 3 and this row now at 5, previous becomes 3,
                    // selected becomes 5, and rows 3 and 5 are rebound. The callback gets the
                    // bound position while the highlight uses the holder's current adapter
                    // position; these differ if rows moved since binding.
                    thumbHolder.adapter.previous = thumbHolder.adapter.selected;
                    thumbHolder.adapter.selected = thumbHolder.getAbsoluteAdapterPosition();
                    thumbHolder.adapter.notifyItemChanged(thumbHolder.adapter.previous);
                    thumbHolder.adapter.notifyItemChanged(thumbHolder.adapter.selected);
                    return;
                }
                return;
            case 1:
                ModelCellViewHolder modelCellViewHolder = (ModelCellViewHolder) holder;
                DripItem modelItem = (DripItem) item;
                MultiTypeAdapter multiTypeAdapter = modelCellViewHolder.adapter;
                // The adapter's data source must be the DripBackgroundDialog, or this cast throws.
                DripBackgroundDialog dialog = (DripBackgroundDialog) (ModelListener) multiTypeAdapter.dataSource;
                // Row 0 clears the preview image; any other row loads its picture into it.
                if (position != 0) {
                    MultiTypeAdapter modelAdapter = dialog.itemAdapter;
                    int mode = modelAdapter.mode;
                    // The item is read again from the dialog's own item adapter at the bound
                    // position, not taken from the stored item.
                    ItemData itemData = ((DripItem) modelAdapter.items.get(position)).itemData;
                    String url;
                    switch (itemData.type) {
                        case 2:
                            url = itemData.url;
                            break;
                        default:
                            url = itemData.url;
                            break;
                    }
                    // The loading state is turned on before the request starts. The
                    // ResultDispatcher, built with the dialog and position, is registered as the
                    // Glide listener for this load.
                    dialog.showLoadingState(true);
                    // The picture is center-cropped and requested at immediate priority.
                    com.bumptech.glide.request.RequestOptions requestOptions = (com.bumptech.glide.request.RequestOptions) ((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().centerCrop()).priority(Priority.IMMEDIATE);
                    Glide.with(dialog.activity).asBitmap().load(url).apply(requestOptions).listener(new ResultDispatcher(dialog, position, 0)).into(dialog.thumbDripView);
                } else {
                    dialog.thumbDripView.setImageResource(0);
                }
                modelItem.getClass();
                // For this code the highlight moves on every click, including a click on row 0.
                multiTypeAdapter.previousPosition = multiTypeAdapter.selectedPosition;
                multiTypeAdapter.selectedPosition = modelCellViewHolder.getAbsoluteAdapterPosition();
                multiTypeAdapter.notifyItemChanged(multiTypeAdapter.previousPosition);
                multiTypeAdapter.notifyItemChanged(multiTypeAdapter.selectedPosition);
                return;
            case 2:
                ModelGridViewHolder modelGridViewHolder = (ModelGridViewHolder) holder;
                EffectItem effectItem = (EffectItem) item;
                // Unlike codes 0 and 3, the highlight moves on every click, with no enabled check.
                modelGridViewHolder.adapter.callback.onItemClicked(position, (String) effectItem.info.name);
                modelGridViewHolder.adapter.previous = modelGridViewHolder.adapter.selected;
                modelGridViewHolder.adapter.selected = modelGridViewHolder.getAbsoluteAdapterPosition();
                modelGridViewHolder.adapter.notifyItemChanged(modelGridViewHolder.adapter.previous);
                modelGridViewHolder.adapter.notifyItemChanged(modelGridViewHolder.adapter.selected);
                return;
            case 3:
                ShapeItemHolder shapeItemHolder = (ShapeItemHolder) holder;
                ColorItem colorItem2 = (ColorItem) item;
                shapeItemHolder.adapter.callback.onItemClicked(position, colorItem2.data.name);
                if (colorItem2.enabled) {
                    shapeItemHolder.adapter.previous = shapeItemHolder.adapter.selected;
                    shapeItemHolder.adapter.selected = shapeItemHolder.getAbsoluteAdapterPosition();
                    shapeItemHolder.adapter.notifyItemChanged(shapeItemHolder.adapter.previous);
                    shapeItemHolder.adapter.notifyItemChanged(shapeItemHolder.adapter.selected);
                    return;
                }
                return;
            case 4:
                ScaledImageHolder scaledImageHolder = (ScaledImageHolder) holder;
                EffectItem effectItem2 = (EffectItem) item;
                BlendModeAdapter blendModeAdapter = scaledImageHolder.adapter;
                if (position == blendModeAdapter.selected) {
                    // Clicking the selected item again toggles its settings panel.
                    ActionDispatcher actionDispatcher = (ActionDispatcher) blendModeAdapter.listener;
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE, so a gone panel opens and a
                    // visible or invisible one closes.
                    if (((OverlayEffectDialog) actionDispatcher.target).controlsLayout.getVisibility() == 8) {
                        ((OverlayEffectDialog) actionDispatcher.target).controlsLayout.setVisibility(0);
                    } else {
                        ((OverlayEffectDialog) actionDispatcher.target).controlsLayout.setVisibility(8);
                    }
                } else {
                    ((ActionDispatcher) blendModeAdapter.listener).onItemClicked(position, (String) effectItem2.info.name);
                    // A new pick first notifies the listener, then moves the highlight. The
                    // panel's visibility is left as it was.
                    blendModeAdapter.previous = blendModeAdapter.selected;
                    blendModeAdapter.selected = scaledImageHolder.getAbsoluteAdapterPosition();
                    blendModeAdapter.notifyItemChanged(blendModeAdapter.previous);
                    blendModeAdapter.notifyItemChanged(blendModeAdapter.selected);
                }
                return;
            case 5:
                BitmapLoader bitmapLoader = (BitmapLoader) holder;
                Bitmap[] bitmapArr = (Bitmap[]) item;
                int index = BitmapLoader.index;
                bitmapLoader.getClass();
                // Only the first array element is used; a null bitmap ends the click with nothing
                // changed.
                Bitmap bitmap = bitmapArr[0];
                if (bitmap != null) {
                    // A non-null bitmap is added to the adapter's state cache. Then the selection
                    // moves to the bound position, not to the current adapter position.
                    BitmapAdapter bitmapAdapter = bitmapLoader.adapter;
                    ((BitmapCache) bitmapAdapter.state).add(bitmap);
                    int oldSelected = bitmapAdapter.selectedPosition;
                    bitmapAdapter.selectedPosition = position;
                    // The old row is notified before the new one; if both are the same row, it is
                    // notified twice.
                    bitmapAdapter.notifyItemChanged(oldSelected);
                    bitmapAdapter.notifyItemChanged(bitmapAdapter.selectedPosition);
                    return;
                }
                return;
            default:
                FrameItemViewHolder frameItemViewHolder = (FrameItemViewHolder) holder;
                FrameItem frameItem = (FrameItem) item;
                // Any other code only reports the frame's model name and keeps no selection.
                frameItemViewHolder.adapter.listener.onItemClicked(position, frameItem.model.getName());
                return;
        }
    }
}
