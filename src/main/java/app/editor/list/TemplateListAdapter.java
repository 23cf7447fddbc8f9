/*
 * Serves five list kinds from one RecyclerView adapter, chosen by the viewType field fixed at
 * construction instead of by per-position view types. Kind 0 is editor tools built from FilterItem
 * lists, 1 CharSequence labels, 2 FrameMagicCategoryHomeModel names, 3 FrameTemplateItem
 * thumbnails, and any other value FrameArtCateTemplateItem English names. onCreateViewHolder and
 * onBindViewHolder switch on the same field, so each bind branch casts to the holder class its
 * create branch made. Kinds other than 0 highlight the cell whose position equals
 * selectedPosition; kinds 1, 2 and the default also attach an ActionClickListener with a kind
 * code.
 */
package app.editor.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActionClickListener;
import app.adapter.ItemViewHolder;
import androidx.core.content.ContextCompat;
import app.compat.ResourceLock;
import app.frame.ActionViewHolder;
import app.frame.list.RoundedImageViewHolder;
import app.frame.list.TitleViewHolder;
import app.photoeditor.callbacks.EditorImageListener;
import app.util.ItemLists;
import com.privotra.views.shapeimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.yq;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.module.template.frame.FrameArtCateTemplateItem;
import com.privotra.photoeditor.remover.module.template.frame.FrameTemplateItem;

import java.util.ArrayList;
import java.util.List;

public final class TemplateListAdapter extends RecyclerView.Adapter {
    // Selects which item layout and binding this adapter uses.
    public final int viewType;
    /**
     * The element type must match viewType as listed for the bind branches; a mismatch only shows
     * up as a ClassCastException when a cell is bound.
     */
    public final List items;
    /**
     * Adapter position of the highlighted cell; -1 matches no cell, and setSelectedPosition
     * refreshes both the old and new cells.
     */
    public int selectedPosition;
    /**
     * Untyped on purpose of the constructors: the first stores an EditorImageListener, the second
     * a Context that the thumbnail branch casts back, the third any object the caller passes.
     */
    public final Object owner;

    // Tool list: fills the items for the given category.
    public TemplateListAdapter(EditorImageListener owner, int category) {
        super();
        this.viewType = 0;
        items = new ArrayList<>();
        selectedPosition = 0;
        this.owner = owner;
        // Each category id fills a fixed list; the first entry is added directly and the rest
        // through ItemLists.addFilterItem with the same four arguments, and an id outside 1 to 5
        // leaves the list empty so no tools show.
        if (category == 1) {
            ((ArrayList) items).add(new FilterItem(2131951883, 2131231349, 13, true));
            ItemLists.addFilterItem(2131951884, 2131231350, 18, true, items);
            ItemLists.addFilterItem(2131952003, 2131231335, 10, true, items);
            ItemLists.addFilterItem(2131952013, 2131231360, 20, true, items);
            ItemLists.addFilterItem(2131952024, 2131231361, 4, true, items);
            ItemLists.addFilterItem(2131952011, 2131231359, 15, true, items);
            ItemLists.addFilterItem(2131951743, 2131231334, 11, false, items);
            ItemLists.addFilterItem(2131951894, 2131231396, 29, true, items);
            ItemLists.addFilterItem(2131951908, 2131231432, 8, false, items);
            ItemLists.addFilterItem(2131951870, 2131231308, 5, false, items);
        }
        // The category tests are separate ifs rather than else-if, but the ids differ, so at most
        // one block adds items.
        if (category == 2) {
            ItemLists.addFilterItem(2131951742, 2131231429, 30, true, items);
            ItemLists.addFilterItem(2131951739, 2131231306, 31, true, items);
            ItemLists.addFilterItem(2131951744, 2131231454, 32, false, items);
            ItemLists.addFilterItem(2131951766, 2131231481, 35, true, items);
            ItemLists.addFilterItem(2131951767, 2131231482, 37, true, items);
            ItemLists.addFilterItem(2131951768, 2131231483, 33, false, items);
            ItemLists.addFilterItem(2131951764, 2131231480, 34, false, items);
            ItemLists.addFilterItem(2131951769, 2131231484, 36, false, items);
        }
        if (category == 3) {
            ItemLists.addFilterItem(2131951743, 2131231334, 11, false, items);
            ItemLists.addFilterItem(2131951867, 2131231300, 25, false, items);
            ItemLists.addFilterItem(2131951894, 2131231396, 29, false, items);
            ItemLists.addFilterItem(2131952007, 2131231331, 22, true, items);
            ItemLists.addFilterItem(2131951898, 2131231408, 26, false, items);
            ItemLists.addFilterItem(2131952025, 2131231428, 27, true, items);
            ItemLists.addFilterItem(2131951885, 2131231362, 28, false, items);
            ItemLists.addFilterItem(2131951892, 2131231392, 6, false, items);
            ItemLists.addFilterItem(2131951894, 2131231396, 29, true, items);
            ItemLists.addFilterItem(2131951908, 2131231432, 8, false, items);
            ItemLists.addFilterItem(2131951870, 2131231308, 5, false, items);
        }
        if (category == 4) {
            ItemLists.addFilterItem(2131952003, 2131231335, 10, true, items);
            ItemLists.addFilterItem(2131952013, 2131231360, 20, true, items);
            ItemLists.addFilterItem(2131952024, 2131231361, 4, true, items);
            ItemLists.addFilterItem(2131951883, 2131231349, 13, false, items);
            ItemLists.addFilterItem(2131951866, 2131231297, 17, true, items);
            ItemLists.addFilterItem(2131951878, 2131231326, 14, false, items);
            ItemLists.addFilterItem(2131951889, 2131231363, 7, false, items);
            ItemLists.addFilterItem(2131951899, 2131231411, 19, false, items);
        }
        if (category == 5) {
            ItemLists.addFilterItem(2131951909, 2131231434, 16, true, items);
            ItemLists.addFilterItem(2131951912, 2131231447, 12, false, items);
            ItemLists.addFilterItem(2131952030, 2131231455, 23, true, items);
            ItemLists.addFilterItem(2131952018, 2131231431, 24, true, items);
            ItemLists.addFilterItem(2131952011, 2131231359, 15, true, items);
            ItemLists.addFilterItem(2131951893, 2131231394, 3, false, items);
            ItemLists.addFilterItem(2131951897, 2131231330, 2, false, items);
        }
    }

