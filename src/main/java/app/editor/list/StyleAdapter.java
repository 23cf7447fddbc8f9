/*
 * Lists text styles for the editor in one of two modes set at construction. Mode 0 shows font rows
 * through StyleViewHolder, and any other value shows ShadowStyle previews through
 * ShadowItemHolder. Both modes inflate item_style_view and swap the row background to mark
 * selectedPosition, which the holders update on click before rebinding every row. The holders cast
 * the untyped listener to their own interface and then to TextEditorFragment.
 */
package app.editor.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

import androidx.core.content.ContextCompat;
import shadow.ShadowStyle;
import app.util.BitmapScaler;

import java.util.ArrayList;
import java.util.List;

public final class StyleAdapter extends RecyclerView.Adapter {
    /**
     * Untyped: mode 0 holders cast it to OptionListener and the other mode's holders to
     * CollageSnapshotTask. When it is null, the editor update is skipped.
     */
    public Object listener;
    public final Context context;
    public final List items;
    public final LayoutInflater inflater;
    public int selectedPosition = 0;
    public final int viewType;

    public StyleAdapter(Context context, ArrayList items, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                this.inflater = LayoutInflater.from(context);
                this.context = context;
                this.items = items;
                break;
            default:
                this.selectedPosition = 0;
                this.inflater = LayoutInflater.from(context);
                this.context = context;
                this.items = items;
                break;
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (viewType) {
            case 0:
                return i;
            default:
                return i;
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewType) {
            case 0:
                StyleViewHolder holder = (StyleViewHolder) viewHolder;
                // Mode 0 items must be Strings; each is passed with the title view to
                // BitmapScaler.setFontFromAssets.
                BitmapScaler.setFontFromAssets(context, holder.titleView, (String) items.get(i));
                int drawableResId = R.drawable.bg_thum;
                if (selectedPosition == i) {
                    drawableResId = R.drawable.bg_view_thum_select;
                }
                Drawable background = ContextCompat.getDrawable(context, drawableResId);
                holder.thumbContainer.setBackground(background);
                break;
            default:
                ShadowItemHolder holder2 = (ShadowItemHolder) viewHolder;
                ShadowStyle shadow = (ShadowStyle) items.get(i);
                // Items in the other mode must be ShadowStyle; the preview text draws its radius,
                // offsets and color as a shadow layer.
                holder2.previewText.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
                int drawableResId2 = R.drawable.bg_thum;
                if (selectedPosition == i) {
                    drawableResId2 = R.drawable.bg_view_thum_select;
                }
                Drawable background2 = ContextCompat.getDrawable(context, drawableResId2);
                holder2.container.setBackground(background2);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The i argument, the position-based type, is ignored, so each mode always builds the same
        // holder type from the same layout.
        switch (viewType) {
            case 0:
                return new StyleViewHolder(this, inflater.inflate(R.layout.item_style_view, viewGroup, false));
            default:
                return new ShadowItemHolder(this, inflater.inflate(R.layout.item_style_view, viewGroup, false));
        }
    }
}
