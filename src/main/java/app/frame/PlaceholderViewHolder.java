/*
 * Holds the linear container of a non-category row in CategoryAdapter, which hides and empties it
 * on bind.
 */
package app.frame;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
  public final LinearLayout container;

  public PlaceholderViewHolder(View view) {
    super(view);
    container = view.findViewById(R.id.rootContainerLinear);
  }
}
