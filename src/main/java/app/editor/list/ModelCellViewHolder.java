/*
 * Holds the views of one MultiTypeAdapter mode 0 grid cell and sizes them from the adapter's
 * itemSize when created. The cell is square, and the badge container is full height and half as
 * wide.
 */
package app.editor.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.privotra.photoeditor.remover.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ModelCellViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final LinearLayout badgeLayout;
    public final RelativeLayout cellLayout;
    public final View overlayView;
    public final ShapeableImageView thumbnailView;

    public ModelCellViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        this.thumbnailView = (ShapeableImageView) view.findViewById(R.id.itemImage);
        this.overlayView = view.findViewById(R.id.statusView);
        this.badgeLayout = (LinearLayout) view.findViewById(R.id.comingSoonRibbonContainer);
        this.cellLayout = (RelativeLayout) this.itemView.findViewById(R.id.listItemRoot);
        // With itemSize 200 the cell becomes 200x200 and the badge 100 wide by 200 tall. Integer
        // division drops any remainder, so 201 also gives a 100-wide badge.
        this.cellLayout.getLayoutParams().width = multiTypeAdapter.itemSize;
        this.cellLayout.getLayoutParams().height = multiTypeAdapter.itemSize;
        this.badgeLayout.getLayoutParams().height = multiTypeAdapter.itemSize;
        this.badgeLayout.getLayoutParams().width = multiTypeAdapter.itemSize / 2;
    }
}
