/*
 * Holds the linear container of a non-item row in FrameTemplateAdapter's variant 0 list, into
 * which the shared header view is moved at bind time.
 */
package app.frame;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {
  public final LinearLayout container;

  public ContainerViewHolder(View view) {
    super(view);
    container = view.findViewById(R.id.rootContainerLinear);
  }
}
