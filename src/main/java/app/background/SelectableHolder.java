/*
 * Holds one colour swatch's view together with the SelectableAdapter that created it, so the
 * swatch's click handling can reach that adapter.
 */
package app.background;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A swatch of a SelectableAdapter. */
public final class SelectableHolder extends RecyclerView.ViewHolder {
    public final SelectableAdapter adapter;

    public SelectableHolder(View itemView, SelectableAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }
}
