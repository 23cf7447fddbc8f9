/*
 * Shows one icon per drawable id in list and keeps a single selected position. Binding draws every
 * icon on styleBackgroundColor and tints only the selected one with styleColor through SRC_IN. A
 * tap moves the selection, redraws the old and new rows, then reports the new position to
 * onClickCallback if one is set. The fields are public and filled in by the caller; a null list
 * gives an empty list.
 */
package collageadapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

import app.layout.CollageLayoutListener;

/**
 * The collage screen's list of layouts for the chosen photo count: one icon per layout (list
 * holds their drawable ids, a row of CollageShapeSet.RESOURCE_IDS). A tap selects the layout and tells
 * onClickCallback its position; the selected icon is tinted with styleColor, the others drawn on
 * styleBackgroundColor.
 */
public final class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.LayoutHolder> {
    public int[] list;
    public CollageLayoutListener onClickCallback;
    public int styleColor;
    public int styleBackgroundColor;
    /**
     * Starts at 0, so the first icon shows as selected before any tap; it is not checked against
     * list's length.
     */
    public int selectedPosition = 0;

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return this.list == null ? 0 : this.list.length;
    }

    @Override
    public LayoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LayoutHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(LayoutHolder holder, int position) {
        holder.icon.setImageResource(this.list[position]);
        holder.icon.setBackgroundColor(this.styleBackgroundColor);
        // Holders are recycled, so the filter is set or cleared on every bind; without the else a
        // reused holder would keep an old tint.
        if (position == this.selectedPosition) {
            holder.icon.setColorFilter(this.styleColor, PorterDuff.Mode.SRC_IN);
        } else {
            holder.icon.clearColorFilter();
        }
    }

    public final class LayoutHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;

        public LayoutHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.collage_layout_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            // A holder being removed has no adapter position; ignoring the tap avoids using a
            // stale index.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ShapeAdapter adapter = ShapeAdapter.this;
            int previous = adapter.selectedPosition;
            adapter.selectedPosition = position;
            // Both rows are redrawn so the old icon loses its tint and the new one gains it;
            // tapping the selected icon again notifies the same row twice.
            adapter.notifyItemChanged(previous);
            adapter.notifyItemChanged(position);
            if (adapter.onClickCallback != null) {
                adapter.onClickCallback.onLayoutSelected(position);
            }
        }
    }
}
