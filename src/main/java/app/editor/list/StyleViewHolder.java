/*
 * Holds one font row of StyleAdapter mode 0. A tap marks the row as selected and, when a listener
 * is set, applies the font at that position to the editor's preview text and records its name and
 * index in the editor's style.
 */
package app.editor.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

import app.editor.TextEditorFragment;
import app.util.BitmapScaler;

public final class StyleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final StyleAdapter adapter;
    public final TextView titleView;
    public final ConstraintLayout thumbContainer;

    public StyleViewHolder(StyleAdapter adapterParam, View itemViewParam) {
        super(itemViewParam);
        this.adapter = adapterParam;
        titleView = itemViewParam.findViewById(R.id.name);
        thumbContainer = itemViewParam.findViewById(R.id.bg_thume);
        itemViewParam.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // This position indexes both the selection and BitmapScaler.loadFontFileNames(), so the adapter's
        // items must follow that list's order.
        int selectedIndex = getAdapterPosition();
        if (selectedIndex == RecyclerView.NO_POSITION) {
            return;
        }
        StyleAdapter parent = this.adapter;
        parent.selectedPosition = selectedIndex;
        // The listener is cast to OptionListener and then to TextEditorFragment, so a non-null
        // listener must be both. With null, only the highlight moves.
        OptionListener styleHandler = (OptionListener) parent.listener;
        if (styleHandler != null) {
            TextEditorFragment editorView = (TextEditorFragment) styleHandler;
            BitmapScaler.setFontFromAssets(editorView.requireContext(), editorView.previewText, (String) BitmapScaler.loadFontFileNames().get(selectedIndex));
            // loadFontFileNames is called a second time here, so both calls must return the same
            // order for the stored name to match the applied font.
            editorView.style.fontName = (String) BitmapScaler.loadFontFileNames().get(selectedIndex);
            editorView.style.selectedPosition = selectedIndex;
        }
        parent.notifyDataSetChanged();
    }
}
