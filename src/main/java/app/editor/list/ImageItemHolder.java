/*
 * Looks up the primary and secondary images of a StyleOptionAdapter row and turns a tap into a
 * selection. It records the position, reports the matching SelectionInfo to the adapter's listener
 * and redraws the list.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

public final class ImageItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final StyleOptionAdapter adapter;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    public ImageItemHolder(StyleOptionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.primaryImage = (ImageView) view.findViewById(R.id.primaryImage);
        this.secondaryImage = (ImageView) view.findViewById(R.id.secondaryImage);
        ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.itemLayout);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // A holder being removed or not yet laid out reports NO_POSITION, which cannot index
        // items.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        StyleOptionAdapter adapter = this.adapter;
        adapter.selectedPosition = position;
        ((ItemSelectListener) adapter.listener).onItemSelected((SelectionInfo) adapter.items.get(position));
        // A full rebind is done so the old and new rows both redraw their selection state.
        adapter.notifyDataSetChanged();
    }
}
