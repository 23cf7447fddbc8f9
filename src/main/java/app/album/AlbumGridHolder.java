/*
 * Caches the cover image, title and photo-count views of one album grid cell, each found by id
 * once when AlbumGridAdapter builds the cell, plus a back reference to that adapter whose context
 * the count text uses.
 */
package app.album;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class AlbumGridHolder {
    public final View itemView;
    public final AlbumGridAdapter adapter;
    public final ShapeableImageView cover;
    public final TextView titleView;
    public final TextView countView;

    public AlbumGridHolder(AlbumGridAdapter adapter2, View itemView2) {
        this.adapter = adapter2;
        this.itemView = itemView2;
        this.cover = (ShapeableImageView) itemView2.findViewById(2131362429);
        this.titleView = (TextView) itemView2.findViewById(2131363062);
        this.countView = (TextView) itemView2.findViewById(2131363061);
    }
}
