/*
 * Row holder for ColorListAdapter that keeps the swatch view and its check mark, and passes swatch
 * clicks to a listener built from this holder.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

public final class ColorSwatchHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_KIND = 0;
    public final View colorView;
    public final ImageView checkView;
    public final ColorListAdapter adapter;

    public ColorSwatchHolder(ColorListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.colorView = itemView.findViewById(R.id.color_view);
        this.checkView = (ImageView) itemView.findViewById(R.id.color_check);
        // Only the swatch receives clicks, not the whole row.
        this.colorView.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 6));
    }
}
