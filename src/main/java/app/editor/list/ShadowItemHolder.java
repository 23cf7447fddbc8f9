/*
 * Holds one shadow preview row of StyleAdapter. A tap applies the ShadowStyle at that position to
 * the editor's preview text, records it in the editor's style and moves the adapter's highlight.
 */
package app.editor.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

import app.editor.TextEditorFragment;
import shadow.ShadowStyle;
import app.style.ShadowStyles;

public final class ShadowItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
    public final StyleAdapter adapter;
    public final TextView previewText;
    public final ConstraintLayout container;

    public ShadowItemHolder(StyleAdapter adapterParam, View itemViewParam){
        super(itemViewParam);
        this.adapter = adapterParam;
        this.previewText = itemViewParam.findViewById(R.id.name);
        this.container = itemViewParam.findViewById(R.id.bg_thume);
        itemViewParam.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        StyleAdapter parent = this.adapter;
        // The listener is cast to CollageSnapshotTask and then to TextEditorFragment, so when set
        // it must be a TextEditorFragment. When it is null, only the selection changes.
        CollageSnapshotTask callback = (CollageSnapshotTask) parent.listener;
        if (callback != null) {
            int selectedPos = getAbsoluteAdapterPosition();
            TextEditorFragment editor = (TextEditorFragment) callback;
            // The style comes from ShadowStyles.getAll(), not from the adapter's items, so those
            // items must follow the same order for the preview to match the tapped row.
            ShadowStyle shadowStyle = (ShadowStyle) ShadowStyles.getAll().get(selectedPos);
            editor.previewText.setShadowLayer(shadowStyle.radius, shadowStyle.dx, shadowStyle.dy, shadowStyle.color);
            editor.previewText.invalidate();
            editor.style.selectedShadow = shadowStyle;
        }
        int selectedPos = getAbsoluteAdapterPosition();
        parent.selectedPosition = selectedPos;
        parent.notifyDataSetChanged();
    }
}
