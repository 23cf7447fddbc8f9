/*
 * Routes a click on a list row to one of two behaviours, chosen by kind, using the holder,
 * payload, position and item captured when the listener was built. For kind 0, the editor's
 * before/after strip, it first checks whether the dialog's adapter entry at the captured position
 * is enabled. If so, it clears the dialog's bitmaps, hides both preview views and loads the two
 * image paths from the payload through Glide. It then installs a fresh touch listener on the
 * before view and moves the adapter's selection. Any other kind serves the album picker: it
 * forwards the photo, the current selection count and the payload's checked flag to the picker
 * activity.
 */
package app.editor.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.album.PhotoAlbumAdapter;
import app.editor.ImageLoadCallback;
import app.editor.ResultDispatcher;
import app.editor.WingsDialogFragment;
import app.remover2.MotionInfo;
import com.bumptech.glide.request.RequestOptions;
import u6.PhotoItem;
import app.photoeditor.callbacks.BaseActivity;
import app.picker.PhotoSelectListener;
import app.splash.DualPurposeHolder;
import spiral.SpiralItem;
import spiral.SpiralSource;
import app.touch.MultiTouchListener;
import app.touch.ScaleListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.privotra.photoeditor.remover.screen.PickerPhotoActivity;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the editor strip, anything else for the album picker.
     * The casts of holder, payload and item in each branch depend on it matching the adapter that
     * built this listener.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object payload;
    /**
     * Adapter position captured at bind time. The kind-0 branch uses it to read photoAdapter.items
     * and as the number handed to both Glide callbacks, while the selection update below uses the
     * holder's live position instead.
     */
    public final int position;
    public final Object item;

    public ItemClickListener(RecyclerView.ViewHolder holder, Object payload, int position, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int kind = this.kind;
        Object item = this.item;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                final PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
                DualPurposeHolder dualPurposeHolder = (DualPurposeHolder) payload;
                SpiralItem spiralItem = (SpiralItem) item;
                MultiTypeAdapter multiTypeAdapter = photoViewHolder.adapter;
                SpiralSource spiralItemListener = (SpiralSource) multiTypeAdapter.dataSource;
                // The payload carries the before image path in tertiary and the after image path
                // in quaternary.
                String beforePath = (String) dualPurposeHolder.tertiary;
                String afterPath = (String) dualPurposeHolder.quaternary;
                WingsDialogFragment wingsDialogFragment = (WingsDialogFragment) spiralItemListener;
                MultiTypeAdapter photoAdapter = wingsDialogFragment.photoAdapter;
                // Previews are reloaded only when the dialog's adapter marks the entry at this
                // position enabled; a disabled entry skips loading but still gets the touch
                // listener below.
                if (((SpiralItem) photoAdapter.items.get(i)).enabled) {
                    wingsDialogFragment.setLoading(true);
                    // Clearing both bitmap fields and hiding the previews (4 is View.INVISIBLE)
                    // before the two loads start means nothing from the previous selection stays
                    // cached or on screen while the new images arrive.
                    wingsDialogFragment.cachedBitmap = null;
                    wingsDialogFragment.pendingBitmap = null;
                    wingsDialogFragment.afterView.setVisibility(4);
                    wingsDialogFragment.beforeView.setVisibility(4);
                    // IMMEDIATE priority asks Glide to run both loads ahead of its normally queued
                    // requests.
                    RequestOptions loadOptions = (RequestOptions) new RequestOptions().priority(Priority.IMMEDIATE);
                    // The before image goes straight into beforeView with a ResultDispatcher
                    // listening. The after image is loaded into an ImageLoadCallback target rather
                    // than a view. Both callbacks receive position i and the same code 3.
                    Glide.with(wingsDialogFragment.activity).asBitmap().load(beforePath).apply(loadOptions).listener(new ResultDispatcher(wingsDialogFragment, i, 3)).into(wingsDialogFragment.beforeView);
                    RequestBuilder requestBuilder = Glide.with(wingsDialogFragment.activity).asBitmap().load(afterPath).apply(loadOptions);
                    requestBuilder.into(new ImageLoadCallback(wingsDialogFragment, i, 3));
                }
                BaseActivity baseActivity = wingsDialogFragment.activity;
                Boolean bool = Boolean.TRUE;
                // A new touch listener is built on every click and replaces any earlier one on
                // beforeView, whether or not the entry was enabled.
                MultiTouchListener touchListener = new MultiTouchListener();
                touchListener.context = baseActivity;
                touchListener.enabled = bool;
                // -1 marks that no pointer is being tracked yet.
                touchListener.activePointerId = -1;
                ScaleListener scaleListener = new ScaleListener(touchListener);
                touchListener.scaleDetector = new MotionInfo(scaleListener);
                // The listener is attached to beforeView, but its targetView is afterView, so
                // gestures on one view are aimed at the other.
                touchListener.targetView = wingsDialogFragment.afterView;
                wingsDialogFragment.beforeView.setOnTouchListener(touchListener);
                if (spiralItem.enabled) {
                    // Selection moves only for enabled items. The old selectedPosition is kept in
                    // previousPosition so both rows can be rebound; moving from 2 to 5 rebinds
                    // rows 2 and 5.
                    multiTypeAdapter.previousPosition = multiTypeAdapter.selectedPosition;
                    // This is the holder's current position, which can differ from the captured
                    // position if rows moved after binding.
                    int absoluteAdapterPosition = photoViewHolder.getAbsoluteAdapterPosition();
                    multiTypeAdapter.selectedPosition = absoluteAdapterPosition;
                    multiTypeAdapter.notifyItemChanged(multiTypeAdapter.previousPosition);
                    multiTypeAdapter.notifyItemChanged(absoluteAdapterPosition);
                    return;
                }
                return;
            default:
                app.album.PhotoViewHolder albumViewHolder = (app.album.PhotoViewHolder) viewHolder;
                // The payload is a one-element array, so the row's checked state is read at click
                // time rather than fixed at bind time.
                boolean[] checked = (boolean[]) payload;
                PhotoItem photoItem = (PhotoItem) item;
                PhotoAlbumAdapter photoAlbumAdapter = albumViewHolder.adapter;
                PhotoSelectListener photoSelectListener = photoAlbumAdapter.clickListener;
                // If the album adapter has no click listener, the click does nothing.
                if (photoSelectListener != null) {
                    ((PickerPhotoActivity) photoSelectListener).onPhotoSelected(photoItem, photoAlbumAdapter.selectedPaths.size(), checked[0]);
                    return;
                }
                return;
        }
    }
}
