/*
 * Holds one option image in a style list; on click it passes the string at its current adapter
 * position to the adapter's TextSelectListener.
 */
package app.editor.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

public final class StringItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView icon;
    public final StyleOptionAdapter adapter;

    public StringItemViewHolder(StyleOptionAdapter styleOptionAdapter, View view) {
        super(view);
        this.adapter = styleOptionAdapter;
        this.icon = view.findViewById(R.id.option_image);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        StyleOptionAdapter styleOptionAdapter = this.adapter;
        // The listener is cast and called with no null check, so it has to be set before any row
        // can be clicked; items are cast to String.
        TextSelectListener textSelectListener = (TextSelectListener) styleOptionAdapter.listener;
        getAbsoluteAdapterPosition();
        textSelectListener.onTextSelected((String) styleOptionAdapter.items.get(getAbsoluteAdapterPosition()));
    }
}
