package toolbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.a_2;
import com.privotra.photoeditor.remover.R;

import app.editor.list.ToolbarAdapter;

/**
 * Holder of a mode-2 row of ToolbarAdapter (template tools): icon and title; a tap goes to the template screen through a_2 case 18.
 */
public final class ToolbarViewHolder extends RecyclerView.ViewHolder {
    public final ToolbarAdapter adapter;
    public final ImageView iconView;
    public final TextView titleView;

    public ToolbarViewHolder(ToolbarAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.iconView = (ImageView) view.findViewById(R.id.imgIcon);
        this.titleView = (TextView) view.findViewById(R.id.tvTitle);
        view.setOnClickListener(new a_2(this, 18));
    }
}
