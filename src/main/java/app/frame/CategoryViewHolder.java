/*
 * Caches the thumbnail, title and root view of one category row, so CategoryAdapter can bind an
 * entry and attach its click listener without repeating view lookups.
 */
package app.frame;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.privotra.photoeditor.remover.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
  /**
   * Kept so binding code can read the adapter's items and context through the holder.
   */
  public final CategoryAdapter adapter;
  public final View rootView;
  public final ShapeableImageView thumbnail;
  public final TextView title;

  public CategoryViewHolder(CategoryAdapter adapter, View rootView) {
    super(rootView);
    this.adapter = adapter;
    this.rootView = rootView;
    thumbnail = rootView.findViewById(R.id.iv_thumb);
    title = rootView.findViewById(R.id.tv_name_template);
    TextView tv = rootView.findViewById(R.id.tv_number);
  }
}
