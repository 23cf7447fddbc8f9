/*
 * Shows a selectable list of color strings as swatches, each parsed with Color.parseColor and
 * painted as the row background. Rows are ColorSwatchHolder instances, and selectedPosition
 * decides which row shows its check mark.
 */
package app.editor.list;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.yq;

import brush.BrushHost;

import java.util.ArrayList;

public final class ColorListAdapter extends RecyclerView.Adapter {
    public ArrayList colors;
    public BrushHost listener;
    public int selectedPosition;

    public final int getItemCount() {
        return this.colors.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ColorSwatchHolder swatchHolder = (ColorSwatchHolder) holder;
        // Entries must be strings that Color.parseColor accepts, such as "#FF0000"; anything else
        // throws IllegalArgumentException during binding.
        final String colorString = (String) this.colors.get(position);

        swatchHolder.colorView.setBackgroundColor(Color.parseColor(colorString));
        if (selectedPosition == position) {
            swatchHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            swatchHolder.checkView.setVisibility(View.GONE);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        return new ColorSwatchHolder(this,
                yq.m(parent, 2131558533, parent, false));
    }
}
