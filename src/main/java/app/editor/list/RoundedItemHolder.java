/*
 * Holds a StyleOptionAdapter row with a preview image inside a RoundedFrameLayout. A tap stores
 * its position as the adapter's selection, tells the adapter's PositionListener and rebinds all
 * rows.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.views.RoundedFrameLayout;

import app.mirror.IndexedValue;

public final class RoundedItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final StyleOptionAdapter adapter;
    public final ImageView previewImage;
    public final RoundedFrameLayout roundedFrame;

    public RoundedItemHolder(StyleOptionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.previewImage = (ImageView) view.findViewById(R.id.previewImage);
        this.roundedFrame = (RoundedFrameLayout) view.findViewById(R.id.roundedFrameLayout);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int index = getAbsoluteAdapterPosition();
        // NO_POSITION means the holder is detached from the adapter, so there is no item to
        // select.
        if (index == RecyclerView.NO_POSITION) {
            return;
        }
        StyleOptionAdapter adapter = this.adapter;
        adapter.selectedPosition = index;
        PositionListener listener = (PositionListener) adapter.listener;
        // This cast requires every item of the adapter to be an IndexedValue, and the cast above
        // requires the listener to be a PositionListener; otherwise the click throws.
        IndexedValue holderItem = (IndexedValue) adapter.items.get(index);
        listener.onPositionClicked(index);
        adapter.notifyDataSetChanged();
    }
}
