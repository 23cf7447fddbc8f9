/*
 * Holds one StyleOptionAdapter row: it finds the row's label text and its container layout in the
 * inflated view, and gives the container a FilterItemClickListener bound to this holder.
 */
package app.editor.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BlendModeViewHolder extends RecyclerView.ViewHolder {
    public final StyleOptionAdapter adapter;
    public final LinearLayout container;
    public final TextView label;

    public BlendModeViewHolder(StyleOptionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Both views are found by resource id; a row layout without the container id leaves it
        // null, and the setOnClickListener call below throws.
        this.label = (TextView) itemView.findViewById(2131362998);
        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(2131362754);
        this.container = linearLayout;
        // Only the container takes clicks, and the listener reads this holder's layout position at
        // tap time.
        linearLayout.setOnClickListener(new FilterItemClickListener(this));
    }
}
