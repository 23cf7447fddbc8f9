/*
 * Row holder for RatioAdapter whose click both moves the selection and drives the drip previews in
 * ArtDialogFragment. Tapping row 0 flips the fragment's loadingFlag and swaps in a fresh
 * RatioAdapter. Tapping any other row tints the back and front drips and fills the overlay from
 * two parallel lists, items and owner, read at the same position. The flag decides which list
 * supplies the tint and which supplies the overlay.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.views.RoundedFrameLayout;

import java.util.List;

import app.core.SizeSeekListener;
import app.editor.ArtDialogFragment;

public final class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final RatioAdapter adapter;
    public final View container;
    public final ImageView icon;
    public final RoundedFrameLayout frame;
    public final ImageView overlay;
    public final ImageView thumb;

    public FilterViewHolder(RatioAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.thumb = (ImageView) itemView.findViewById(R.id.image_view);
        this.overlay = (ImageView) itemView.findViewById(R.id.text_view);
        this.container = itemView.findViewById(2131363081);
        this.icon = (ImageView) itemView.findViewById(R.id.image_view_home);
        this.frame = (RoundedFrameLayout) itemView.findViewById(R.id.rounded_ratio_frame);
        itemView.setOnClickListener(this);
    }

    public void onClick(View view) {
        final RatioAdapter par = this.adapter;
        int oldPosition = par.selectedPosition;
        par.selectedPosition = getAdapterPosition();
        // Both the old and the new row are rebound, so the previous highlight clears and the new
        // one appears.
        par.notifyItemChanged(oldPosition);
        par.notifyItemChanged(par.selectedPosition);
        final SizeSeekListener listener = (SizeSeekListener) par.listener;
        final FilterColor filterColor = (FilterColor) par.items.get(par.selectedPosition);
        // owner is read as a list parallel to items, so it needs an entry at every position that
        // items has.
        final ColorModel colorModel = (ColorModel) ((List) par.owner).get(par.selectedPosition);
        if (getAdapterPosition() == 0) {
            // The first item toggles the flag and rebuilds the list
            final ArtDialogFragment fragment = (ArtDialogFragment) listener.owner;
            if (fragment.loadingFlag) {
                fragment.loadingFlag = false;
                // The new adapter receives the flag's previous value: a flag of true before the
                // tap gives RatioAdapter(..., true) and leaves the flag false.
                fragment.artList.setAdapter(new RatioAdapter(fragment.activity, listener, true));
            } else {
                fragment.loadingFlag = true;
                fragment.artList.setAdapter(new RatioAdapter(fragment.activity, listener, false));
            }
        } else {
            // Other items apply their colors
            final ArtDialogFragment fragment2 = (ArtDialogFragment) listener.owner;
            // With the flag false, FilterColor tints both drips and ColorModel fills the overlay;
            // with the flag true the two roles swap.
            if (!fragment2.loadingFlag) {
                fragment2.backDrip.setColorFilter(filterColor.color);
                ((ArtDialogFragment) listener.owner).frontDrip.setColorFilter(filterColor.color);
                ((ArtDialogFragment) listener.owner).overlayDrip.setBackgroundColor(colorModel.value);
            } else {
                fragment2.backDrip.setColorFilter(colorModel.value);
                ((ArtDialogFragment) listener.owner).frontDrip.setColorFilter(colorModel.value);
                ((ArtDialogFragment) listener.owner).overlayDrip.setBackgroundColor(filterColor.color);
            }
        }
    }
}
