/*
 * Caches the thumbnail image of one template row, looked up once by id, together with the
 * FrameTemplateAdapter that binds it in its variant 0 list.
 */
package app.frame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.privotra.photoeditor.remover.R;

public final class ArtViewHolder extends RecyclerView.ViewHolder {
  public final FrameTemplateAdapter adapter;
  public final ShapeableImageView thumbnail;

  public ArtViewHolder(FrameTemplateAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    thumbnail = view.findViewById(R.id.iv_thumb);
  }
}
