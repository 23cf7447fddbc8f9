/*
 * Holds a TemplateItem thumbnail row of ImageListAdapter. On tap it moves the shared selection to
 * its row and reports the position to the adapter's ItemClickCallback.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

public final class OverlayItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final ImageView imageView;
    public final View selectionOverlay;

    public OverlayItemHolder(ImageListAdapter adapter, View view) {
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
        int previousSelection = adapter.selectedPosition;
        adapter.selectedPosition = getAbsoluteAdapterPosition();
        // Only the previous and new rows are rebound, so the overlay moves without redrawing the
        // whole list. Tapping the already selected row rebinds it twice.
        adapter.notifyItemChanged(previousSelection);
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.listener.onItemClick(getAbsoluteAdapterPosition());
    }
}
