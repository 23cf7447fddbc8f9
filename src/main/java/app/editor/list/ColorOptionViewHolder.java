/*
 * Binds one row of the color option list and handles taps on it. A tap makes the row the adapter's
 * selection. The "Color" entry then opens a color picker dialog, and any other entry applies its
 * stored color to the drip background dialog. Every row is rebound afterwards so the selection
 * mark moves. The adapter's listener has to be a DripBackgroundDialog, because the click path
 * casts it to that type.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ColorPickerDialog;
import com.privotra.colorpickerview.flag.ColorFlagView;
import app.editor.DialogDismissListener;
import app.editor.DripBackgroundDialog;
import app.editor.ValueHolder;
import app.splash.ClickAction;

public final class ColorOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final StyleOptionAdapter adapter;
    public final View indicator;
    public final ImageView icon;

    public ColorOptionViewHolder(StyleOptionAdapter styleOptionAdapter, View view) {
        super(view);
        this.adapter = styleOptionAdapter;
        this.indicator = view.findViewById(2131362917);
        this.icon = (ImageView) view.findViewById(2131362283);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131362207);
        // The holder is itself the row's click listener, so taps anywhere on the row reach onClick
        // below.
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int absoluteAdapterPosition = getAbsoluteAdapterPosition();
        // The absolute position is NO_POSITION (-1) while the holder is detached or its item is
        // being removed, and returning here keeps -1 from indexing items.
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        StyleOptionAdapter styleOptionAdapter = this.adapter;
        // The selection is stored before the branch, so the rebind at the end shows the new row in
        // both branches.
        styleOptionAdapter.selectedPosition = absoluteAdapterPosition;
        ColorOptionListener colorOptionListener = (ColorOptionListener) styleOptionAdapter.listener;
        OptionItem optionItem = (OptionItem) styleOptionAdapter.items.get(absoluteAdapterPosition);
        // Two casts follow each other here, so a listener that is a ColorOptionListener but not a
        // DripBackgroundDialog throws ClassCastException.
        DripBackgroundDialog dripBackgroundDialog = (DripBackgroundDialog) colorOptionListener;
        // The match is exact and case-sensitive, and type must be non-null or equals throws.
        if (optionItem.type.equals("Color")) {
            ClickAction clickAction = new ClickAction(dripBackgroundDialog, 20);
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(dripBackgroundDialog.activity);
            colorPickerDialog.setButton(dripBackgroundDialog.activity.getResources().getString(2131951825), new ValueHolder(clickAction, 1));
            String string = dripBackgroundDialog.activity.getResources().getString(2131951826);
            DialogDismissListener dialogDismissListener = new DialogDismissListener(1);
            colorPickerDialog.setNegativeButton(string, dialogDismissListener);
            colorPickerDialog.colorPickerView.setFlagView(new ColorFlagView(dripBackgroundDialog.activity));
            colorPickerDialog.create().show();
        } else {
            int color = optionItem.color;
            // The same color goes to two places, the frame background and a color filter on the
            // drip image, so the two stay matched.
            dripBackgroundDialog.dripFrame.setBackgroundColor(color);
            dripBackgroundDialog.mainDripView.setColorFilter(color);
        }
        // All rows are rebound, not only the tapped one, so the previously selected row also drops
        // its mark.
        styleOptionAdapter.notifyDataSetChanged();
    }
}
