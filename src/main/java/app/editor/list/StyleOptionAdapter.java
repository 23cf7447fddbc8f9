/*
 * One RecyclerView adapter serves nine option pickers, chosen by which constructor runs. The
 * constructor fixes viewType, fills items with the matching entry class and stores the listener as
 * a plain Object. viewType then selects, in lockstep, the holder class and layout in
 * onCreateViewHolder and the cast and binding in onBindViewHolder, so each instance shows a single
 * kind of row. Holders read selectedPosition and listener back from the adapter on click, casting
 * the listener to the type their constructor was given. Palette lists come from
 * ColorPalette.getColors and are parsed with Color.parseColor.
 */
package app.editor.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.yq;

import effects.BlendMode;
import androidx.core.content.ContextCompat;
import app.editor.BackgroundEditorDialog;
import app.common.Interpolation;
import app.mirror.IndexedValue;
import app.palette.ColorPalette;
import app.photoeditor.callbacks.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class StyleOptionAdapter extends RecyclerView.Adapter {
    /**
     * Held as Object; each holder casts it back to the type its matching constructor accepted, so
     * pairing a holder with a different constructor fails with ClassCastException.
     */
    public final Object listener;
    /**
     * The element class depends on viewType, as read by onBindViewHolder: BackgroundOption,
     * OptionItem, SelectionEvent, SelectionInfo, IndexedValue, String, Selection, ColorItem or
     * BlendModeItem for types 0 to 8.
     */
    public final List items;
    /**
     * The row that shows the selected marker. Constructors that never set it leave Java's default
     * of 0, so the first row starts selected; type 1 uses -1 to mark no row.
     */
    public int selectedPosition;
    public final Context context;
    /**
     * Fixed per instance. Values 0 to 7 are named cases, and every other value, which here is only
     * 8, falls to the blend-mode default branch.
     */
    public final int viewType;

    /**
     * Type 5 keeps the caller's list itself rather than a copy, so later changes to that list show
     * up here after a notify call. Its entries are strings handed to Glide.
     */
    public StyleOptionAdapter(Context context, ArrayList items, int selectedPosition, TextSelectListener listener) {
        this.viewType = 5;
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    /**
     * Type 4 copies the given entries into a new list, so the caller's list can change without
     * affecting the rows. Row 0 starts selected.
     */
    public StyleOptionAdapter(BaseActivity activity, ArrayList arrayList, PositionListener positionListener) {
        this.viewType = 4;
        this.selectedPosition = 0;
        this.items = new ArrayList();
        this.context = activity;
        ((ArrayList) this.items).addAll(arrayList);
        this.listener = positionListener;
    }

    /**
     * Type 3 without a leading Blur entry, so the list holds only what addGradients appends.
     */
    public StyleOptionAdapter(BaseActivity activity, BackgroundEditorDialog backgroundEditorDialog) {
        this.viewType = 3;
        this.items = new ArrayList();
        this.context = activity;
        this.listener = backgroundEditorDialog;
        addGradients();
    }

    /**
     * Type 6 makes one Selection per palette color, with the parsed ARGB int stored in position.
     * Unlike types 0 to 2, it keeps the last two palette entries.
     */
    public StyleOptionAdapter(Context context, BackgroundListener backgroundListener) {
        this.viewType = 6;
        this.items = new ArrayList();
        this.context = context;
        this.listener = backgroundListener;
        ArrayList<String> colors = ColorPalette.getColors();
        for (int i = 0; i < colors.size(); i++) {
            String s =  colors.get(i);
            int parseColor = Color.parseColor(s);
            Selection selection = new Selection();
            selection.position = parseColor;
            selection.selected = true;
            this.items.add(selection);
        }
    }

    /**
     * Type 7 uses the same full palette as type 6, stored as ColorItem entries.
     */
    public StyleOptionAdapter(Context context, TextColorListener textColorListener) {
        this.viewType = 7;
        this.items = new ArrayList();
        this.context = context;
        this.listener = textColorListener;
        ArrayList<String> colors = ColorPalette.getColors();
        for (int i = 0; i < colors.size(); i++) {
            String s =  colors.get(i);
            int parseColor = Color.parseColor(s);
            ColorItem colorItem = new ColorItem();
            colorItem.color = parseColor;
            colorItem.useColor = true;
            this.items.add(colorItem);
        }
    }

    /**
     * Type 2 uses the palette minus its last two entries: with 10 colors the loop stops at i = 8
     * and gives 8 rows, and fewer than 2 colors gives none. checked is set true on each entry, so
     * binding paints the int as a color.
     */
    public StyleOptionAdapter(BaseActivity activity, OnItemSelectedListener onItemSelectedListener) {
        this.viewType = 2;
        this.items = new ArrayList();
        this.context = activity;
        this.listener = onItemSelectedListener;
        ArrayList<String> colors = ColorPalette.getColors();
        for (int i = 0; i < colors.size() - 2; i++) {
            int parseColor = Color.parseColor(colors.get(i));
            SelectionEvent event = new SelectionEvent();
            event.position = parseColor;
            event.checked = true;
            this.items.add(event);
        }
    }

    /**
     * Type 3 with a Blur entry at position 0, followed by the gradients. The int given to
     * SelectionInfo is later passed to Glide as the image to load.
     */
    public StyleOptionAdapter(BaseActivity activity, ItemSelectListener listener) {
        this.viewType = 3;
        this.items = new ArrayList();
        this.context = activity;
        this.listener = listener;
        this.items.add(new SelectionInfo(2131231303, "Blur"));
        this.addGradients();
    }

    /**
     * Type 8, reached through the default branch: seven fixed blend modes whose labels come from
     * string resources, in display order from SCREEN to SATURATION.
     */
    public StyleOptionAdapter(BaseActivity baseActivity, EffectSelectionCallback effectSelectionCallback) {
        this.viewType = 8;
        this.items = new ArrayList();
        this.selectedPosition = 0;
        this.context = baseActivity;
        this.listener = effectSelectionCallback;
        this.items.add(new BlendModeItem(this.context.getString(2131951761), BlendMode.SCREEN));
        this.items.add(new BlendModeItem(this.context.getString(2131951760), BlendMode.OVERLAY));
        this.items.add(new BlendModeItem(this.context.getString(2131951758), BlendMode.MULTIPLY));
        this.items.add(new BlendModeItem(this.context.getString(2131951747), BlendMode.LIGHTEN));
        this.items.add(new BlendModeItem(this.context.getString(2131951751), BlendMode.DARKEN));
        this.items.add(new BlendModeItem(this.context.getString(2131951746), BlendMode.ADD));
        this.items.add(new BlendModeItem(this.context.getString(2131951902), BlendMode.SATURATION));
    }

    /**
     * Type 1 puts a "Color" entry at row 0; its selected flag stays false, so binding passes its
     * int to setBackgroundResource. Palette colors minus the last two follow as solid swatches.
     */
    public StyleOptionAdapter(BaseActivity activity, ColorOptionListener simpleTypeFactory) {
        this.viewType = 1;
        // -1 matches no index, so no row shows the check icon until one is picked.
        this.selectedPosition = -1;
        this.items = new ArrayList();
        this.context = activity;
        this.listener = simpleTypeFactory;

        ArrayList<String> colors = ColorPalette.getColors();
        final OptionItem colorOption = new OptionItem();
        colorOption.color = 2131231404;
        colorOption.type = "Color";
        items.add(colorOption);
        for (int i = 0; i < colors.size() - 2; i++) {
            int parseColor = Color.parseColor(colors.get(i));

            final OptionItem solidColor = new OptionItem();
            solidColor.color = parseColor;
            solidColor.type = "";
            solidColor.selected = true;
            items.add(solidColor);
        }
    }

    /**
     * Type 0 mirrors type 1 with BackgroundOption entries and a leading Blur entry. The solid flag
     * tells binding whether colorValue is an ARGB color or a resource id.
     */
    public StyleOptionAdapter(BaseActivity baseActivity, ProcessTask processTask) {
        this.viewType = 0;
        this.items = new ArrayList();
        this.context = baseActivity;
        this.listener = processTask;

        final BackgroundOption option = new BackgroundOption();
        option.colorValue = 2131231303;
        option.kind = "Blur";
        this.items.add(option);

        ArrayList<String> colors = ColorPalette.getColors();
        for (int i = 0; i < colors.size() - 2; i++) {
            int parseColor = Color.parseColor(colors.get(i));

            final BackgroundOption solid = new BackgroundOption();
            solid.colorValue = parseColor;
            solid.kind = "";
            solid.solid = true;
            items.add(solid);
        }
    }

    /**
     * Appends the gradient entries through Interpolation.add, each call passing an int id, a name
     * and items. Rows follow this order, after any entry added before the call, such as the Blur
     * row in the ItemSelectListener constructor. Binding casts each added element to
     * SelectionInfo.
     */
    public final void addGradients() {
        Interpolation.add(2131231612,"Gradient_new_1", items);
        Interpolation.add(2131231623,"Gradient_new_2", items);
        Interpolation.add(2131231634,"Gradient_new_3", items);
        Interpolation.add(2131231645,"Gradient_new_4", items);
        Interpolation.add(2131231656,"Gradient_new_5", items);
        Interpolation.add(2131231667,"Gradient_new_6", items);
        Interpolation.add(2131231678,"Gradient_new_7", items);
        Interpolation.add(2131231689,"Gradient_new_8", items);
        Interpolation.add(2131231691,"Gradient_new_9", items);
        Interpolation.add(2131231613,"Gradient_new_10", items);
        Interpolation.add(2131231614,"Gradient_new_11", items);
        Interpolation.add(2131231615,"Gradient_new_12", items);
        Interpolation.add(2131231616,"Gradient_new_13", items);
        Interpolation.add(2131231617,"Gradient_new_14", items);
        Interpolation.add(2131231618,"Gradient_new_15", items);
        Interpolation.add(2131231619,"Gradient_new_16", items);
        Interpolation.add(2131231620,"Gradient_new_17", items);
        Interpolation.add(2131231621,"Gradient_new_18", items);
        Interpolation.add(2131231622,"Gradient_new_19", items);
        Interpolation.add(2131231624,"Gradient_new_20", items);
        Interpolation.add(2131231625,"Gradient_1", items);
        Interpolation.add(2131231626,"Gradient_2", items);
        Interpolation.add(2131231627,"Gradient_3", items);
        Interpolation.add(2131231628,"Gradient_4", items);
        Interpolation.add(2131231629,"Gradient_5", items);
        Interpolation.add(2131231630,"Gradient_6", items);
        Interpolation.add(2131231631,"Gradient_7", items);
        Interpolation.add(2131231632,"Gradient_8", items);
        Interpolation.add(2131231633,"Gradient_9", items);
        Interpolation.add(2131231635,"Gradient_10", items);
        Interpolation.add(2131231636,"Gradient_11", items);
        Interpolation.add(2131231637,"Gradient_12", items);
        Interpolation.add(2131231638,"Gradient_13", items);
        Interpolation.add(2131231639,"Gradient_14", items);
        Interpolation.add(2131231640,"Gradient_15", items);
        Interpolation.add(2131231641,"Gradient_16", items);
        Interpolation.add(2131231642,"Gradient_17", items);
        Interpolation.add(2131231643,"Gradient_18", items);
        Interpolation.add(2131231644,"Gradient_19", items);
        Interpolation.add(2131231646,"Gradient_20", items);
        Interpolation.add(2131231647,"Gradient_21", items);
        Interpolation.add(2131231648,"Gradient_22", items);
        Interpolation.add(2131231649,"Gradient_23", items);
        Interpolation.add(2131231650,"Gradient_24", items);
        Interpolation.add(2131231651,"Gradient_25", items);
        Interpolation.add(2131231652,"Gradient_26", items);
        Interpolation.add(2131231653,"Gradient_27", items);
        Interpolation.add(2131231654,"Gradient_28", items);
        Interpolation.add(2131231655,"Gradient_29", items);
        Interpolation.add(2131231657,"Gradient_30", items);
        Interpolation.add(2131231658,"Gradient_31", items);
        Interpolation.add(2131231659,"Gradient_32", items);
        Interpolation.add(2131231660,"Gradient_33", items);
        Interpolation.add(2131231661,"Gradient_34", items);
        Interpolation.add(2131231662,"Gradient_35", items);
        Interpolation.add(2131231663,"Gradient_36", items);
        Interpolation.add(2131231664,"Gradient_37", items);
        Interpolation.add(2131231665,"Gradient_38", items);
        Interpolation.add(2131231666,"Gradient_39", items);
        Interpolation.add(2131231668,"Gradient_40", items);
        Interpolation.add(2131231669,"Gradient_41", items);
        Interpolation.add(2131231670,"Gradient_42", items);
        Interpolation.add(2131231671,"Gradient_43", items);
        Interpolation.add(2131231672,"Gradient_44", items);
        Interpolation.add(2131231673,"Gradient_45", items);
        Interpolation.add(2131231674,"Gradient_46", items);
        Interpolation.add(2131231675,"Gradient_47", items);
        Interpolation.add(2131231676,"Gradient_48", items);
        Interpolation.add(2131231677,"Gradient_49", items);
        Interpolation.add(2131231679,"Gradient_50", items);
        Interpolation.add(2131231680,"Gradient_51", items);
        Interpolation.add(2131231681,"Gradient_52", items);
        Interpolation.add(2131231682,"Gradient_53", items);
        Interpolation.add(2131231683,"Gradient_54", items);
        Interpolation.add(2131231684,"Gradient_55", items);
        Interpolation.add(2131231685,"Gradient_56", items);
        Interpolation.add(2131231686,"Gradient_57", items);
        Interpolation.add(2131231687,"Gradient_58", items);
        Interpolation.add(2131231688,"Gradient_59", items);
        Interpolation.add(2131231690,"Gradient_60", items);
    }

    /**
     * Every branch returns items.size(), so the count does not depend on viewType.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0: return items.size();
            case 1: return items.size();
            case 2: return items.size();
            case 3: return items.size();
            case 4: return this.items.size();
            case 5: return items.size();
            case 6: return items.size();
            case 7: return items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Casts both the holder and the item by viewType, paints the swatch or image, then shows the
     * selected marker only where index equals selectedPosition. The text color holders in this
     * package call notifyDataSetChanged after changing selectedPosition, so stale markers get
     * rebound.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        switch (this.viewType) {
            case 0:
                final OptionHolder holder = (OptionHolder) viewHolder;
                final BackgroundOption option = (BackgroundOption) items.get(index);
                // Solid entries hold a parsed ARGB color, while the Blur entry's int goes through
                // setBackgroundResource instead.
                if (option.solid) {
                    holder.check.setBackgroundColor(option.colorValue);
                } else {
                    holder.check.setBackgroundResource(option.colorValue);
                }
                // Type 0 never sets selectedPosition, so the Blur row at index 0 starts with its
                // icon visible.
                if (this.selectedPosition == index) {
                    holder.icon.setVisibility(View.VISIBLE);
                    return;
                } else {
                    holder.icon.setVisibility(View.GONE);
                    return;
                }

            case 1:
                final ColorOptionViewHolder holder1 = (ColorOptionViewHolder) viewHolder;
                final OptionItem item = (OptionItem) items.get(index);
                // selected is true for palette entries and left false for the leading Color entry,
                // whose int is used as a resource.
                if (item.selected) {
                    holder1.indicator.setBackgroundColor(item.color);
                } else {
                    holder1.indicator.setBackgroundResource(item.color);
                }
                if (this.selectedPosition == index) {
                    holder1.icon.setVisibility(View.VISIBLE);
                    return;
                } else {
                    holder1.icon.setVisibility(View.GONE);
                    return;
                }

            case 2:
                final ToolViewHolder holder2 = (ToolViewHolder) viewHolder;
                final SelectionEvent event = (SelectionEvent) items.get(index);
                // The type 2 constructor sets checked true on every entry it adds, so this branch
                // always paints a color.
                if (event.checked) {
                    holder2.indicatorView.setBackgroundColor(event.position);
                } else {
                    holder2.indicatorView.setBackgroundResource(event.position);
                }
                if (this.selectedPosition == index) {
                    holder2.iconView.setVisibility(0);
                    return;
                } else {
                    holder2.iconView.setVisibility(View.GONE);
                    return;
                }

            case 3:
                final ImageItemHolder holder3 = (ImageItemHolder) viewHolder;
                final SelectionInfo info = (SelectionInfo) items.get(index);

                // info.position is handed to Glide as the model to load into secondaryImage;
                // primaryImage serves as the selection marker.
                Glide.with(context).load((info).position).into(holder3.secondaryImage);
                if (this.selectedPosition == index) {
                    holder3.primaryImage.setVisibility(View.VISIBLE);
                    return;
                } else {
                    holder3.primaryImage.setVisibility(View.GONE);
                    return;
                }

            case 4:
                final RoundedItemHolder holder4 = (RoundedItemHolder) viewHolder;
                final IndexedValue value = (IndexedValue) items.get(index);
                holder4.previewImage.setImageResource(value.key);
                // Selection is shown by the frame's border color instead of a separate icon.
                if (selectedPosition == index) {
                    holder4.roundedFrame.setBorderColor(ContextCompat.getColor(context, 2131100280));
                } else {
                    holder4.roundedFrame.setBorderColor(ContextCompat.getColor(context, 2131100538));
                }
                return;

            case 5:
                final StringItemViewHolder holder5 = (StringItemViewHolder) viewHolder;
                final String icon = (String) items.get(index);
                // Type 5 rows have no selection marker; the placeholder shows while Glide loads
                // the string source.
                Glide.with(this.context).load(icon).placeholder(2131231456).into(holder5.icon);
                return;

            case 6:
                final TextBackgroundColorViewHolder holder6 = (TextBackgroundColorViewHolder) viewHolder;
                final Selection selection = (Selection) items.get(index);
                if (selection.selected) {
                    holder6.swatch.setBackgroundColor(selection.position);
                } else {
                    holder6.swatch.setBackgroundColor(selection.position);
                }
                if (this.selectedPosition == index) {
                    holder6.selectedMark.setVisibility(View.VISIBLE);
                    return;
                } else {
                    holder6.selectedMark.setVisibility(View.GONE);
                    return;
                }

            case 7:
                final TextColorViewHolder holder7 = (TextColorViewHolder) viewHolder;
                final ColorItem colorItem = (ColorItem) items.get(index);
                if (colorItem.useColor) {
                    holder7.swatch.setBackgroundColor(colorItem.color);
                } else {
                    holder7.swatch.setBackgroundColor(colorItem.color);
                }
                if (this.selectedPosition == index) {
                    holder7.selectedMark.setVisibility(View.VISIBLE);
                    return;
                } else {
                    holder7.selectedMark.setVisibility(View.GONE);
                    return;
                }

            // Any viewType outside 0 to 7 lands here, and only the blend-mode constructor produces
            // one.
            default:
                final BlendModeViewHolder holder8 = (BlendModeViewHolder) viewHolder;
                final BlendModeItem blendModeItem = (BlendModeItem) this.items.get(index);
                holder8.label.setText(blendModeItem.label);
                // Blend-mode rows show selection by swapping the container background instead of
                // an icon.
                if (selectedPosition == index) {
                    holder8.container.setBackgroundResource(2131231005);
                } else {
                    holder8.container.setBackgroundResource(2131231006);
                }
        }
    }

    /**
     * The int argument is ignored; the viewType field picks the holder class and layout, so each
     * adapter produces one kind of row. Types 0 and 1 pass the same layout id, as do types 6 and
     * 7.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        switch (this.viewType) {
            case 0:
                return new OptionHolder(this,
                        yq.m(parent, 2131558537, parent, false));
            case 1:
                return new ColorOptionViewHolder(this,
                        yq.m(parent, 2131558537, parent, false));
            case 2:
                return new ToolViewHolder(this,
                        yq.m(parent, 2131558535, parent, false));
            case 3:
                return new ImageItemHolder(this,
                        yq.m(parent, 2131558557, parent, false));

            case 4:
                return new RoundedItemHolder(this,
                        yq.m(parent, 2131558551, parent, false));

            case 5:
                // Type 5 inflates with LayoutInflater from the adapter's context rather than going
                // through yq.m.
                return new StringItemViewHolder(this,
                        LayoutInflater.from(this.context).inflate(2131558558, parent, false));

            case 6:
                return new TextBackgroundColorViewHolder(this,
                        yq.m(parent, 2131558538, parent, false));

            case 7:
                return new TextColorViewHolder(this,
                        yq.m(parent, 2131558538, parent, false));

            default:
                return new BlendModeViewHolder(this,
                        yq.m(parent, 2131558562, parent, false));
        }
    }
}
