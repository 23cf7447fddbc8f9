/*
 * Row holder that stores the TemplateListAdapter passed to it and caches the row's
 * RoundedImageView, looked up once by the imageView id and reused on each bind.
 */
package app.frame.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;
import com.privotra.views.shapeimageview.RoundedImageView;

import app.editor.list.TemplateListAdapter;

public final class RoundedImageViewHolder extends RecyclerView.ViewHolder {
    public final TemplateListAdapter listener;
    public final RoundedImageView imageView;

    public RoundedImageViewHolder(TemplateListAdapter listener, View view) {
        super(view);
        this.listener = listener;
        imageView = view.findViewById(R.id.imageView);
    }
}
