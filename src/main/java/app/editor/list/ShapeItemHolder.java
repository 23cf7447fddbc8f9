/*
 * Looks up the image, selection overlay and side bar of an ItemAdapter row and sizes them from the
 * adapter's size. The frame is a size by size square, and the side bar is size tall and half as
 * wide, so size 100 gives a 100 by 100 frame and a 50 by 100 bar.
 */
package app.editor.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.privotra.photoeditor.remover.R;

public final class ShapeItemHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final View overlayView;
    public final ShapeableImageView shapeImage;
    public final LinearLayout sideBar;
    public final RelativeLayout frameLayout;

    public ShapeItemHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.shapeImage = (ShapeableImageView) view.findViewById(R.id.srcImage);
        this.overlayView = view.findViewById(R.id.selectionOverlay);
        this.sideBar = (LinearLayout) view.findViewById(R.id.animationViewLayout);
        // this.itemView is the view passed to super, so this finds the same layout the view
        // parameter would.
        RelativeLayout layout = (RelativeLayout) this.itemView.findViewById(R.id.imageViewLayout);
        this.frameLayout = layout;
        layout.getLayoutParams().width = adapter.size;
        this.frameLayout.getLayoutParams().height = adapter.size;
        this.sideBar.getLayoutParams().height = adapter.size;
        this.sideBar.getLayoutParams().width = adapter.size / 2;
    }
}
