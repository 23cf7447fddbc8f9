/*
 * Lists FrameItem entries as selectable thumbnails, showing an indicator on the selected position
 * and a badge on locked entries. When hasNoneItem is set, position 0 shows a fixed no-item icon
 * with its own click handler instead of a frame thumbnail. setSelectedPosition redraws only the
 * old and new selected rows.
 */
package app.frame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.photoeditor.callbacks.BaseActivity;
import app.color.ColorListener;
import app.editor.list.ClickAction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.yq;
import com.privotra.photoeditor.remover.R;

import java.util.ArrayList;

public final class FrameArtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final ArrayList<FrameItem> items = new ArrayList<FrameItem>();
  public final Context context;
  public final ColorListener listener;
  /**
   * Starts at 1, the first real frame when position 0 is the no-item entry; -1 matches no row, so
   * nothing shows as selected.
   */
  public int selectedPosition = 1;
  public boolean hasNoneItem = true;

  public FrameArtAdapter(BaseActivity context, ColorListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /**
   * Refreshing only the previous and new rows moves the indicator without rebinding the whole
   * list; moving from 1 to 3, for example, redraws rows 1 and 3.
   */
  public final void setSelectedPosition(int position) {
    int previous = selectedPosition;
    selectedPosition = position;
    if (previous != -1) {
      notifyItemChanged(previous);
    }
    int current = selectedPosition;
    if (current != -1) {
      notifyItemChanged(current);
    }
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    FrameItemViewHolder holder1 = (FrameItemViewHolder) holder;
    int position = holder1.getAbsoluteAdapterPosition();
    FrameArtAdapter adapter = holder1.adapter;
    FrameItem fi = adapter.items.get(position);
    holder1.selectedIndicator.setVisibility(position == adapter.selectedPosition ? View.VISIBLE : View.GONE);
    if (adapter.hasNoneItem && position == 0) {
      ((RequestBuilder) Glide.with(adapter.context)
              .load(R.drawable.icn_no_item)
              .placeholder(R.drawable.icn_no_item))
          .into(holder1.thumbnail);
      holder1.itemLayout.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(holder1, 16));
      holder1.badge.setVisibility(View.GONE);
    } else {
      // The position check keeps the badge off row 0 even when hasNoneItem is false.
      if (fi.locked && position != 0) {
        holder1.badge.setVisibility(View.VISIBLE);
      } else {
        holder1.badge.setVisibility(View.GONE);
      }
      ((RequestBuilder) Glide.with(adapter.context)
              .asBitmap()
              .placeholder(R.drawable.ic_default_load))
          .load(fi.model.getThumb())
          .into(holder1.thumbnail);
      // Each frame row gets a ClickAction carrying its item, its position and code 6.
      ClickAction c =
          new ClickAction(holder1, fi, position, 6);
      holder1.itemLayout.setOnClickListener(c);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FrameItemViewHolder(this, yq.m(parent, R.layout.item_frame_model, parent, false));
  }
}
