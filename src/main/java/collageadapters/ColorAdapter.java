package collageadapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

import app.background.PageAdapter;
import app.palette.ColorPalette;
import listeners.ColorSink;

/**
 * The collage screen's colour swatches: first a swatch for the custom colour (colour 0, drawn as
 * the palette icon; a listener of a mode other than 0 opens the colour picker for it), then the
 * editor's palette. A tap selects the swatch and hands its colour to listener. The selected
 * swatch's check mark is tinted with styleColor; the custom swatch sits on styleBackgroundColor.
 */
public final class ColorAdapter extends PageAdapter {
    public final int[] colors;
    public final ColorSink listener;
    public final int styleColor;
    public final int styleBackgroundColor;

    public ColorAdapter(ColorSink listener, int styleColor, int styleBackgroundColor) {
        this.listener = listener;
        this.styleColor = styleColor;
        this.styleBackgroundColor = styleBackgroundColor;
        int[] palette = ColorPalette.colors;
        this.colors = new int[palette.length + 1];
        this.colors[0] = 0;
        System.arraycopy(palette, 0, this.colors, 1, palette.length);
    }

    @Override
    public int getItemCount() {
        return this.colors.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwatchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SwatchHolder holder = (SwatchHolder) viewHolder;
        int color = this.colors[position];
        if (color == 0) {
            holder.colorView.setBackgroundColor(this.styleBackgroundColor);
            holder.checkView.setImageResource(R.drawable.color_pallete);
            holder.checkView.clearColorFilter();
            holder.checkView.setVisibility(View.VISIBLE);
            return;
        }
        holder.colorView.setBackgroundColor(color);
        holder.checkView.setImageResource(R.drawable.collage_color_check);
        holder.checkView.setColorFilter(this.styleColor, android.graphics.PorterDuff.Mode.SRC_IN);
        holder.checkView.setVisibility(position == this.selectedPosition ? View.VISIBLE : View.GONE);
    }

    public final class SwatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View colorView;
        public final ImageView checkView;

        public SwatchHolder(View itemView) {
            super(itemView);
            this.colorView = itemView.findViewById(R.id.color_view);
            this.checkView = (ImageView) itemView.findViewById(R.id.color_check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ColorAdapter adapter = ColorAdapter.this;
            // The custom swatch opens the picker and is not kept as the selection.
            if (adapter.colors[position] != 0) {
                int previous = adapter.selectedPosition;
                adapter.selectedPosition = position;
                adapter.notifyItemChanged(previous);
                adapter.notifyItemChanged(position);
            }
            adapter.listener.onColorSelected(adapter.colors[position]);
        }
    }
}
