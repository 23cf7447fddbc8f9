/*
 * Row holder that stores the FrameTemplateAdapter passed to it and caches the row's
 * ShapeableImageView, found once by the imageView id, so rebinding avoids repeated view lookups.
 */
package app.frame.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.privotra.photoeditor.remover.R;

import app.frame.FrameTemplateAdapter;

public final class ShapeImageViewHolder extends RecyclerView.ViewHolder {
    public final FrameTemplateAdapter frameAdapter;
    public final ShapeableImageView imageView;

    public ShapeImageViewHolder(FrameTemplateAdapter frameTemplateAdapter, View view) {
        super(view);
        frameAdapter = frameTemplateAdapter;
        imageView = view.findViewById(R.id.imageView);
    }
}
