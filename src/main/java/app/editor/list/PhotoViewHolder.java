/*
 * Holds the views of one editor strip row and sizes them from the adapter's itemSize when created.
 * The frame becomes a square of itemSize, and the container keeps the full height at half the
 * width. For example, an itemSize of 200 gives a 200×200 frame and a 100×200 container.
 */
package app.editor.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.privotra.photoeditor.remover.R;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ShapeableImageView image;
    public final RelativeLayout frame;
    public final View overlay;
    public final LinearLayout container;

    public PhotoViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        this.image = view.findViewById(R.id.image);
        this.overlay = view.findViewById(R.id.overlay);
        this.container = view.findViewById(R.id.container);
        // itemView is the same view passed to super, so this lookup searches the same tree as the
        // ones above.
        this.frame = this.itemView.findViewById(R.id.frame);
        int i = multiTypeAdapter.itemSize;
        this.frame.getLayoutParams().width = i;
        this.frame.getLayoutParams().height = i;
        this.container.getLayoutParams().height = i;
        // Integer division rounds an odd size down, so an itemSize of 201 gives a container 100
        // wide.
        this.container.getLayoutParams().width = i / 2;
    }
}
