/*
 * Caches one template tile's icon, title and root ConstraintLayout, found by the ids imgIcon,
 * tvTitle and main, and keeps the owning TemplateAdapter. No listener is attached here: the
 * adapter sets one on container during each bind, so a click carries the position from that bind.
 */
package app.collage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public final TemplateAdapter adapter;
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final TextView titleView;

    public TemplateViewHolder(TemplateAdapter templateAdapter, View view) {
        super(view);
        this.adapter = templateAdapter;
        View findViewById = view.findViewById(R.id.imgIcon);
        this.iconView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvTitle);
        this.titleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.main);
        this.container = (ConstraintLayout) findViewById3;
    }
}
