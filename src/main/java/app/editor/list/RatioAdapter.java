/*
 * Backs two kinds of horizontal list with one adapter, chosen by mode at construction. In mode 0
 * the items are aspect-ratio entries: each row's icon gets a width:height dimension ratio, the
 * last row is labelled with the custom-ratio string, and the row at selectedPosition gets active
 * drawables and text colour. RatioViewHolder moves selectedPosition and notifies the listener on
 * click. In mode 1, items holds FilterColor entries and owner holds a parallel list of ColorModel
 * entries at the same indices. Each row is tinted from that pair, except row 0, which shows an
 * overlay instead of a colour. Several fields change meaning by mode, so every cast depends on
 * mode.
 */
package app.editor.list;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.core.SizeSeekListener;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.palette.ColorPalette;
import app.photoeditor.callbacks.BaseActivity;
import app.ratio.LayoutSelection;
import app.util.ListHelper;

import com.google.android.gms.internal.ads.yq;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.views.RoundedFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RatioAdapter extends RecyclerView.Adapter {
    /**
     * 0 for the ratio list, 1 for the colour list; getItemCount, onBindViewHolder and
     * onCreateViewHolder all branch on it.
     */
    public final int mode;
    /**
     * In mode 0, false gives row 0 the wysiwyg drawables and true gives it the normal ratio
     * drawables. In mode 1 it decides which palette tints the thumb and which tints the icon.
     */
    public final boolean inverted;
    /**
     * The host activity in mode 0, used for strings and colours. In mode 1, the list of ColorModel
     * entries that parallels items.
     */
    public final Object owner;
    public final List items;
    /**
     * In mode 0, the currently chosen LayoutSelection, starting at entry 0. In mode 1, the Context
     * used to resolve border colours.
     */
    public Object selectedItem;
    /**
     * Index of the highlighted row: it keeps the default 0 in mode 0 and starts at 1 in mode 1.
     */
    public int selectedPosition;
    /**
     * In mode 0, RatioViewHolder casts this to RatioSelectListener and skips it when null. In mode
     * 1 it holds the SizeSeekListener passed in.
     */
    public Object listener;

    /**
     * Ratio mode with a built-in first entry: entry 0 is a 10:10 square titled with the wysiwyg
     * string. The caller's layoutSelection goes last, where onBindViewHolder labels it with the
     * custom-ratio string.
     */
    public RatioAdapter(BaseActivity baseActivity, LayoutSelection layoutSelection) {
        super();
        this.mode = 0;
        this.inverted = true;
        this.owner = baseActivity;
        // Some entries repeat a ratio under another title, such as 16:9 at indices 14 and 17 or
        // 4:3 at 7 and 12. Selection is tracked by position, so such duplicates stay distinct
        // rows.
        LayoutSelection[] selections = new LayoutSelection[22];
        selections[0] = new LayoutSelection(10, 10, baseActivity.getString(R.string.ratio_wysiwyg));
        selections[1] = new LayoutSelection(1, 1, "1:1");
        selections[2] = new LayoutSelection(4, 5, "4:5");
        selections[3] = new LayoutSelection(5, 4, "5:4");
        selections[4] = new LayoutSelection(1, 2, "1:2");
        selections[5] = new LayoutSelection(2, 1, "2:1");
        selections[6] = new LayoutSelection(3, 4, "3:4");
        selections[7] = new LayoutSelection(4, 3, "4:3");
        selections[8] = new LayoutSelection(9, 16, baseActivity.getString(R.string.ratio_9_16));
        selections[9] = new LayoutSelection(16, 7, baseActivity.getString(R.string.ratio_21_9));
        selections[10] = new LayoutSelection(2, 3, "2:3");
        selections[11] = new LayoutSelection(3, 2, "3:2");
        selections[12] = new LayoutSelection(4, 3, baseActivity.getString(R.string.ratio_3_4));
        selections[13] = new LayoutSelection(16, 6, baseActivity.getString(R.string.ratio_banner));
        selections[14] = new LayoutSelection(16, 9, "16:9");
        selections[15] = new LayoutSelection(9, 16, "9:16");
        selections[16] = new LayoutSelection(2, 3, "Post");
        selections[17] = new LayoutSelection(16, 9, baseActivity.getString(R.string.ratio_banner));
        selections[18] = new LayoutSelection(16, 8, baseActivity.getString(R.string.ratio_3_4));
        selections[19] = new LayoutSelection(16, 5, baseActivity.getString(R.string.ratio_box));
        selections[20] = new LayoutSelection(10, 16, "A5");
        selections[21] = layoutSelection;
        // Arrays.asList gives a fixed-size list backed by the array, so mode-0 items cannot grow
        // or shrink. A null layoutSelection would sit in the list and throw when its row is bound,
        // since binding reads its width.
        List entries = Arrays.asList(selections);
        this.items = entries;
        // selectedItem starts as entry 0 while selectedPosition keeps its default of 0, so the two
        // agree until the first click.
        this.selectedItem = (LayoutSelection) entries.get(0);
    }

    /**
     * Builds the same 22-entry layout, with strings taken from the activity.
     */
    public RatioAdapter(androidx.fragment.app.FragmentActivity hostActivity, LayoutSelection layoutSelection) {
        super();
        this.mode = 0;
        this.inverted = true;
        // onBindViewHolder casts owner to Activity for resources, which a FragmentActivity
        // satisfies.
        this.owner = hostActivity;
        LayoutSelection[] selections = new LayoutSelection[22];
        selections[0] = new LayoutSelection(10, 10, hostActivity.getString(R.string.ratio_wysiwyg));
        selections[1] = new LayoutSelection(1, 1, "1:1");
        selections[2] = new LayoutSelection(4, 5, "4:5");
        selections[3] = new LayoutSelection(5, 4, "5:4");
        selections[4] = new LayoutSelection(1, 2, "1:2");
        selections[5] = new LayoutSelection(2, 1, "2:1");
        selections[6] = new LayoutSelection(3, 4, "3:4");
        selections[7] = new LayoutSelection(4, 3, "4:3");
        selections[8] = new LayoutSelection(9, 16, hostActivity.getString(R.string.ratio_9_16));
        selections[9] = new LayoutSelection(16, 7, hostActivity.getString(R.string.ratio_21_9));
        selections[10] = new LayoutSelection(2, 3, "2:3");
        selections[11] = new LayoutSelection(3, 2, "3:2");
        selections[12] = new LayoutSelection(4, 3, hostActivity.getString(R.string.ratio_3_4));
        selections[13] = new LayoutSelection(16, 6, hostActivity.getString(R.string.ratio_banner));
        selections[14] = new LayoutSelection(16, 9, "16:9");
        selections[15] = new LayoutSelection(9, 16, "9:16");
        selections[16] = new LayoutSelection(2, 3, "Post");
        selections[17] = new LayoutSelection(16, 9, hostActivity.getString(R.string.ratio_banner));
        selections[18] = new LayoutSelection(16, 8, hostActivity.getString(R.string.ratio_3_4));
        selections[19] = new LayoutSelection(16, 5, hostActivity.getString(R.string.ratio_box));
        selections[20] = new LayoutSelection(10, 16, "A5");
        selections[21] = layoutSelection;
        List entries = Arrays.asList(selections);
        this.items = entries;
        this.selectedItem = (LayoutSelection) entries.get(0);
    }

    /**
     * Ratio mode where the caller supplies both ends: layoutSelection replaces the built-in 10:10
     * first entry, and customSelection takes the last slot.
     */
    public RatioAdapter(BaseActivity baseActivity, LayoutSelection layoutSelection, LayoutSelection customSelection) {
        super();
        this.mode = 0;
        this.inverted = true;
        this.owner = baseActivity;
        LayoutSelection[] selections = new LayoutSelection[22];
        selections[0] = layoutSelection;
        selections[1] = new LayoutSelection(1, 1, "1:1");
        selections[2] = new LayoutSelection(4, 5, "4:5");
        selections[3] = new LayoutSelection(5, 4, "5:4");
        selections[4] = new LayoutSelection(1, 2, "1:2");
        selections[5] = new LayoutSelection(2, 1, "2:1");
        selections[6] = new LayoutSelection(3, 4, "3:4");
        selections[7] = new LayoutSelection(4, 3, "4:3");
        selections[8] = new LayoutSelection(9, 16, baseActivity.getString(R.string.ratio_9_16));
        selections[9] = new LayoutSelection(16, 7, baseActivity.getString(R.string.ratio_21_9));
        selections[10] = new LayoutSelection(2, 3, "2:3");
        selections[11] = new LayoutSelection(3, 2, "3:2");
        selections[12] = new LayoutSelection(4, 3, baseActivity.getString(R.string.ratio_3_4));
        selections[13] = new LayoutSelection(16, 6, baseActivity.getString(R.string.ratio_banner));
        selections[14] = new LayoutSelection(16, 9, "16:9");
        selections[15] = new LayoutSelection(9, 16, "9:16");
        selections[16] = new LayoutSelection(2, 3, "Post");
        selections[17] = new LayoutSelection(16, 9, baseActivity.getString(R.string.ratio_banner));
        selections[18] = new LayoutSelection(16, 8, baseActivity.getString(R.string.ratio_3_4));
        selections[19] = new LayoutSelection(16, 5, baseActivity.getString(R.string.ratio_box));
        selections[20] = new LayoutSelection(10, 16, "A5");
        selections[21] = customSelection;
        List entries = Arrays.asList(selections);
        this.items = entries;
        this.selectedItem = (LayoutSelection) entries.get(0);
    }

    /**
     * Colour mode. selectedPosition starts at 1 because index 0 is drawn as a non-colour item. inverted
     * decides which palette tints the thumb.
     */
    public RatioAdapter(BaseActivity baseActivity, SizeSeekListener sizeSeekListener, boolean inverted) {
        super();
        this.mode = 1;
        this.selectedPosition = 1;
        this.items = new ArrayList();
        // owner is reused here as the second palette list, index-aligned with items.
        this.owner = new ArrayList();
        this.selectedItem = baseActivity;
        this.listener = sizeSeekListener;
        this.inverted = inverted;
        int[] paletteColors = ColorPalette.colors;
        ArrayList primaryColors = new ArrayList();
        primaryColors.add("#f8f8f8");
        primaryColors.add("#f9ca24");
        primaryColors.add("#f0932b");
        primaryColors.add("#eb4d4b");
        primaryColors.add("#6ab04c");
        ListHelper.addAll(primaryColors, "#c7ecee", "#22a6b3", "#be2edd", "#4834d4");
        ListHelper.addAll(primaryColors, "#130f40", "#535c68", "#0097e6", "#8c7ae6");
        ListHelper.addAll(primaryColors, "#e1b12c", "#44bd32", "#40739e", "#c23616");
        ListHelper.addAll(primaryColors, "#dcdde1", "#718093", "#192a56", "#2f3640");
        ListHelper.addAll(primaryColors, "#F97F51", "#1B9CFC", "#F8EFBA", "#58B19F");
        ListHelper.addAll(primaryColors, "#2C3A47", "#6D214F", "#182C61", "#FC427B");
        ListHelper.addAll(primaryColors, "#BDC581", "#82589F", "#c56cf0", "#ffb8b8");
        ListHelper.addAll(primaryColors, "#ff3838", "#ff9f1a", "#fff200", "#3ae374");
        ListHelper.addAll(primaryColors, "#67e6dc", "#17c0eb", "#7158e2", "#3d3d3d");
        ListHelper.addAll(primaryColors, "#2c2c54", "#474787", "#aaa69d", "#227093");
        ListHelper.addAll(primaryColors, "#218c74", "#b33939", "#cd6133", "#84817a");
        ListHelper.addAll(primaryColors, "#cc8e35", "#ccae62", "#F79F1F", "#A3CB38");
        ListHelper.addAll(primaryColors, "#1289A7", "#D980FA", "#B53471", "#EA2027");
        primaryColors.add("#006266");
        primaryColors.add("#1B1464");
        primaryColors.add("#5758BB");
        primaryColors.add("#6F1E51");
        ArrayList secondaryColors = new ArrayList();
        secondaryColors.add("#ffffff");
        secondaryColors.add("#f6e58d");
        secondaryColors.add("#ffbe76");
        secondaryColors.add("#ff7979");
        secondaryColors.add("#badc58");
        secondaryColors.add("#dff9fb");
        secondaryColors.add("#7ed6df");
        secondaryColors.add("#e056fd");
        secondaryColors.add("#686de0");
        secondaryColors.add("#30336b");
        secondaryColors.add("#95afc0");
        secondaryColors.add("#00a8ff");
        secondaryColors.add("#9c88ff");
        secondaryColors.add("#fbc531");
        secondaryColors.add("#4cd137");
        secondaryColors.add("#487eb0");
        secondaryColors.add("#e84118");
        secondaryColors.add("#f5f6fa");
        secondaryColors.add("#7f8fa6");
        secondaryColors.add("#273c75");
        secondaryColors.add("#353b48");
        secondaryColors.add("#FEA47F");
        secondaryColors.add("#25CCF7");
        secondaryColors.add("#EAB543");
        secondaryColors.add("#55E6C1");
        secondaryColors.add("#CAD3C8");
        secondaryColors.add("#B33771");
        secondaryColors.add("#3B3B98");
        secondaryColors.add("#FD7272");
        secondaryColors.add("#9AECDB");
        secondaryColors.add("#D6A2E8");
        secondaryColors.add("#cd84f1");
        secondaryColors.add("#ffcccc");
        secondaryColors.add("#ff4d4d");
        secondaryColors.add("#ffaf40");
        secondaryColors.add("#fffa65");
        secondaryColors.add("#32ff7e");
        secondaryColors.add("#7efff5");
        secondaryColors.add("#18dcff");
        secondaryColors.add("#7d5fff");
        secondaryColors.add("#4b4b4b");
        secondaryColors.add("#40407a");
        secondaryColors.add("#706fd3");
        secondaryColors.add("#f7f1e3");
        secondaryColors.add("#34ace0");
        secondaryColors.add("#33d9b2");
        secondaryColors.add("#ff5252");
        secondaryColors.add("#ff793f");
        secondaryColors.add("#d1ccc0");
        secondaryColors.add("#ffb142");
        secondaryColors.add("#ffda79");
        secondaryColors.add("#FFC312");
        secondaryColors.add("#C4E538");
        secondaryColors.add("#12CBC4");
        secondaryColors.add("#FDA7DF");
        secondaryColors.add("#ED4C67");
        secondaryColors.add("#EE5A24");
        secondaryColors.add("#009432");
        secondaryColors.add("#0652DD");
        secondaryColors.add("#9980FA");
        secondaryColors.add("#833471");
        // The last two entries of each palette are not offered
        for (int i = 0; i < primaryColors.size() - 2; i++) {
            // Color.parseColor accepts #RRGGBB in either letter case and throws
            // IllegalArgumentException on a malformed string, which would abort the constructor.
            int color = Color.parseColor((String) primaryColors.get(i));
            FilterColor filterColor = new FilterColor();
            filterColor.color = color;
            this.items.add(filterColor);
        }
        // The secondary list holds 61 strings, so 59 ColorModel entries go into owner. Binding
        // reads owner at every index below items.size(), so owner must have at least as many
        // entries as items.
        for (int i = 0; i < secondaryColors.size() - 2; i++) {
            List owner = (List) this.owner;
            int color = Color.parseColor((String) secondaryColors.get(i));
            ColorModel colorModel = new ColorModel();
            colorModel.value = color;
            owner.add(colorModel);
        }
    }

    /**
     * Ratio mode with 21 entries and no custom slot: layoutSelection becomes entry 0. Because
     * onBindViewHolder labels the last position with the custom-ratio string, the A5 entry at
     * index 20 gets that label here.
     */
    public RatioAdapter(Activity activity, LayoutSelection layoutSelection) {
        super();
        this.mode = 0;
        this.inverted = true;
        this.owner = activity;
        LayoutSelection[] selections = new LayoutSelection[21];
        selections[0] = layoutSelection;
        selections[1] = new LayoutSelection(1, 1, "1:1");
        selections[2] = new LayoutSelection(4, 5, "4:5");
        selections[3] = new LayoutSelection(5, 4, "5:4");
        selections[4] = new LayoutSelection(1, 2, "1:2");
        selections[5] = new LayoutSelection(2, 1, "2:1");
        selections[6] = new LayoutSelection(3, 4, "3:4");
        selections[7] = new LayoutSelection(4, 3, "4:3");
        selections[8] = new LayoutSelection(9, 16, activity.getString(R.string.ratio_9_16));
        selections[9] = new LayoutSelection(16, 7, activity.getString(R.string.ratio_21_9));
        selections[10] = new LayoutSelection(2, 3, "2:3");
        selections[11] = new LayoutSelection(3, 2, "3:2");
        selections[12] = new LayoutSelection(4, 3, activity.getString(R.string.ratio_3_4));
        selections[13] = new LayoutSelection(16, 6, activity.getString(R.string.ratio_banner));
        selections[14] = new LayoutSelection(16, 9, "16:9");
        selections[15] = new LayoutSelection(9, 16, "9:16");
        selections[16] = new LayoutSelection(2, 3, "Post");
        selections[17] = new LayoutSelection(16, 9, activity.getString(R.string.ratio_banner));
        selections[18] = new LayoutSelection(16, 8, activity.getString(R.string.ratio_3_4));
        selections[19] = new LayoutSelection(16, 5, activity.getString(R.string.ratio_box));
        selections[20] = new LayoutSelection(10, 16, "A5");
        List entries = Arrays.asList(selections);
        this.items = entries;
        this.selectedItem = (LayoutSelection) entries.get(0);
    }

    /**
     * Both modes count items; in mode 1 that is the FilterColor list, not owner.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0: {
                RatioViewHolder ratioViewHolder = (RatioViewHolder) viewHolder;
                LayoutSelection layoutSelection = (LayoutSelection) this.items.get(position);
                // ConstraintLayout reads this as width:height, so a 16:9 entry sizes the icon 16
                // wide for every 9 high within its constraints.
                String ratio = layoutSelection.width + ":" + layoutSelection.height;
                ConstraintLayout.LayoutParams viewLayoutParams = (ConstraintLayout.LayoutParams) ratioViewHolder.icon.getLayoutParams();
                viewLayoutParams.dimensionRatio = ratio;
                AppCompatImageView appCompatImageView = ratioViewHolder.icon;
                appCompatImageView.setLayoutParams(viewLayoutParams);
                boolean inverted = this.inverted;
                String title = layoutSelection.title;
                TextView textView = ratioViewHolder.label;
                String text;
                int background;
                // With inverted false, row 0 keeps its own title and uses the wysiwyg drawables,
                // while every other row is labelled and drawn as in the inverted path.
                if (!inverted) {
                    if (position != 0) {
                        // The last row shows the custom-ratio string in place of its own title.
                        if (position == this.items.size() - 1) {
                            text = ((Activity) this.owner).getResources().getString(R.string.ratio_custom);
                        } else {
                            text = title;
                        }
                        if (position == this.selectedPosition) {
                            background = R.drawable.ic_ratio_active;
                        } else {
                            background = R.drawable.ic_ratio_inactive;
                        }
                    } else {
                        text = title;
                        if (position == this.selectedPosition) {
                            background = R.drawable.ic_wysiwyg_active;
                        } else {
                            background = R.drawable.ic_wysiwyg_inactive;
                        }
                    }
                } else {
                    if (position == this.items.size() - 1) {
                        text = ((Activity) this.owner).getResources().getString(R.string.ratio_custom);
                    } else {
                        text = title;
                    }
                    if (position == this.selectedPosition) {
                        background = R.drawable.ic_ratio_active;
                    } else {
                        background = R.drawable.ic_ratio_inactive;
                    }
                }
                textView.setText(text);
                appCompatImageView.setBackgroundResource(background);
                Resources resources = ((Activity) this.owner).getResources();
                // Text colour follows selection separately from the drawable chosen above, so the
                // selected row gets both the active drawable and the active colour.
                if (position == this.selectedPosition) {
                    textView.setTextColor(resources.getColor(R.color.base_active));
                    return;
                } else {
                    textView.setTextColor(resources.getColor(R.color.text_color));
                    return;
                }
            }
            default: {
                FilterViewHolder filterViewHolder = (FilterViewHolder) viewHolder;
                int borderColor;
                if (this.selectedPosition == position) {
                    // Both values are resource identifiers resolved as colours through the context
                    // held in selectedItem: one for the selected row, the other for the rest.
                    borderColor = 2131100280;
                } else {
                    borderColor = 2131100538;
                }
                RoundedFrameLayout roundedFrameLayout = filterViewHolder.frame;
                Context context = (Context) this.selectedItem;
                roundedFrameLayout.setBorderColor(ContextCompat.getColor(context, borderColor));
                // Every row is given the same icon drawable, which the colour branch below then
                // tints.
                filterViewHolder.icon.setImageResource(2131230995);
                View frame = filterViewHolder.frame;
                View container = filterViewHolder.container;
                ImageView overlay = filterViewHolder.overlay;
                // Row 0 is not a colour: the overlay and container are shown (0 is VISIBLE) and
                // the frame hidden (8 is GONE), so the colour pair at index 0 is never drawn.
                if (position == 0) {
                    overlay.setVisibility(0);
                    container.setVisibility(0);
                    frame.setVisibility(8);
                } else {
                    // items and owner are read at the same index, pairing one primary and one
                    // secondary colour per row; row 3 uses primary entry 3 and secondary entry 3.
                    FilterColor filterColor = (FilterColor) this.items.get(position);
                    ColorModel colorModel = (ColorModel) ((List) this.owner).get(position);
                    overlay.setVisibility(8);
                    container.setVisibility(8);
                    frame.setVisibility(0);
                    boolean inverted = this.inverted;
                    ImageView icon = filterViewHolder.icon;
                    ImageView thumb = filterViewHolder.thumb;
                    // With inverted true, the primary colour tints the thumb and the secondary the
                    // icon; false swaps them.
                    if (inverted) {
                        thumb.setColorFilter(filterColor.color);
                        icon.setColorFilter(colorModel.value);
                    } else {
                        thumb.setColorFilter(colorModel.value);
                        icon.setColorFilter(filterColor.color);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                // Mode 0 inflates item_ratio into a RatioViewHolder, and any other mode inflates
                // item_ai_filter into a FilterViewHolder; viewType is not consulted.
                return new RatioViewHolder(this, yq.m(viewGroup, R.layout.item_ratio, viewGroup, false));
            default:
                return new FilterViewHolder(this, yq.m(viewGroup, R.layout.item_ai_filter, viewGroup, false));
        }
    }
}
