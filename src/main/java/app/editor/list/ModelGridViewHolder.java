/*
 * Holds the views of one ItemAdapter grid cell and sizes them from the adapter's size field when
 * created, making the cell square and the badge container full height at half its width.
 */
package app.editor.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.privotra.photoeditor.remover.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ModelGridViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout badgeLayout;
    public final RelativeLayout cellLayout;
    public final View overlayView;
    public final ShapeableImageView thumbnailView;
    public final ItemAdapter adapter;

    public ModelGridViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
        this.thumbnailView = (ShapeableImageView) view.findViewById(R.id.itemImage);
        this.overlayView = view.findViewById(R.id.statusView);
        this.badgeLayout = (LinearLayout) view.findViewById(R.id.comingSoonRibbonContainer);
        this.cellLayout = (RelativeLayout) this.itemView.findViewById(R.id.listItemRoot);
        // The params are edited in place while the holder is still being constructed, before any
        // layout pass. For example, size 300 gives a 300x300 cell and a 150-wide, 300-tall badge.
        this.cellLayout.getLayoutParams().width = itemAdapter.size;
        this.cellLayout.getLayoutParams().height = itemAdapter.size;
        this.badgeLayout.getLayoutParams().height = itemAdapter.size;
        this.badgeLayout.getLayoutParams().width = itemAdapter.size / 2;
    }
}
