/*
 * Holds one background option cell and handles its click. It records the tapped row as the
 * adapter's selection and reads that row's BackgroundOption. It then applies the option to the
 * BackgroundEditorFragment preview and rebinds every cell.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.BackgroundEditorFragment;
import app.util.BitmapScaler;
import com.privotra.photoeditor.remover.R;

public final class OptionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final StyleOptionAdapter adapter;
    public final View check;
    public final ImageView icon;

    public OptionHolder(StyleOptionAdapter optionAdapter, View view) {
        super(view);
        this.adapter = optionAdapter;
        this.check = view.findViewById(R.id.check);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.top_layout);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A holder not bound to a row reports NO_POSITION. Returning keeps -1 from being stored as
        // the selection or used as a list index.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        this.adapter.selectedPosition = getAdapterPosition();
        StyleOptionAdapter optionAdapter = this.adapter;
        // The adapter's listener must be a BackgroundEditorFragment, or the ProcessTask cast or
        // the fragment cast throws.
        ProcessTask processTask = (ProcessTask) optionAdapter.listener;
        BackgroundOption backgroundOption = (BackgroundOption) optionAdapter.items.get(optionAdapter.selectedPosition);
        BackgroundEditorFragment backgroundEditorFragment = (BackgroundEditorFragment) processTask;
        backgroundEditorFragment.getClass();
        boolean solid = backgroundOption.solid;
        int colorValue = backgroundOption.colorValue;
        // A solid colour, and any non-Blur kind, gets the colour as background plus a 3 dp inset,
        // so the colour shows around the image. Blur clears the inset and only redraws the frame.
        // kind is read only when solid is false, and then it must be non-null.
        if (solid) {
            backgroundEditorFragment.previewImage.setBackgroundColor(colorValue);
            int padding = BitmapScaler.dpToPx(backgroundEditorFragment.activity, 3);
            backgroundEditorFragment.previewImage.setPadding(padding, padding, padding, padding);
        } else {
            if (backgroundOption.kind.equals("Blur")) {
                backgroundEditorFragment.previewImage.setPadding(0, 0, 0, 0);
                backgroundEditorFragment.imageFrame.invalidate();
            } else {
                int padding2 = BitmapScaler.dpToPx(backgroundEditorFragment.activity, 3);
                backgroundEditorFragment.previewImage.setPadding(padding2, padding2, padding2, padding2);
                backgroundEditorFragment.previewImage.setBackgroundColor(colorValue);
            }
        }
        // Every cell is rebound, not only the old and new rows, because this path keeps no
        // previous index.
        this.adapter.notifyDataSetChanged();
    }
}