    // Frame template thumbnails; nothing is selected at first.
    public TemplateListAdapter(Context owner, List items) {
        super();
        viewType = 3;
        selectedPosition = -1;
        this.owner = owner;
        // The caller's list is stored, not copied, so later changes to it reach this adapter only
        // through a notify call.
        this.items = items;
    }

    /**
     * viewType picks the kind directly and position 0 starts highlighted; for kind 3 the owner
     * must be a Context because the thumbnail branch casts it.
     */
    public TemplateListAdapter(List items, Object owner, int viewType) {
        super();
        this.viewType = viewType;
        selectedPosition = 0;
        this.items = items;
        this.owner = owner;
    }

    /**
     * Every kind takes the same steps: store the new position, then refresh the new and the
     * previous cell so one gains and one loses the highlight, e.g. moving from 2 to 5 rebinds 5
     * and 2, and reselecting 5 refreshes it twice.
     */
    public final void setSelectedPosition(int pos) {
        switch (this.viewType) {
            case 1:
                {
                    int old = this.selectedPosition;
                    this.selectedPosition = pos;
                    notifyItemChanged(pos);
                    notifyItemChanged(old);
                    return;
                }
            case 2:
                {
                    int old = this.selectedPosition;
                    this.selectedPosition = pos;
                    notifyItemChanged(pos);
                    notifyItemChanged(old);
                    return;
                }
            default:
                {
                    int old = this.selectedPosition;
                    this.selectedPosition = pos;
                    notifyItemChanged(pos);
                    notifyItemChanged(old);
                    return;
                }
        }
    }

