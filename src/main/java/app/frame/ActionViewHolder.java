/*
 * Holds the views of one action row for a TemplateListAdapter list: the icon and label are looked
 * up once from the row root, and the adapter and root are kept for later binding.
 */
package app.frame;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.list.TemplateListAdapter;

import com.privotra.photoeditor.remover.R;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
  public final TemplateListAdapter adapter;
  public final View iconView;
  public final TextView label;
  public final View rootView;

  public ActionViewHolder(TemplateListAdapter adapter, View rootView) {
    super(rootView);
    this.adapter = adapter;
    this.rootView = rootView;
    iconView = rootView.findViewById(R.id.icon_view);
    label = rootView.findViewById(R.id.label);
  }
}
