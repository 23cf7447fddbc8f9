package app.background;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ActionClickListener;

/**
 * A row of colour swatches (items are ARGB colours); a tap tells callback the colour and moves the
 * highlight (ActionClickListener kind 2). The selected swatch is drawn on selectedColor.
 */
public final class SelectableAdapter extends RecyclerView.Adapter {
    /** Told the colour of a tapped swatch. */
    public interface Callback {
        void onItemSelected(int item);
    }

    public final List items = new ArrayList();
    public final Callback callback;
    public final int selectedColor;
    public int selectedPosition = -1;

    public SelectableAdapter(List colors, Callback callback, int selectedColor) {
        if (colors != null) {
            items.addAll(colors);
        }
        this.callback = callback;
        this.selectedColor = selectedColor;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                parent.getResources().getDisplayMetrics()));
        View swatch = new View(parent.getContext());
        swatch.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new SelectableHolder(swatch, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int color = (Integer) items.get(position);
        holder.itemView.setBackgroundColor(color);
        // The selected swatch gets a frame of selectedColor around it.
        int frame = position == selectedPosition ? holder.itemView.getLayoutParams().width / 8 : 0;
        holder.itemView.setPadding(frame, frame, frame, frame);
        if (frame > 0) {
            holder.itemView.setBackgroundColor(selectedColor);
            holder.itemView.setForeground(new android.graphics.drawable.InsetDrawable(
                    new android.graphics.drawable.ColorDrawable(color), frame));
        } else {
            holder.itemView.setForeground(null);
        }
        holder.itemView.setOnClickListener(new ActionClickListener(holder, position, 2));
    }
}
