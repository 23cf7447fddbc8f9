/*
 * Shows template thumbnails in one of two data shapes chosen by variant: variant 0 reads
 * TemplateItem entries with ArtViewHolder and ContainerViewHolder, and any other value reads
 * app.frame.list.FrameItem entries with their own holders. In both, ITEM entries become type 0
 * thumbnail rows loaded with a cross-fade, and other entries become container rows that host the
 * single headerView. Each method switches on variant, so the items must match it.
 */
package app.frame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.yq;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;
import com.privotra.photoeditor.remover.module.magic.model.TypeTemPlateData;
import com.privotra.photoeditor.remover.module.template.frame.FrameTemplateItem;

import java.util.ArrayList;

public final class FrameTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final Context context;
  /**
   * One view shared by all container rows; binding moves it out of its current parent into the row
   * being bound, so it appears in only one row at a time.
   */
  public LinearLayout headerView;
  public final ArrayList items;
  // 0: items are TemplateItem, otherwise app.frame.list.FrameItem.
  public final int variant;

  /**
   * The data list is kept by reference, so the caller's later changes show up here after a notify.
   */
  public FrameTemplateAdapter(Context context, int variant, ArrayList data) {
    this.variant = variant;
    this.context = context;
    this.items = data;
  }

  /**
   * Both branches return the list size, so the variant does not affect the count.
   */
  @Override
  public final int getItemCount() {
    int variant = this.variant;
    ArrayList items = this.items;
    switch (variant) {
      case 0:
        return items.size();
      default:
        return items.size();
    }
  }

  @Override
  public final int getItemViewType(int i) {
    int variant = this.variant;
    ArrayList items = this.items;
    switch (variant) {
      case 0:
        // A list whose element type does not match the variant fails here with a
        // ClassCastException.
        return (((TemplateItem) items.get(i)).type == TypeTemPlateData.ITEM) ? 0 : 1;
      default:
        return (((app.frame.list.FrameItem) items.get(i)).type == TypeTemPlateData.ITEM) ? 0 : 1;
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    int variant = this.variant;
    switch (variant) {
      case 0:
        if (holder instanceof ArtViewHolder) {
          ArtViewHolder holder1 = (ArtViewHolder) holder;
          FrameTemplateAdapter adapter = holder1.adapter;
          FrameArtModel m = ((TemplateItem) adapter.items.get(holder1.getAbsoluteAdapterPosition())).model;
          Glide.with(adapter.context).load(m.getThumb()).transition(DrawableTransitionOptions.withCrossFade()).into(holder1.thumbnail);
        } else {
          ContainerViewHolder holder2 = (ContainerViewHolder) holder;
          LinearLayout header = this.headerView;
          LinearLayout relativeLayout = holder2.container;
          // The container is shown only when the header exists and has children; otherwise it
          // collapses.
          if (header != null && header.getChildCount() > 0) {
            relativeLayout.setVisibility(View.VISIBLE);
          } else {
            relativeLayout.setVisibility(View.GONE);
          }
          // Clearing first drops whatever the recycled row held before, such as the header from an
          // earlier bind.
          if (relativeLayout.getChildCount() > 0) {
            relativeLayout.removeAllViews();
          }
          if (header != null) {
            // A view can have only one parent, so the header is detached from its previous row
            // before being added here.
            if (header.getParent() != null) {
              ((ViewGroup) header.getParent()).removeView(header);
            }
            relativeLayout.addView(header);
          }
        }
        return;
      default:
        // Other variants mirror the branch above, reading the template field of each
        // app.frame.list.FrameItem.
        if (holder instanceof app.frame.list.ShapeImageViewHolder) {
          app.frame.list.ShapeImageViewHolder holder1 = (app.frame.list.ShapeImageViewHolder) holder;
          FrameTemplateAdapter adapter = holder1.frameAdapter;
          FrameTemplateItem m = ((app.frame.list.FrameItem) adapter.items.get(holder1.getAbsoluteAdapterPosition())).template;
          Glide.with(adapter.context).load(m.getThumb()).transition(DrawableTransitionOptions.withCrossFade()).into(holder1.imageView);
        } else {
          app.frame.list.LinearViewHolder holder2 = (app.frame.list.LinearViewHolder) holder;
          LinearLayout header = this.headerView;
          LinearLayout relativeLayout = holder2.container;
          if (header != null && header.getChildCount() > 0) {
            relativeLayout.setVisibility(View.VISIBLE);
          } else {
            relativeLayout.setVisibility(View.GONE);
          }
          if (relativeLayout.getChildCount() > 0) {
            relativeLayout.removeAllViews();
          }
          if (header != null) {
            if (header.getParent() != null) {
              ((ViewGroup) header.getParent()).removeView(header);
            }
            relativeLayout.addView(header);
          }
        }
        return;
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    int variant = this.variant;
    switch (variant) {
      case 0:
        {
          // Both variants inflate the same two layouts; only the holder classes differ.
          if (viewType == 0) {
            View view = yq.m(parent, R.layout.item_template_model, parent, false);
            return new ArtViewHolder(this, view);
          } else {
            View view = yq.m(parent, R.layout.item_template_ad, parent, false);
            return new ContainerViewHolder(view);
          }
        }
      default:
        {
          if (viewType == 0) {
            View view = yq.m(parent, R.layout.item_template_model, parent, false);
            return new app.frame.list.ShapeImageViewHolder(this, view);
          } else {
            View view = yq.m(parent, R.layout.item_template_ad, parent, false);
            return new app.frame.list.LinearViewHolder(view);
          }
        }
    }
  }
}
