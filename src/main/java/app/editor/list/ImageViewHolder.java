/*
 * Row holder whose imageView the constructor leaves null, to be filled in by whoever creates it,
 * as ToolbarAdapter does in mode 0.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
    }
}
