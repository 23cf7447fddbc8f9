package images;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.privotra.photoeditor.remover.R;

import app.editor.list.ItemAdapter;

/**
 * Row of an ItemAdapter of tool icons (view type 3), laid out like its other rows: a square
 * container of the adapter's size holding the icon, the selection overlay and a half-width lock
 * bar.
 */
public final class ImageItemHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final ShapeableImageView image;
    public final View selectView;
    public final LinearLayout lockView;
    public final RelativeLayout container;

    public ImageItemHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = (ShapeableImageView) view.findViewById(R.id.shapeView1);
        this.selectView = view.findViewById(R.id.selectView);
        this.lockView = (LinearLayout) view.findViewById(R.id.back);
        this.container = (RelativeLayout) view.findViewById(R.id.shapeLay);
        this.container.getLayoutParams().width = adapter.size;
        this.container.getLayoutParams().height = adapter.size;
        this.lockView.getLayoutParams().height = adapter.size;
        this.lockView.getLayoutParams().width = adapter.size / 2;
    }
}
