/*
 * Supplies the tiles for the collage screen's toolbar. The constructor fills a list of
 * TemplateItem entries (title, icon, type code) for one of two variants. Binding sets each tile's
 * text and tint and attaches a TemplateClickListener. That listener writes back into
 * selectedPosition and asks for the affected tiles to be rebound. The highlight state lives only
 * in this adapter, and binding and clicks share it through the view holder's adapter reference.
 * compactMode decides how many leading positions can ever appear selected.
 */
package app.collage.ui;

import app.photoeditor.callbacks.CollagePatternListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.yq;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.CollageActivity;

import java.util.ArrayList;

import app.util.EnumOrdinals;

import androidx.core.content.ContextCompat;

public final class TemplateAdapter extends RecyclerView.Adapter {
    public final boolean compactMode;
    public final Context context;
    public final CollagePatternListener host;
    public final ArrayList<TemplateItem> items = new ArrayList<>();
    /**
     * Starts at 1, so the second tile is highlighted on first display. Position 0 can never be
     * highlighted, because binding requires a position above zero.
     */
    public int selectedPosition = 1;

    public TemplateAdapter(CollageActivity collageActivity, CollagePatternListener collagePatternListener, int i, boolean z) {
        this.context = collageActivity;
        this.compactMode = z;
        this.host = collagePatternListener;
        Context context2 = collageActivity;
        // The first variant offers the full tool set, the second a reduced one. The words follow
        // TemplateClickListener: photos, the four tool pages (layout, border, background, ratio),
        // stickers and text.
        int ordinal = EnumOrdinals.ordinal(i);
        // Any ordinal other than 0 or 1 leaves items empty, so the toolbar shows no tiles and
        // getItemCount returns 0.
        if (ordinal == 0) {
            this.items.add(new TemplateItem(context2.getString(R.string.permission_photos), R.drawable.ic_color_gallery, 12));
            this.items.add(new TemplateItem(context2.getString(R.string.collage_tpl_layout), R.drawable.ic_frames, 11));
            this.items.add(new TemplateItem(context2.getString(R.string.border), R.drawable.ic_blur, 8));
            this.items.add(new TemplateItem(context2.getString(R.string.background), R.drawable.ic_background_photo, 9));
            this.items.add(new TemplateItem(context2.getString(R.string.dlg_ratio), R.drawable.ic_ratio, 10));
            this.items.add(new TemplateItem(context2.getString(R.string.tpl_tool_stickers), R.drawable.ic_tool_sticker, 6));
            this.items.add(new TemplateItem(context2.getString(R.string.tool_text), R.drawable.ic_tool_text, 2));
        } else if (ordinal == 1) {
            this.items.add(new TemplateItem(context2.getString(R.string.file), R.drawable.ic_color_gallery, 11));
            this.items.add(new TemplateItem(context2.getString(R.string.blur_edge), R.drawable.ic_blur_img, 10));
            this.items.add(new TemplateItem(context2.getString(R.string.outline), R.drawable.ic_outline, 6));
            this.items.add(new TemplateItem(context2.getString(R.string.frame), R.drawable.ic_frames, 2));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TemplateViewHolder templateViewHolder2 = (TemplateViewHolder) viewHolder;
        TemplateItem templateItem = (TemplateItem) this.items.get(i);
        templateViewHolder2.titleView.setText(templateItem.title);
        templateViewHolder2.iconView.setImageResource(templateItem.iconRes);
        // The listener keeps the position captured here, but it looks the item up again by layout
        // position when the tile is tapped.
        int absoluteAdapterPosition = templateViewHolder2.getAbsoluteAdapterPosition();
        TemplateAdapter templateAdapter = templateViewHolder2.adapter;
        // Only the first few positions can show a selected state
        int i2 = 1;
        // Worked example: with compactMode false the limit is 4, so if selectedPosition is 3, tile
        // 3 takes the highlight colour while tiles 0, 5 and 6 always take the plain one. With
        // compactMode true, only tile 1 can ever be highlighted.
        if (!templateAdapter.compactMode) {
            i2 = 4;
        }
        Context context2 = templateAdapter.context;
        // A tile is highlighted only when it is the selected one and lies in 1 to the limit. Both
        // branches set the text colour and the icon tint, so a recycled view never keeps an old
        // highlight.
        if (templateAdapter.selectedPosition != absoluteAdapterPosition || absoluteAdapterPosition > i2 || absoluteAdapterPosition <= 0) {
            templateViewHolder2.titleView.setTextColor(ContextCompat.getColor(context2, 2131100532));
            templateViewHolder2.iconView.setColorFilter(ContextCompat.getColor(context2, 2131100532));
        } else {
            templateViewHolder2.titleView.setTextColor(ContextCompat.getColor(context2, 2131100280));
            templateViewHolder2.iconView.setColorFilter(ContextCompat.getColor(context2, 2131100280));
        }
        // A new listener is set on every bind, replacing the one left on a recycled holder. It
        // carries the same limit, so clicks check the same range as this paint step.
        templateViewHolder2.container.setOnClickListener(new TemplateClickListener(templateViewHolder2, absoluteAdapterPosition, i2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = yq.m(viewGroup, R.layout.item_collage_templates, viewGroup, false);
        // The holder keeps this adapter so that binding and clicks can reach its state and its
        // host.
        return new TemplateViewHolder(this, inflate);
    }
}
