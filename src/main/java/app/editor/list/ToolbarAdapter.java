/*
 * Adapter for editor toolbars and an image strip, with a mode fixed by the constructor used: 0
 * shows AlbumItem images from a list, 1 shows collage tool items, 2 shows ToolbarItem entries and
 * 3 shows ListItem entries. Modes 1 to 3 build their entry list once in the constructor. Each
 * picks one of several fixed lists by the value Variants.index returns and leaves the list empty
 * when that value matches none. Binding copies each entry's title and icon into the holder made
 * for the mode, while mode 0 instead loads the image with Glide and fits the view to the image's
 * aspect ratio.
 */
package app.editor.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.yq;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.CollageActivity;

import app.collage.ui.OptionViewHolder;
import app.collage.ui.ToolItem;
import app.photoeditor.callbacks.CollageStickerListener;
import app.util.ItemLists;
import app.album.AlbumItem;
import toolbar.ListItem;
import toolbar.ListSource;
import toolbar.ListViewHolder;
import toolbar.ToolbarItem;
import toolbar.ToolbarSource;
import toolbar.ToolbarViewHolder;
import util.Variants;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ToolbarAdapter extends RecyclerView.Adapter {
    /**
     * 0 is album images, 1 ToolItem, 2 ToolbarItem and 3 ListItem; each callback switches on it,
     * and the default branch serves mode 3.
     */
    public final int mode;
    /**
     * Typed as Object because in mode 0 it holds the Context used for Glide, while in the other
     * modes it holds the List of entries.
     */
    public final Object items;
    /**
     * Holds the ArrayList of AlbumItem shown in mode 0. In the other modes it holds the listener
     * or source passed in, which the binding code here doesn't read.
     */
    public Object source;

    public ToolbarAdapter(Context context, ToolbarSource source2) {
        this.mode = 2;
        this.items = new ArrayList();
        this.source = source2;
        // The value picks the mode 2 list: 0 gives 7 entries, from mirror to copy, and 1 gives 8.
        int variant = Variants.index(3);
        if (variant != 0) {
            if (variant != 1) {
                // Result 2 gives three items: stickers, text and photos (a_2 case 18).
                if (variant == 2) {
                    ((List) this.items).add(new ToolbarItem(context.getString(R.string.tpl_tool_stickers), R.drawable.ic_tool_sticker, 6));
                    ((List) this.items).add(new ToolbarItem(context.getString(R.string.tool_text), R.drawable.ic_tool_text, 2));
                    ((List) this.items).add(new ToolbarItem(context.getString(R.string.permission_photos), R.drawable.ic_color_gallery, 13));
                    return;
                }
                // Any value other than 0, 1 or 2 ends here with no entries, so getItemCount
                // returns 0.
                return;
            }
            ((List) this.items).add(new ToolbarItem(context.getString(R.string.mirror), R.drawable.ic_mirror, 8));
            ((List) this.items).add(new ToolbarItem(context.getString(R.string.border), R.drawable.ic_line, 26));
            ((List) this.items).add(new ToolbarItem(context.getString(R.string.resize), R.drawable.ic_rotation, 23));
            ((List) this.items).add(new ToolbarItem(context.getString(R.string.background), R.drawable.ic_background, 7));
            ((List) this.items).add(new ToolbarItem(context.getString(R.string.blur), R.drawable.ic_blur, 9));
            ((List) this.items).add(new ToolbarItem(context.getString(R.string.round), R.drawable.ic_rounded, 10));
            ((List) this.items).add(new ToolbarItem(context.getString(R.string.delete), R.drawable.ic_delete, 6));
            ((List) this.items).add(new ToolbarItem(context.getString(R.string.copy), R.drawable.ic_copy, 2));
            // Variant 1 stops here with its 8 entries, in display order from mirror to copy.
            return;
        }
        ((List) this.items).add(new ToolbarItem(context.getString(R.string.mirror), R.drawable.ic_mirror, 8));
        ((List) this.items).add(new ToolbarItem(context.getString(R.string.blur), R.drawable.ic_blur, 9));
        ((List) this.items).add(new ToolbarItem(context.getString(R.string.round), R.drawable.ic_rounded, 10));
        ((List) this.items).add(new ToolbarItem(context.getString(R.string.rotate_photo), R.drawable.ic_line, 11));
        ((List) this.items).add(new ToolbarItem(context.getString(R.string.effect), R.drawable.ic_filter, 3));
        ((List) this.items).add(new ToolbarItem(context.getString(R.string.delete), R.drawable.ic_delete, 6));
        ((List) this.items).add(new ToolbarItem(context.getString(R.string.copy), R.drawable.ic_copy, 2));
    }

    public ToolbarAdapter(Context context, ListSource source2) {
        // Entries for mode 3 are chosen by Variants.index(4).
        this.mode = 3;
        this.items = new ArrayList();
        this.source = source2;
        // 0 gives 9 entries, 1 gives 8, 2 gives 6 and 3 gives 10; any other value leaves the list
        // empty.
        int variant = Variants.index(4);
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    if (variant == 3) {
                        ((List) this.items).add(new ListItem(context.getString(R.string.swap), R.drawable.ic_swapcalleg, 21));
                        ((List) this.items).add(new ListItem(context.getString(R.string.replace), R.drawable.ic_swap, 20));
                        ((List) this.items).add(new ListItem(context.getString(R.string.filter), R.drawable.ic_filter, 3));
                        ((List) this.items).add(new ListItem(context.getString(R.string.crop), R.drawable.ic_crop, 5));
                        // This entry is added through ItemLists.add, while the entries around it
                        // build ListItem directly.
                        ItemLists.add(context.getString(R.string.dlg_rotate_left), R.drawable.ic_right, 15, (List) this.items);
                        ((List) this.items).add(new ListItem(context.getString(R.string.rotate_right), R.drawable.ic_left, 14));
                        ((List) this.items).add(new ListItem(context.getString(R.string.tpl_cell_zoom_in), R.drawable.ic_zoom, 18));
                        ((List) this.items).add(new ListItem(context.getString(R.string.tpl_cell_zoom_out), R.drawable.ic_zoom, 19));
                        ((List) this.items).add(new ListItem(context.getString(R.string.mirror), R.drawable.ic_flip_h, 16));
                        ((List) this.items).add(new ListItem(context.getString(R.string.tpl_cell_flip), R.drawable.ic_flip_v, 17));
                    }
                } else {
                    // Labels in branches 0 to 2 are literal strings, not string resources, so they
                    // read the same in every locale; only branch 3 uses getString.
                    ItemLists.add("Filter", R.drawable.ic_filter, 3, (List) this.items);
                    ItemLists.add("Crop", R.drawable.ic_crop, 5, (List) this.items);
                    ItemLists.add("Left", R.drawable.ic_right, 15, (List) this.items);
                    ItemLists.add("Right", R.drawable.ic_left, 14, (List) this.items);
                    ItemLists.add("H Flip", R.drawable.ic_flip_h, 16, (List) this.items);
                    ItemLists.add("V Flip", R.drawable.ic_flip_v, 17, (List) this.items);
                }
            } else {
                // Variant 1 is variant 2's six entries with Delete and Swap in front.
                ItemLists.add("Delete", R.drawable.ic_remove, 27, (List) this.items);
                ItemLists.add("Swap", R.drawable.ic_swapcalleg, 21, (List) this.items);
                ItemLists.add("Filter", R.drawable.ic_filter, 3, (List) this.items);
                ItemLists.add("Crop", R.drawable.ic_crop, 5, (List) this.items);
                ItemLists.add("Left", R.drawable.ic_right, 15, (List) this.items);
                ItemLists.add("Right", R.drawable.ic_left, 14, (List) this.items);
                ItemLists.add("H Flip", R.drawable.ic_flip_h, 16, (List) this.items);
                ItemLists.add("V Flip", R.drawable.ic_flip_v, 17, (List) this.items);
            }
        } else {
            // Variant 0 puts Crop before Filter and labels the code-14 entry "Rotate" rather than
            // "Right".
            ItemLists.add("Swap", R.drawable.ic_swapcalleg, 21, (List) this.items);
            ItemLists.add("Change", R.drawable.ic_swap, 20, (List) this.items);
            ItemLists.add("Delete", R.drawable.ic_delete_photo, 27, (List) this.items);
            ItemLists.add("Crop", R.drawable.ic_crop, 5, (List) this.items);
            ItemLists.add("Filter", R.drawable.ic_filter, 3, (List) this.items);
            ItemLists.add("Left", R.drawable.ic_right, 15, (List) this.items);
            ItemLists.add("Rotate", R.drawable.ic_left, 14, (List) this.items);
            ItemLists.add("H Flip", R.drawable.ic_flip_h, 16, (List) this.items);
            ItemLists.add("V Flip", R.drawable.ic_flip_v, 17, (List) this.items);
        }
    }

    public ToolbarAdapter(Context context, ArrayList arrayList) {
        this.mode = 0;
        // The list is kept by reference, not copied, so later changes to it show after a notify
        // call. A null list is allowed and counts as empty.
        this.items = context;
        this.source = arrayList;
    }

    public ToolbarAdapter(CollageActivity collageActivity, CollageStickerListener collageStickerListener, int i) {
        // Mode 1 entries are ToolItem objects, shown by app.collage.ui's OptionViewHolder.
        this.mode = 1;
        this.items = new ArrayList();
        this.source = collageStickerListener;
        // The caller's i picks the list: 0 gives 12 entries, 1 gives 6, and anything else leaves
        // it empty.
        int variant = Variants.index(i);
        if (variant != 0) {
            if (variant == 1) {
                ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.filter), R.drawable.ic_filter, 3));
                ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.crop), R.drawable.ic_crop, 5));
                ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.left), R.drawable.ic_right, 15));
                ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.right), R.drawable.ic_left, 14));
                ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.h_flip), R.drawable.ic_flip_h, 16));
                ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.v_flip), R.drawable.ic_flip_v, 17));
                return;
            }
            return;
        }
        ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.replace), R.drawable.ic_swap, 20));
        ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.dlg_reset), R.drawable.ic_delete_photo, 27));
        ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.swap), R.drawable.ic_swapcalleg, 21));
        ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.filter), R.drawable.ic_filter, 3));
        ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.frame), R.drawable.ic_ratio, 4));
        ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.crop), R.drawable.ic_crop, 5));
        ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.dlg_rotate_left), R.drawable.ic_right, 15));
        ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.rotate_right), R.drawable.ic_left, 14));
        ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.tpl_cell_zoom_in), R.drawable.ic_zoom, 18));
        ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.tpl_cell_zoom_out), R.drawable.ic_zoom, 19));
        ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.mirror), R.drawable.ic_flip_h, 16));
        ((List) this.items).add(new ToolItem(collageActivity.getString(R.string.tpl_cell_flip), R.drawable.ic_flip_v, 17));
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.source;
                // Mode 0 counts the source list and treats null as 0 rows; the other modes count
                // items.
                return arrayList == null ? 0 : arrayList.size();
            case 1:
                return ((List) this.items).size();
            case 2:
                return ((List) this.items).size();
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        switch (this.mode) {
            case 0:
                ImageViewHolder imageViewHolder = (ImageViewHolder) recyclerViewHolder;
                AlbumItem imageItem = (AlbumItem) ((ArrayList) this.source).get(i);
                // Casting items to Context is valid only in mode 0. The mode 0 BitmapLoadCallback
                // resizes the holder's image view to the bitmap's width:height ratio, and then
                // Glide shows the bitmap.
                Glide.with((Context) this.items).asBitmap().load(imageItem.path).listener(new BitmapLoadCallback(this, 0, imageViewHolder)).into(imageViewHolder.imageView);
                return;
            case 1:
                // OptionViewHolder here is app.collage.ui.OptionViewHolder, because the
                // single-type import shadows the app.editor.list class of the same name.
                OptionViewHolder collageOptionViewHolder = (OptionViewHolder) recyclerViewHolder;
                ToolItem collageOptionItem = (ToolItem) ((List) this.items).get(i);
                collageOptionViewHolder.titleView.setText(collageOptionItem.title);
                collageOptionViewHolder.iconView.setImageResource(collageOptionItem.iconResId);
                return;
            case 2:
                ToolbarViewHolder toolbarViewHolder = (ToolbarViewHolder) recyclerViewHolder;
                ToolbarItem toolbarItem = (ToolbarItem) ((List) this.items).get(i);
                toolbarViewHolder.titleView.setText(toolbarItem.title);
                toolbarViewHolder.iconView.setImageResource(toolbarItem.iconResId);
                return;
            default:
                // The default branch covers mode 3 and any other mode value.
                ListViewHolder listViewHolder = (ListViewHolder) recyclerViewHolder;
                ListItem listItem = (ListItem) ((List) this.items).get(i);
                listViewHolder.titleView.setText(listItem.title);
                listViewHolder.iconView.setImageResource(listItem.iconResId);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored; the holder and layout depend only on mode.
        switch (this.mode) {
            case 0:
                View view = yq.m(viewGroup, R.layout.fallow_insta_template_insta_item, viewGroup, false);
                ImageViewHolder imageViewHolder = new ImageViewHolder(view);
                // ImageViewHolder's constructor doesn't set imageView, so it is looked up here;
                // both bind and the load callback use it.
                imageViewHolder.imageView = (ImageView) view.findViewById(R.id.imageView);
                return imageViewHolder;
            case 1:
                return new OptionViewHolder(this, yq.m(viewGroup, R.layout.fragment_control_item, viewGroup, false));
            case 2:
                // Mode 2 uses the short item layout, while modes 1 and 3 share
                // fragment_control_item.
                return new ToolbarViewHolder(this, yq.m(viewGroup, R.layout.fragment_control_item_short, viewGroup, false));
            default:
                return new ListViewHolder(this, yq.m(viewGroup, R.layout.fragment_control_item, viewGroup, false));
        }
    }
}
