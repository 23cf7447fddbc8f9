/*
 * Holds the thumbnail and checkbox of one photo cell for PhotoAlbumAdapter, found by id once per
 * created view, with a back reference the adapter's bind code uses to read getPhotos,
 * hasCameraItem and selectedIndex.
 */
package app.album;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final PhotoAlbumAdapter adapter;
    public final View itemView;
    public final ShapeableImageView thumbnail;
    public final AppCompatCheckBox checkBox;

    public PhotoViewHolder(PhotoAlbumAdapter adapter2, View itemView2) {
        super(itemView2);
        this.adapter = adapter2;
        this.itemView = itemView2;
        this.thumbnail = (ShapeableImageView) itemView2.findViewById(2131362430);
        this.checkBox = (AppCompatCheckBox) itemView2.findViewById(2131363082);
        this.checkBox.setVisibility(8);
    }
}
