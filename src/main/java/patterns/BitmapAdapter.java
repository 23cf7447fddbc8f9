package patterns;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.U2_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.privotra.photoeditor.remover.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ActionClickListener;
import app.background.BitmapAdapterHolder;
import app.background.PageAdapter;
import app.editor.MosaicDialogFragment;
import app.mosaic.BitmapHolder;
import app.photoeditor.callbacks.CollageCallbacks;
import app.splash.ClickAction;
import models.PatternGroup;
import mosaic.MosaicItem;
import segmentation.SegmentationFailureCallback;

/**
 * The pattern lists of the mosaic tool and of the collage background, by what state is:
 * <ul>
 * <li>a U2_2 (mosaic tool, its pattern page list and fixed entries): the categories, two fixed
 * rows (mosaic of the picture, blurred picture) and then one icon per PatternGroup;</li>
 * <li>a SegmentationFailureCallback (collage screen and its page list): the categories, four
 * fixed rows (no pattern, a photo from the gallery, blurred background, the colour page) and then
 * one icon per PatternGroup; rows from 3 on open page row - 3 of the screen's adapterList, whose
 * first page is the colours;</li>
 * <li>anything else: one page, the image URLs of one pattern; a tapped image is loaded and given
 * to the mosaic tool (ClickAction owner) or to the collage (CollageCallbacks) as the pattern.</li>
 * </ul>
 * Category taps go to ActionClickListener (kind 1 mosaic, 3 collage). selectedColor and
 * normalColor are the backgrounds of the selected and the other rows.
 */
public final class BitmapAdapter extends PageAdapter {
    public final List items = new ArrayList();
    public final Context context;
    public final Object state;
    public final int selectedColor;
    public final int normalColor;

    public BitmapAdapter(List items, Context context, Object state, int selectedColor, int normalColor) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.context = context;
        this.state = state;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        if (isCategoryList()) {
            this.selectedPosition = 0;
        }
    }

    private boolean isCategoryList() {
        return state instanceof U2_2 || state instanceof SegmentationFailureCallback;
    }

    /** Rows ahead of the pattern entries in a category list. */
    private int fixedCount() {
        if (state instanceof U2_2) {
            return 2;
        }
        return state instanceof SegmentationFailureCallback ? 4 : 0;
    }

    /** Replaces the pattern groups (mosaic tool). */
    public void updateData(List groups) {
        items.clear();
        if (groups != null) {
            items.addAll(groups);
        }
        notifyDataSetChanged();
    }

    /** Replaces the pattern groups (collage screen). */
    public void updateItems(List groups) {
        updateData(groups);
    }

    @Override
    public int getItemCount() {
        return fixedCount() + items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                parent.getResources().getDisplayMetrics()));
        int pad = size / 14;
        FrameLayout cell = new FrameLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        cell.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (state instanceof U2_2) {
            return new BitmapHolder(cell, this, image, label);
        }
        if (state instanceof SegmentationFailureCallback) {
            return new BitmapAdapterHolder(cell, this, image, label);
        }
        return new PageHolder(cell, image);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(position == selectedPosition ? selectedColor : normalColor);
        if (holder instanceof PageHolder) {
            PageHolder page = (PageHolder) holder;
            Glide.with(context).load((String) items.get(position)).into(page.image);
            holder.itemView.setOnClickListener(new PageClick(this, position));
            return;
        }
        ImageView image;
        TextView label;
        int kind;
        if (holder instanceof BitmapHolder) {
            image = ((BitmapHolder) holder).image;
            label = ((BitmapHolder) holder).label;
            kind = 1;
        } else {
            image = ((BitmapAdapterHolder) holder).image;
            label = ((BitmapAdapterHolder) holder).label;
            kind = 3;
        }
        int fixed = fixedCount();
        if (position < fixed) {
            image.setImageDrawable(null);
            label.setVisibility(View.VISIBLE);
            label.setText(fixedLabel(position));
        } else {
            label.setVisibility(View.GONE);
            Glide.with(context).load(((PatternGroup) items.get(position - fixed)).icon).into(image);
        }
        holder.itemView.setOnClickListener(new ActionClickListener(holder, position, kind));
    }

    private int fixedLabel(int position) {
        if (state instanceof U2_2) {
            return position == 0 ? R.string.pattern_mosaic : R.string.blur;
        }
        switch (position) {
            case 0:
                return R.string.pattern_none;
            case 1:
                return R.string.pattern_gallery;
            case 2:
                return R.string.blur;
            default:
                return R.string.pattern_colour;
        }
    }

    /** Hands the loaded pattern to the screen the page belongs to. */
    void applyPattern(Bitmap bitmap) {
        if (state instanceof ClickAction && ((ClickAction) state).owner instanceof MosaicDialogFragment) {
            MosaicDialogFragment dialog = (MosaicDialogFragment) ((ClickAction) state).owner;
            dialog.mosaicView.setMosaicItem(new MosaicItem(bitmap, 3));
        } else if (state instanceof CollageCallbacks) {
            ((CollageCallbacks) state).onPatternChanged(bitmap);
        }
    }

    /** An image of a pattern page. */
    static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PageHolder(View itemView, ImageView image) {
            super(itemView);
            this.image = image;
        }
    }

    /** A tap on a page image: the image is selected, loaded at full size and applied. */
    static final class PageClick implements View.OnClickListener {
        final BitmapAdapter adapter;
        final int position;

        PageClick(BitmapAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            int old = adapter.selectedPosition;
            adapter.selectedPosition = position;
            if (old >= 0) {
                adapter.notifyItemChanged(old);
            }
            adapter.notifyItemChanged(position);
            Glide.with(adapter.context).asBitmap().load((String) adapter.items.get(position))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            adapter.applyPattern(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
    }
}
