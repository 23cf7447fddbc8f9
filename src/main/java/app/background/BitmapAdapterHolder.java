package app.background;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import patterns.BitmapAdapter;

/** A row of the collage screen's background list: a fixed entry's label or a pattern's icon. */
public final class BitmapAdapterHolder extends RecyclerView.ViewHolder {
    public final BitmapAdapter adapter;
    public final ImageView image;
    public final TextView label;

    public BitmapAdapterHolder(View itemView, BitmapAdapter adapter, ImageView image, TextView label) {
        super(itemView);
        this.adapter = adapter;
        this.image = image;
        this.label = label;
    }
}
