/*
 * Row holder for the type 7 StyleOptionAdapter that applies a tapped swatch as the text color in
 * TextEditorFragment and clears any shader fill.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

import app.editor.TextEditorFragment;

public final class TextColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final StyleOptionAdapter adapter;
    public final ImageView selectedMark;
    public final ImageView swatch;

    public TextColorViewHolder(StyleOptionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.swatch = (ImageView) itemView.findViewById(R.id.colorIndicator);
        this.selectedMark = (ImageView) itemView.findViewById(R.id.indicator);
        final ConstraintLayout containerLayout = (ConstraintLayout) itemView.findViewById(R.id.filter_Item_Container);
        itemView.setOnClickListener(this);
    }

    public void onClick(View view) {
        // NO_POSITION means the row is no longer bound to a valid position, so the click is
        // dropped.
        final int position = getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final StyleOptionAdapter par = this.adapter;
        par.selectedPosition = position;
        final TextColorListener listener = (TextColorListener) par.listener;
        final int pos = par.selectedPosition;
        final ColorItem selection = (ColorItem) par.items.get(pos);
        final TextEditorFragment fragment = (TextEditorFragment) listener;
        fragment.previewText.setTextColor(selection.color);
        fragment.style.textColor = selection.color;
        // A Paint shader takes precedence over the plain paint color when text is drawn. It is
        // removed here, and in the saved style too, so the new color appears.
        fragment.previewText.getPaint().setShader(null);
        fragment.style.shader = null;
        // Rebinding every row moves the selected mark to the tapped swatch.
        par.notifyDataSetChanged();

    }
}
