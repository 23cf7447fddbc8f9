package app.frame.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

import app.editor.list.TemplateListAdapter;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TemplateListAdapter listener;
    public final View rootView;
    public final TextView titleView;
    public final View iconView;

    /**
     * rootView keeps the whole row; iconView and titleView are looked up once per row, and
     * listener is the adapter as passed.
     */
    public TitleViewHolder(TemplateListAdapter listener, View view) {
        super(view);
        this.listener = listener;
        rootView = view;
        iconView = view.findViewById(R.id.iconView);
        titleView = view.findViewById(R.id.titleView);
    }
}
