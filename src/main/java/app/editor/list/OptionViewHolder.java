/*
 * Holds one icon row of an ImageListAdapter and moves the adapter's selection to the tapped row.
 * It refreshes only the old and new rows, then reports the tapped position to the adapter's
 * listener.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

public final class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final ImageView iconView;
    public final View selectionView;

    public OptionViewHolder(ImageListAdapter imageListAdapter, View view) {
        super(view);
        this.adapter = imageListAdapter;
        this.iconView = (ImageView) view.findViewById(R.id.itemIcon);
        this.selectionView = view.findViewById(R.id.statusView);
        // The root view is stored as its own tag.
        view.setTag(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ImageListAdapter imageListAdapter = this.adapter;
        int i = imageListAdapter.selectedPosition;
        // The old selection is read first so that both rows can be rebound. For example, moving
        // from row 2 to row 5 changes rows 2 and 5.
        imageListAdapter.selectedPosition = getAdapterPosition();
        imageListAdapter.notifyItemChanged(i);
        imageListAdapter.notifyItemChanged(imageListAdapter.selectedPosition);
        imageListAdapter.listener.onItemClick(getAdapterPosition());
    }
}
