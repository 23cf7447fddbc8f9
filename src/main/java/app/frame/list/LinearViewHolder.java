/*
 * Row holder that caches the LinearLayout with id container from its item view, so binding does
 * not need to look it up again.
 */
package app.frame.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;

    public LinearViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.container);
    }
}
