/*
 * Caches the thumbnail, selection indicator, lock badge and clickable layout of one
 * FrameArtAdapter row, looked up once so binding only toggles visibility, loads images and sets
 * listeners.
 */
package app.frame;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.privotra.photoeditor.remover.R;

public final class FrameItemViewHolder extends RecyclerView.ViewHolder {
  public final FrameArtAdapter adapter;
  public final LinearLayout badge;
  public final RelativeLayout itemLayout;
  public final View selectedIndicator;
  public final ShapeableImageView thumbnail;

  public FrameItemViewHolder(FrameArtAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    thumbnail = view.findViewById(2131362332);
    selectedIndicator = view.findViewById(R.id.selectedIndicator);
    badge = view.findViewById(R.id.badge);
    // The clickable layout is looked up through itemView, which is the same view passed to the
    // constructor.
    itemLayout = this.itemView.findViewById(R.id.itemLayout);
  }
}
