/*
 * Holds one color swatch row's views and turns a tap into a selection change on the owning
 * ColorAdapter. A tap on the position equal to the adapter's previousPosition clears the selection
 * to -1; any other tap selects that row.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View colorView;
    public final ImageView checkView;
    public final TextView labelView;
    public final ColorAdapter adapter;

    public ColorViewHolder(ColorAdapter colorAdapter, View view) {
        super(view);
        this.adapter = colorAdapter;
        this.colorView = view.findViewById(R.id.colorView);
        this.checkView = (ImageView) view.findViewById(R.id.check);
        this.labelView = (TextView) view.findViewById(R.id.colorLabel);
        RelativeLayout rootLayout = (RelativeLayout) view.findViewById(R.id.colorItemRoot);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int absoluteAdapterPosition = getAbsoluteAdapterPosition();
        // NO_POSITION comes back while the row is being removed or before layout; reading items
        // with it would throw.
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        ColorAdapter colorAdapter = this.adapter;
        // Example: with previousPosition 2, tapping row 2 sets selectedPosition to -1, so no check
        // mark shows; tapping row 4 sets it to 4.
        if (absoluteAdapterPosition != colorAdapter.previousPosition) {
            colorAdapter.selectedPosition = absoluteAdapterPosition;
        } else {
            colorAdapter.selectedPosition = -1;
        }
        // All rows are rebound, which clears the old check mark and draws the new one, before the
        // listener hears of the tapped item.
        colorAdapter.notifyDataSetChanged();
        colorAdapter.listener.onItemSelected((BackgroundColorItem) colorAdapter.items.get(absoluteAdapterPosition));
    }
}
