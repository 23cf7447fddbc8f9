/*
 * Supplies a fixed array of colors to a list of swatch rows, one row per element. It shows the
 * selection icon only on the row whose position equals selectedPosition, which starts at 0, so the
 * first swatch is marked until other code changes the field. Nothing in this adapter changes the
 * selection.
 */
package app.editor.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.yq;

public final class SwatchAdapter extends RecyclerView.Adapter {
    public final int[] colors;
    public final boolean highlight;
    public int selectedPosition = 0;

    public SwatchAdapter(int[] colors) {
        this.colors = colors;
        this.highlight = false;
    }

    @Override
    public final int getItemCount() {
        // The row count is the array length, so an empty array gives an empty list.
        return this.colors.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SwatchViewHolder swatchViewHolder = (SwatchViewHolder) viewHolder;
        // The color index comes from the holder's own absolute position rather than the position
        // argument.
        int absoluteAdapterPosition = swatchViewHolder.getAbsoluteAdapterPosition();
        SwatchAdapter swatchAdapter = swatchViewHolder.adapter;
        boolean highlight = swatchAdapter.highlight;
        int[] colors = swatchAdapter.colors;
        View view = swatchViewHolder.indicator;
        if (highlight) {
            view.setBackgroundColor(colors[absoluteAdapterPosition]);
        } else {
            view.setBackgroundColor(colors[absoluteAdapterPosition]);
        }
        view.invalidate();
        // Visibility 0 is VISIBLE and 4 is INVISIBLE. INVISIBLE keeps the icon's space, so rows
        // keep their layout when the selection moves.
        if (swatchAdapter.selectedPosition == absoluteAdapterPosition) {
            swatchViewHolder.icon.setVisibility(0);
        } else {
            swatchViewHolder.icon.setVisibility(4);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SwatchViewHolder(this, yq.m(viewGroup, 2131558534, viewGroup, false));
    }
}
