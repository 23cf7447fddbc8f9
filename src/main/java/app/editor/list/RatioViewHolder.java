/*
 * Binds one ratio row to its adapter and handles its click. When the tapped row differs from
 * selectedPosition, it stores that entry as selectedItem and informs any RatioSelectListener. It
 * then rebinds the new and old rows and records the new position.
 */
package app.editor.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ratio.LayoutSelection;

import com.privotra.photoeditor.remover.R;

public final class RatioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppCompatImageView icon;
    public final TextView label;
    public final RatioAdapter adapter;

    public RatioViewHolder(RatioAdapter ratioAdapter, View view) {
        super(view);
        this.adapter = ratioAdapter;
        this.icon = view.findViewById(R.id.icon);
        this.label = view.findViewById(R.id.label);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        RatioAdapter ratioAdapter = this.adapter;
        int i = ratioAdapter.selectedPosition;
        int absoluteAdapterPosition = getAbsoluteAdapterPosition();
        // Tapping the row that is already selected does nothing, so the listener is not told
        // again.
        if (i != absoluteAdapterPosition) {
            LayoutSelection layoutSelection = (LayoutSelection) ratioAdapter.items.get(getAbsoluteAdapterPosition());
            ratioAdapter.selectedItem = layoutSelection;
            RatioSelectListener ratioSelectListener = (RatioSelectListener) ratioAdapter.listener;
            if (ratioSelectListener != null) {
                ratioSelectListener.onRatioSelected(layoutSelection);
            }
            ratioAdapter.notifyItemChanged(getAbsoluteAdapterPosition());
            // This runs before selectedPosition is overwritten because it needs the old value to
            // rebind the previously highlighted row. For example, moving from 2 to 7 rebinds 7,
            // then 2, then stores 7.
            ratioAdapter.notifyItemChanged(ratioAdapter.selectedPosition);
            ratioAdapter.selectedPosition = getAbsoluteAdapterPosition();
        }
    }
}
