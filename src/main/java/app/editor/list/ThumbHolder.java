/*
 * Holds the views of one ItemAdapter cell for view type 0 and sizes them from the adapter's size:
 * a square container, and a lock badge as tall as the cell and half as wide.
 */
package app.editor.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.privotra.photoeditor.remover.R;

public final class ThumbHolder extends RecyclerView.ViewHolder {
    public final View selectView;
    public final ShapeableImageView image;
    public final LinearLayout lockView;
    public final RelativeLayout container;
    public final ItemAdapter adapter;

    public ThumbHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
        this.image = (ShapeableImageView) view.findViewById(R.id.shapeView1);
        this.selectView = view.findViewById(R.id.selectView);
        this.lockView = (LinearLayout) view.findViewById(R.id.back);
        this.container = (RelativeLayout) this.itemView.findViewById(R.id.shapeLay);
        // Example: size 120 makes the container 120 by 120 and the badge 120 tall and 60 wide; an
        // odd size such as 121 gives a badge width of 60 by integer division.
        this.container.getLayoutParams().width = itemAdapter.size;
        this.container.getLayoutParams().height = this.adapter.size;
        this.lockView.getLayoutParams().height = this.adapter.size;
        this.lockView.getLayoutParams().width = this.adapter.size / 2;
    }
}
