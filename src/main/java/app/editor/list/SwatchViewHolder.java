/*
 * Keeps the color indicator view and selection icon of one swatch row so SwatchAdapter can bind
 * them directly. It sets up no click handling, so taps on a swatch change nothing here.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class SwatchViewHolder extends RecyclerView.ViewHolder {
    public final SwatchAdapter adapter;
    public final View indicator;
    public final ImageView icon;

    public SwatchViewHolder(SwatchAdapter swatchAdapter, View view) {
        super(view);
        this.adapter = swatchAdapter;
        this.indicator = view.findViewById(2131362917);
        this.icon = (ImageView) view.findViewById(2131362283);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131362207);
    }
}
