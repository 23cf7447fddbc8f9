/*
 * Drives a RecyclerView grid of the photos in one album, chosen from albums by selectedAlbumIndex.
 * When hasCameraItem is set and the first album is shown, position 0 is an extra tile with a fixed
 * image and its own click handler, and every photo moves one position right, so counts add one and
 * lookups subtract one. Photo cells load their file with Glide and get an ItemClickListener
 * carrying the position, the photo and a one-slot error flag shared with BitmapLoadCallback.
 * selectedIndex, compared against adapter positions, decides which checkbox is checked.
 */
package app.album;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.yq;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.picker.PhotoSelectListener;
import u6.PhotoAlbum;
import u6.PhotoItem;
import app.editor.list.BitmapLoadCallback;
import app.editor.list.ItemClickListener;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class PhotoAlbumAdapter extends RecyclerView.Adapter {
    public List albums;
    public ArrayList selectedPaths;
    public PhotoSelectListener clickListener;
    /**
     * Index into albums; getPhotos pulls it back when it points past the end, e.g. 5 with 3 albums
     * becomes 2.
     */
    public int selectedAlbumIndex;
    public boolean hasCameraItem;
    /**
     * Adapter position of the checked photo, counted with the extra leading tile when that tile is
     * shown.
     */
    public int selectedIndex;

    // Clamps the album index to the last album before reading its photos.
    public final List getPhotos() {
        if (albums.size() <= this.selectedAlbumIndex) {
            this.selectedAlbumIndex = albums.size() - 1;
        }
        return ((PhotoAlbum) albums.get(selectedAlbumIndex)).photos;
    }

    @Override
    public final int getItemCount() {
        // getPhotos is called only for a non-empty list, so its clamp never yields index -1 here;
        // e.g. 10 photos in the first album with hasCameraItem gives 11 items.
        int itemCount = this.albums.size() == 0 ? 0 : getPhotos().size();
        return this.hasCameraItem && selectedAlbumIndex == 0 ? itemCount + 1 : itemCount;
    }

    // Type 100 is the extra leading tile of the first album, 101 a photo.
    @Override
    public final int getItemViewType(int position) {
        return this.hasCameraItem && selectedAlbumIndex == 0 && position == 0 ? 100 : 101;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        boolean z = false;
        PhotoItem photoItem;
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        if (getItemViewType(position) == 101) {
            PhotoAlbumAdapter adapter = photoViewHolder.adapter;
            List items = adapter.getPhotos();
            // The absolute position includes the leading tile, so in the first album with
            // hasCameraItem position 3 reads photo index 2.
            int pos = photoViewHolder.getAbsoluteAdapterPosition();
            if (adapter.hasCameraItem && adapter.selectedAlbumIndex == 0) {
                photoItem = (PhotoItem) items.get(pos - 1);
            } else {
                photoItem = (PhotoItem) items.get(pos);
            }
            ShapeableImageView renderer = photoViewHolder.thumbnail;
            Context viewContext = renderer.getContext();
            // Skip loading into a view whose activity is going away.
            boolean isValidContext;
            if (viewContext != null && viewContext instanceof Activity) {
                Activity activity = (Activity) viewContext;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    isValidContext = false;
                } else {
                    isValidContext = true;
                }
            } else {
                isValidContext = true;
            }
            // A one-element array lets the load callback and the click listener read and write the
            // same flag.
            boolean[] hasError = new boolean[]{false};
            if (isValidContext) {
                RequestManager manager = Glide.with(photoViewHolder.itemView.getContext());
                File file = new File(photoItem.path);
                manager.load(file).transition(DrawableTransitionOptions.withCrossFade()).listener(new BitmapLoadCallback(photoViewHolder, 2, hasError)).into(renderer);
            }
            CompoundButton checkBox = photoViewHolder.checkBox;
            // The checkbox is checked only when selectedIndex equals this cell's position.
            if (adapter.selectedIndex != -1) {
                if (adapter.selectedIndex == pos) {
                    z = true;
                }
                checkBox.setChecked(z);
            } else {
                if (adapter.selectedIndex == pos) {
                    z = true;
                }
                checkBox.setChecked(z);
            }
            // The listener receives the adapter position, not the list index, alongside the
            // resolved photo.
            renderer.setOnClickListener(new ItemClickListener(photoViewHolder, hasError, pos, photoItem, 1));
            return;
        }
        // Only view type 100, the leading tile, reaches here; it shows a fixed drawable instead of
        // a photo.
        photoViewHolder.thumbnail.setImageResource(2131231407);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = yq.m(parent, 2131558668, parent, false);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(this, view);
        // The leading tile hides the checkbox, centres its image instead of scaling it, and gets a
        // click listener built from this adapter.
        if (viewType == 100) {
            photoViewHolder.checkBox.setVisibility(8);
            photoViewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER);
            photoViewHolder.thumbnail.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 17));
        } else {
            photoViewHolder.checkBox.setVisibility(8);
        }
        return photoViewHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
    }
}
