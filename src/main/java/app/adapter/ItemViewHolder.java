/*
 * Holds one template list row: the adapter that built it, kept as callback so ActionClickListener
 * kind 0 can reach the adapter's owning task, plus the row's overlay and label views, looked up
 * once at construction.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.list.TemplateListAdapter;

import com.privotra.photoeditor.remover.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final TemplateListAdapter callback;

    public final View itemView;

    public final View overlay;

    public final TextView label;

    public ItemViewHolder(TemplateListAdapter TemplateListAdapter, View view) {
        super(view);
        this.callback = TemplateListAdapter;
        this.itemView = view;
        this.overlay = view.findViewById(R.id.overlay);
        this.label = (TextView) view.findViewById(R.id.label);
    }
}
