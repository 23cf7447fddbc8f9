/*
 * Supplies a BaseAdapter grid with one cell per PhotoAlbum in the public albums list, which must
 * be set, along with context, before the grid asks for views. getView either reuses a passed-in
 * cell and recovers its AlbumGridHolder from the view tag, or builds a new cell from yq.m and
 * attaches a fresh holder. It then binds the cover image via Glide with a cross-fade, the album
 * name and a formatted photo count.
 */
package app.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.yq;

import java.util.List;

import u6.PhotoAlbum;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class AlbumGridAdapter extends BaseAdapter {
    public List albums;
    public Context context;

    @Override
    public final int getCount() {
        return this.albums.size();
    }

    @Override
    public final Object getItem(int position) {
        return (PhotoAlbum) this.albums.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from PhotoAlbum.hashCode, so they are only as distinct and stable as that hash.
        return (long) ((PhotoAlbum) this.albums.get(position)).hashCode();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup ViewGroup) {
        View view;
        AlbumGridHolder albumGridHolder;
        if (convertView == null) {
            view = yq.m(ViewGroup, 2131558667, ViewGroup, false);
            albumGridHolder = new AlbumGridHolder(this, view);
            // The tag is what lets the reuse branch below get the holder back without new
            // findViewById lookups.
            view.setTag(albumGridHolder);
        } else {
            view = convertView;
            albumGridHolder = (AlbumGridHolder) view.getTag();
        }
        PhotoAlbum albumItem = (PhotoAlbum) this.albums.get(position);
        Glide.with(albumGridHolder.itemView.getContext()).load(albumItem.firstImagePath).transition(DrawableTransitionOptions.withCrossFade()).into(albumGridHolder.cover);
        albumGridHolder.titleView.setText(albumItem.name);
        int size = albumItem.photos.size();
        // The count string is read through the holder's adapter context, with the photo count
        // passed through yq.n as its one format argument.
        albumGridHolder.countView.setText(String.format(albumGridHolder.adapter.context.getString(2131952142), new Object[]{yq.n("", size)}));
        return view;
    }
}
