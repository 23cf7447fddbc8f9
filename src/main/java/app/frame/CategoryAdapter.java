/*
 * Shows a list of FrameMagicCategoryHomeModel entries, each either a category row with thumbnail
 * and name or an empty placeholder row. getItemViewType maps ITEM entries to type 0 and all others
 * to 1, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it from the
 * shared items list. Clicks on category rows go through an ActionClickListener built with code 4.
 */
package app.frame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActionClickListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.yq;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.module.magic.model.TypeTemPlateData;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final Context context;
  public final ArrayList items;
  public final ItemClickListener listener;

  public CategoryAdapter(Context context, ArrayList items, ItemClickListener listener) {
    this.listener = listener;
    this.context = context;
    this.items = items;
  }

  /**
   * Replaces the contents in place, so the ArrayList given to the constructor stays the one shared
   * list, then redraws every row; an empty argument leaves the list empty.
   */
  public final void updateItems(ArrayList items) {
    ArrayList current = this.items;
    if (current.size() > 0) {
      this.items.clear();
    }
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final int getItemViewType(int i) {
    return (((FrameMagicCategoryHomeModel) items.get(i)).getType() == TypeTemPlateData.ITEM)
        ? 0
        : 1;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    if (holder instanceof CategoryViewHolder) {
      CategoryViewHolder holder1 = (CategoryViewHolder) holder;
      int position = holder1.getAbsoluteAdapterPosition();
      CategoryAdapter adapter = holder1.adapter;
      FrameMagicCategoryHomeModel m = (FrameMagicCategoryHomeModel) adapter.items.get(position);
      // The first frame's thumbnail is used as the category image, so each category entry needs at
      // least one frame.
      String thumb = ((FrameArtModel) m.getListFrameItem().get(0)).getThumb();
      Glide.with(adapter.context).load(thumb).into(holder1.thumbnail);
      holder1.title.setText(m.getName());
      ActionClickListener c = new ActionClickListener(holder1, position, 4);
      holder1.rootView.setOnClickListener(c);
    } else {
      PlaceholderViewHolder holder1 = (PlaceholderViewHolder) holder;
      LinearLayout linearLayout = holder1.container;
      // Placeholder rows are hidden and emptied, so they take no space in the list.
      linearLayout.setVisibility(View.GONE);
      if (linearLayout.getChildCount() > 0) {
        linearLayout.removeAllViews();
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Type 0 from getItemViewType gets a category row; any other type gets a placeholder row.
    if (viewType == 0) {
      View view = yq.m(parent, R.layout.item_category_frame_model, parent, false);
      return new CategoryViewHolder(this, view);
    }
    View view = yq.m(parent, 2131558650, parent, false);
    return new PlaceholderViewHolder(view);
  }
}
