package app.editor.list;

import android.view.ViewGroup;

import com.google.android.gms.internal.ads.yq;
import com.privotra.photoeditor.remover.R;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Adapter of OptionItem2 swatches. At most one check mark shows, at selectedPosition, and -1 shows
 * none.
 */
public final class ColorAdapter extends RecyclerView.Adapter {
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
        OptionItem2 optionItem2 = (OptionItem2) this.items.get(i);
        // titleResId is used as a color int when selected is set and as a drawable resource id
        // otherwise. The value must fit the reading the flag picks.
        if (optionItem2.selected) {
            colorViewHolder.colorView.setBackgroundColor(optionItem2.titleResId);
        } else {
            colorViewHolder.colorView.setBackgroundResource(optionItem2.titleResId);
        }
        if (this.selectedPosition == i) {
            // 0 is View.VISIBLE and 8 is View.GONE.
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