    @Override
    public final int getItemCount() {
        // Every kind counts exactly the items list, with no header or extra cells.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                {
                    // Tool cells bind label and icon from the FilterItem's resource ids; this
                    // branch sets no highlight and no click listener.
                    EditorToolViewHolder toolViewHolder = (EditorToolViewHolder) holder;
                    FilterItem feature = (FilterItem) this.items.get(position);
                    toolViewHolder.label.setText(feature.titleRes);
                    toolViewHolder.icon.setImageResource(feature.iconRes);
                    boolean premium = feature.premium;
                    ImageView badge = toolViewHolder.badge;
                    if (premium) {
                        badge.setVisibility(8);
                    } else {
                        badge.setVisibility(8);
                    }
                    return;
                }
            case 1:
                {
                    ItemViewHolder actionViewHolder = (ItemViewHolder) holder;
                    // The position is read from the holder rather than the method argument and is
                    // reused both for the label lookup and for the click listener built with kind
                    // code 0.
                    int pos = actionViewHolder.getAbsoluteAdapterPosition();
                    TemplateListAdapter callback = actionViewHolder.callback;
                    CharSequence option = (CharSequence) callback.items.get(pos);
                    actionViewHolder.label.setText(option);
                    int selected = callback.selectedPosition;
                    int current = actionViewHolder.getAbsoluteAdapterPosition();
                    View overlay = actionViewHolder.overlay;
                    // The selected cell gets one background drawable and all others another, so
                    // the rebind triggered by setSelectedPosition swaps them.
                    if (selected == current) {
                        overlay.setBackgroundResource(2131231036);
                    } else {
                        overlay.setBackgroundResource(2131231037);
                    }
                    ActionClickListener click = new ActionClickListener(actionViewHolder, pos, 0);
                    actionViewHolder.itemView.setOnClickListener(click);
                    return;
                }
            case 2:
                {
                    ActionViewHolder categoryHolder = (ActionViewHolder) holder;
                    int pos = categoryHolder.getAbsoluteAdapterPosition();
                    TemplateListAdapter adapter = categoryHolder.adapter;
                    String name = ((FrameMagicCategoryHomeModel) adapter.items.get(pos)).getName();
                    categoryHolder.label.setText(name);
                    int selected = adapter.selectedPosition;
                    int current = categoryHolder.getAbsoluteAdapterPosition();
                    View background = categoryHolder.iconView;
                    if (selected == current) {
                        background.setBackgroundResource(2131231036);
                    } else {
                        background.setBackgroundResource(2131231037);
                    }
                    // The same listener class is built here with kind code 5, unlike 0 and 6 in
                    // the other branches, and attached to the holder's root view.
                    ActionClickListener click = new ActionClickListener(categoryHolder, pos, 5);
                    categoryHolder.rootView.setOnClickListener(click);
                    return;
                }
            case 3:
                {
                    RoundedImageViewHolder imageHolder = (RoundedImageViewHolder) holder;
                    TemplateListAdapter listener = imageHolder.listener;
                    int selected = listener.selectedPosition;
                    int current = imageHolder.getAbsoluteAdapterPosition();
                    RoundedImageView imageView = imageHolder.imageView;
                    // Selection shows only as a border colour, resolved against the owner cast to
                    // Context, which holds when built through the second constructor.
                    if (selected == current) {
                        Context context = (Context) listener.owner;
                        Object lock = ResourceLock.lock;
                        imageView.setBorderColor(ContextCompat.getColor(context, 2131099733));
                    } else {
                        Context context = (Context) listener.owner;
                        Object lock = ResourceLock.lock;
                        imageView.setBorderColor(ContextCompat.getColor(context, 2131100540));
                    }
                    // Thumbnails are loaded by Glide using the owner context; no click listener is
                    // attached in this branch, so selection changes come from outside calls to
                    // setSelectedPosition.
                    FrameTemplateItem item = (FrameTemplateItem) listener.items.get(imageHolder.getAbsoluteAdapterPosition());
                    Glide.with((Context) listener.owner).load(item.getThumb()).into(imageView);
                    return;
                }
            default:
                {
                    // Any viewType other than 0 to 3 lands here and expects
                    // FrameArtCateTemplateItem elements, showing getNameEn.
                    TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                    int pos = titleViewHolder.getAbsoluteAdapterPosition();
                    TemplateListAdapter callback = titleViewHolder.listener;
                    String title = ((FrameArtCateTemplateItem) callback.items.get(pos)).getNameEn();
                    TextView titleView = titleViewHolder.titleView;
                    titleView.setText(title);
                    int selected = callback.selectedPosition;
                    int current = titleViewHolder.getAbsoluteAdapterPosition();
                    View iconView = titleViewHolder.iconView;
                    View rootView = titleViewHolder.rootView;
                    // The selected title gets its own text colour and a visible icon; others use
                    // another colour and hide the icon as GONE so it takes no space.
                    if (selected == current) {
                        Context context = rootView.getContext();
                        Object lock = ResourceLock.lock;
                        titleView.setTextColor(ContextCompat.getColor(context, 2131100533));
                        iconView.setVisibility(0);
                    } else {
                        Context context = rootView.getContext();
                        Object lock = ResourceLock.lock;
                        titleView.setTextColor(ContextCompat.getColor(context, 2131100532));
                        iconView.setVisibility(8);
                    }
                    rootView.setOnClickListener(new ActionClickListener(titleViewHolder, pos, 6));
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflated;
        // The switch uses the field, not the viewType argument, because getItemViewType is not
        // overridden and every cell of one adapter is the same kind.
        switch (this.viewType) {
            case 0:
                return new EditorToolViewHolder(this, yq.m(parent, 2131558541, parent, false));
            case 1:
                inflated = yq.m(parent, 2131558560, parent, false);
                return new ItemViewHolder(this, inflated);
            case 2:
                inflated = yq.m(parent, 2131558561, parent, false);
                return new ActionViewHolder(this, inflated);
            case 3:
                inflated = yq.m(parent, 2131558555, parent, false);
                return new RoundedImageViewHolder(this, inflated);
            default:
                // The default kind inflates the same layout id as kind 2 but wraps it in
                // TitleViewHolder instead of ActionViewHolder.
                inflated = yq.m(parent, 2131558561, parent, false);
                return new TitleViewHolder(this, inflated);
        }
    }
}
