/*
 * Binds BackgroundColorItem entries into color swatch rows and shows a check mark on the row at
 * selectedPosition. Taps are handled in ColorViewHolder, which updates selectedPosition, refreshes
 * every row and passes the tapped item to listener.
 */
package app.editor.list;

import android.view.ViewGroup;

import com.google.android.gms.internal.ads.yq;
import com.privotra.photoeditor.remover.R;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Adapter of BackgroundColorItem swatches. At most one check mark shows, at selectedPosition, and -1 shows
 * none.
 */
public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Holds BackgroundColorItem objects. getItemCount reads it directly, so it must be set before
     * the adapter is attached.
     */
    public ArrayList items;
    public OnSelectionListener listener;
    public int previousPosition;
    public int selectedPosition;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) recyclerViewHolder;
        BackgroundColorItem optionItem2 = (BackgroundColorItem) this.items.get(i);
        // When the selected flag is set, titleResId is used as a color int and painted directly
        // with no label; otherwise it is a drawable resource shown with a text label.
        if (optionItem2.selected) {
            colorViewHolder.colorView.setBackgroundColor(optionItem2.titleResId);
            // 8 is View.GONE and 0 is View.VISIBLE.
            colorViewHolder.labelView.setVisibility(8);
        } else {
            colorViewHolder.colorView.setBackgroundResource(optionItem2.titleResId);
            // A drawable entry is an action, named by its subtitle: "Blur" or "Color" (the picker).
            colorViewHolder.labelView.setText("Blur".equals(optionItem2.subtitle) ? R.string.blur : R.string.dlg_text_colour);
            colorViewHolder.labelView.setVisibility(0);
        }
        // Each bind sets the check view one way or the other, so a recycled row never keeps a
        // stale check mark.
        if (this.selectedPosition == i) {
            colorViewHolder.checkView.setVisibility(0);
        } else {
            colorViewHolder.checkView.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(this, yq.m(viewGroup, R.layout.layout_color_row, viewGroup, false));
    }
}
