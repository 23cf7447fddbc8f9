/*
 * Shows a list of LabelItem entries, each as an icon and a text label in a LinearLayout inflated
 * from fragment_label.
 */
package app.editor.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

import menu.LabelItem;

import java.util.ArrayList;

public final class LabelAdapter extends RecyclerView.Adapter {
    public final int layoutRes;
    public final ArrayList items;

    public LabelAdapter(ArrayList items) {
        // The caller's list is kept by reference, so later changes to it show only after the
        // caller notifies this adapter.
        this.items = items;
        this.layoutRes = R.layout.fragment_label;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LabelItemHolder holder = (LabelItemHolder) viewHolder;
        LabelItem item = (LabelItem) items.get(i);
        holder.iconView.setImageDrawable(item.icon);
        holder.labelView.setText(item.label);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. The layout's root must
        // be a LinearLayout for the cast below.
        Object contentView = inflater.inflate(layoutRes, viewGroup, false);
        return new LabelItemHolder((LinearLayout) contentView);
    }
}
