/*
 * Holds one toolbar option row. The constructor finds the icon and title views by id, keeps the
 * owning ToolbarAdapter in a field, and attaches a click listener built from this holder and the
 * constant 14. The listener is therefore wired once for each created view, not on every bind.
 */
package app.collage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.a_2;
import com.privotra.photoeditor.remover.R;

import app.editor.list.ToolbarAdapter;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final ToolbarAdapter callback;
    public final ImageView iconView;
    public final TextView titleView;

    public OptionViewHolder(ToolbarAdapter toolbarAdapter, View view) {
        super(view);
        this.callback = toolbarAdapter;
        View findViewById = view.findViewById(R.id.imgIcon);
        this.iconView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvTitle);
        this.titleView = (TextView) findViewById2;
        view.setOnClickListener(new a_2(this, 14));
    }
}
