/*
 * Holds one thumbnail row of PreviewAdapter: the image from R.id.bg and a click listener, attached
 * once at creation, that reads the row's position only when clicked.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import com.privotra.photoeditor.remover.R;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public final PreviewAdapter pager;
    public final ImageView thumbnail;

    public ImageHolder(PreviewAdapter previewAdapter, View view) {
        super(view);
        this.pager = previewAdapter;
        this.thumbnail = (ImageView) view.findViewById(R.id.bg);
        view.setOnClickListener(new PageThumbnailClickListener(this));
    }
}
