/*
 * Selects the first of two tab labels in the sticker dialog. That label gets the highlight
 * background and text color, and the second label is dimmed. The sticker list is shown, the recent
 * list is hidden, and the sticker at the adapter's selected position is selected again.
 */
package app.editor;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.editor.list.StyleOptionAdapter;
import app.photoeditor.callbacks.BaseActivity;

import com.privotra.photoeditor.R;

public final class TabClickListener implements View.OnClickListener {

    public final StickerDialogFragment host;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final StyleOptionAdapter item;

    public TabClickListener(StickerDialogFragment host, TextView firstLabel, TextView secondLabel, StyleOptionAdapter item) {
        this.host = host;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        TextView selected = this.firstLabel;
        selected.setBackgroundResource(R.drawable.ink_button);

        BaseActivity context = host.activity;
        selected.setTextColor(ContextCompat.getColor(context, R.color.originalText));

        TextView second = this.secondLabel;
        second.setBackgroundResource(R.drawable.animation);
        second.setTextColor(ContextCompat.getColor(host.activity, R.color.info));

        host.stickerList.setVisibility(View.VISIBLE);
        host.recentList.setVisibility(View.GONE);

        // Passes the adapter's stored selectedPosition back to the host, so the choice made
        // earlier on this tab is applied again.
        host.selectSticker(item.selectedPosition);
    }
}
