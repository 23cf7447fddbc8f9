/*
 * Holds one StyleOptionAdapter row. On a tap it makes that row the adapter's selection, reports
 * the row's SelectionEvent to the adapter's listener and then rebinds all rows.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

public final class ToolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View indicatorView;
    public final ImageView iconView;
    public final StyleOptionAdapter adapter;

    public ToolViewHolder(StyleOptionAdapter styleOptionAdapter, View view) {
        super(view);
        this.adapter = styleOptionAdapter;
        this.indicatorView = view.findViewById(R.id.colorView);
        this.iconView = (ImageView) view.findViewById(R.id.label);
        ConstraintLayout rootLayout = (ConstraintLayout) view.findViewById(R.id.toolbarItemRoot);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int adapterPosition = getAdapterPosition();
        // A tap during removal or before layout has no position; using it would index items at -1.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        StyleOptionAdapter styleOptionAdapter = this.adapter;
        // The selection is set before the listener runs, so the listener sees the new value. The
        // adapter's listener must implement OnItemSelectedListener, or the cast throws.
        styleOptionAdapter.selectedPosition = adapterPosition;
        ((OnItemSelectedListener) styleOptionAdapter.listener).onItemSelected((SelectionEvent) styleOptionAdapter.items.get(adapterPosition));
        styleOptionAdapter.notifyDataSetChanged();
    }
}
