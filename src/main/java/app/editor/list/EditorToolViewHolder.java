/*
 * Holds the icon, label and badge views of one editor tool row. Taps on the row's container layout
 * go to a ToolClickListener, which reads this holder's adapter and layout position to pick the
 * tool.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EditorToolViewHolder extends RecyclerView.ViewHolder {
    public final TemplateListAdapter adapter;
    public final ImageView icon;
    public final TextView label;
    public final ImageView badge;

    public EditorToolViewHolder(TemplateListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.icon = (ImageView) view.findViewById(2131362355);
        this.label = (TextView) view.findViewById(2131362998);
        ((RelativeLayout) view.findViewById(2131362754)).setOnClickListener(new ToolClickListener(this));
        this.badge = (ImageView) view.findViewById(2131362273);
    }
}
