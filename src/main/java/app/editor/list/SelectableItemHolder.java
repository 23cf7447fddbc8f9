/*
 * Holds an icon row of ImageListAdapter mode 0. A tap moves the adapter's shared selection here,
 * rebinds just the old and new rows so their overlay backgrounds swap, and passes the position to
 * the ItemClickCallback.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

public final class SelectableItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final ImageView imageView;
    public final View selectionOverlay;

    public SelectableItemHolder(ImageListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = (ImageView) view.findViewById(R.id.imageView);
        this.selectionOverlay = view.findViewById(R.id.selectionOverlay);
        view.setTag(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ImageListAdapter adapter = this.adapter;
        // The old position is saved first because the first notify must name the row that loses
        // its highlight.
        int lastPosition = adapter.selectedPosition;
        adapter.selectedPosition = getAdapterPosition();
        adapter.notifyItemChanged(lastPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.listener.onItemClick(getAdapterPosition());
    }
}
