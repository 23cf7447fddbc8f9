package app.mosaic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import patterns.BitmapAdapter;

/** A row of the mosaic tool's pattern category list: a fixed entry's label or a pattern's icon. */
public final class BitmapHolder extends RecyclerView.ViewHolder {
    public final BitmapAdapter adapter;
    public final ImageView image;
    public final TextView label;

    public BitmapHolder(View itemView, BitmapAdapter adapter, ImageView image, TextView label) {
        super(itemView);
        this.adapter = adapter;
        this.image = image;
        this.label = label;
    }
}
