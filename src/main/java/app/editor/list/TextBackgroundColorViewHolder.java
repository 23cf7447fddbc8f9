/*
 * Row holder for the type 6 StyleOptionAdapter that turns a tapped swatch into the text background
 * in TextEditorFragment. A click stores the color in the adapter's selection and in the fragment's
 * style, and switches the background option on. It then redraws the preview with a rounded
 * GradientDrawable built from the style's alpha and corner radius.
 */
package app.editor.list;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

import app.editor.TextEditorFragment;
import app.util.BitmapScaler;

public final class TextBackgroundColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView swatch;
    public final ImageView selectedMark;
    public final StyleOptionAdapter adapter;

    public TextBackgroundColorViewHolder(StyleOptionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.swatch = (ImageView) itemView.findViewById(R.id.colorIndicator);
        this.selectedMark = (ImageView) itemView.findViewById(R.id.indicator);
        final ConstraintLayout containerLayout = (ConstraintLayout) itemView.findViewById(R.id.filter_Item_Container);
        itemView.setOnClickListener(this);
    }

    public void onClick(View view) {
        final int position = getAdapterPosition();
        // NO_POSITION is returned while the row is being removed or the adapter has pending
        // updates, and indexing items with -1 would throw.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final StyleOptionAdapter par = this.adapter;
        par.selectedPosition = position;
        final BackgroundListener listener = (BackgroundListener) par.listener;
        final int pos = par.selectedPosition;
        final Selection selection = (Selection) par.items.get(pos);
        // The listener must be the TextEditorFragment itself, because its fields are written
        // directly.
        final TextEditorFragment fragment = (TextEditorFragment) listener;
        fragment.previewText.setBackgroundColor(selection.position);
        fragment.style.backgroundColor = selection.position;
        fragment.cornerSeekBar.setEnabled(true);
        fragment.style.backgroundEnabled = true;
        if (!fragment.backgroundCheckBox.isChecked()) {
            fragment.backgroundCheckBox.setChecked(true);
        }
        // The background is rebuilt using style.backgroundAlpha in place of the picked color's own alpha.
        // For example, 0xFF336699 with alpha 128 gives 0x80336699.
        int r = Color.red(fragment.style.backgroundColor);
        int g = Color.green(fragment.style.backgroundColor);
        int b = Color.blue(fragment.style.backgroundColor);
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.argb(fragment.style.backgroundAlpha, r, g, b));
        drawable.setCornerRadius(BitmapScaler.dpToPx(fragment.requireContext(), fragment.style.cornerRadius));
        // This drawable replaces the plain color set on the preview earlier in the method, so the
        // preview ends with the style's alpha and rounded corners.
        fragment.previewText.setBackground(drawable);
        // A full rebind makes the old row hide its mark and the tapped row show it.
        par.notifyDataSetChanged();

    }
}
