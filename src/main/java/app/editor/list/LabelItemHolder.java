/*
 * Caches the icon and label views of one label row, looked up once by id, so onBindViewHolder can
 * set them without searching again.
 */
package app.editor.list;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

public final class LabelItemHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView labelView;

    public LabelItemHolder(LinearLayout itemViewParam) {
        super(itemViewParam);
        this.iconView = itemViewParam.findViewById(R.id.iconView);
        this.labelView = itemViewParam.findViewById(R.id.labelView);
    }
}
