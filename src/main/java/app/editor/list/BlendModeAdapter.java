package app.editor.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.yq;
import com.privotra.photoeditor.remover.R;

import java.util.ArrayList;

import app.editor.core.ActionDispatcher;
import app.photoeditor.callbacks.BaseActivity;
import effects.EffectItem;

/**
 * List of overlay effects (EffectItem) as square thumbnails of itemSize: the selected one shows
 * its selection overlay, locked ones their lock bar, and a tap goes to ClickAction kind 4, which
 * tells listener about a new choice or toggles the settings of the chosen one. The entry at 0 (the
 * overlay screen's blank item) is the user's own photo as the overlay, with its word. The body shaping
 * tool builds it over its own, empty, tool list and sets listener itself.
 */
public final class BlendModeAdapter extends RecyclerView.Adapter {
    public final Context activity;
    public final Object items;
    public Object listener;
    public final int itemSize;
    public int selected = -1;
    public int previous = -1;

    public BlendModeAdapter(BaseActivity activity, int itemSize, ActionDispatcher listener) {
        this.activity = activity;
        this.itemSize = itemSize;
        this.listener = listener;
        this.items = new ArrayList();
    }

    public BlendModeAdapter(BaseActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.itemSize = activity.getResources().getDisplayMetrics().widthPixels / 6;
    }

    /** Marks position as chosen (-1 for none) and redraws the list. */
    public void setSelection(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    /** Moves the highlight to position, redrawing the old and the new row; -1 clears it. */
    public void selectPosition(int position) {
        this.previous = this.selected;
        this.selected = position;
        if (this.previous != -1) {
            notifyItemChanged(this.previous);
        }
        if (this.selected != -1) {
            notifyItemChanged(this.selected);
        }
    }

    @Override
    public int getItemCount() {
        return ((ArrayList) items).size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ScaledImageHolder holder = (ScaledImageHolder) viewHolder;
        EffectItem item = (EffectItem) ((ArrayList) items).get(position);
        holder.overlayView.setVisibility(position == selected ? View.VISIBLE : View.GONE);
        holder.sideBar.setVisibility(item.locked ? View.VISIBLE : View.GONE);
        ItemAdapter.showWord(holder.itemView, position == 0, R.string.list_photo_as_overlay);
        if (position == 0) {
            // The overlay screen's blank entry opens the photo picker (ActionDispatcher.onItemClick);
            // OverlayEffectDialog.onActivityResult lays the picked photo over the picture.
            ((RequestBuilder) Glide.with(activity).load(2131231032).placeholder(2131231032)).into(holder.imageView);
            holder.frameLayout.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(holder, 9));
            return;
        }
        ((RequestBuilder) Glide.with(activity).asBitmap().placeholder(2131231456)).load(item.info.thumbPath).into(holder.imageView);
        holder.frameLayout.setOnClickListener(new ClickAction(holder, item, position, 4));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScaledImageHolder(this, yq.m(parent, 2131558544, parent, false));
    }
}
