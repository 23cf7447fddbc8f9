package images;

import android.view.View;

import app.color.ColorListener;
import app.editor.list.ItemAdapter;

/**
 * Tap on a row of an ItemAdapter of tool icons. Kind 0 is the leading "none" entry, kind 1 a tool:
 * a tap on a row other than the selected one tells the adapter's listener and moves the highlight
 * to it.
 */
public final class ImageItemClick implements View.OnClickListener {
    public final ImageItemHolder holder;
    public final int position;
    public final int kind;

    public ImageItemClick(ImageItemHolder holder, int position, int kind) {
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ItemAdapter adapter = holder.adapter;
        if (position == adapter.selected) {
            return;
        }
        ColorListener listener = adapter.callback;
        if (kind == 0) {
            listener.onItemClick();
        } else {
            listener.onItemClicked(position, "");
        }
        adapter.selectPosition(position);
    }
}
