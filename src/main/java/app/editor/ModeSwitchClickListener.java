/*
 * Click handler for one of two tabs in the sticker dialog. It styles selectedTab as chosen and
 * otherTab as not, hides stickerList in favour of recentList, and switches stickerView to the mode
 * at mode.selectedPosition with the preview turned off.
 */
package app.editor;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.editor.list.StyleOptionAdapter;
import app.mirror.MirrorView;
import com.privotra.photoeditor.remover.R;

public final class ModeSwitchClickListener implements View.OnClickListener {
    public final StickerDialogFragment owner;
    public final TextView selectedTab;
    public final TextView otherTab;
    public final StyleOptionAdapter mode;

    public ModeSwitchClickListener(StickerDialogFragment owner, TextView selectedTab, TextView otherTab, StyleOptionAdapter mode) {
        this.owner = owner;
        this.selectedTab = selectedTab;
        this.otherTab = otherTab;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        selectedTab.setBackgroundResource(R.drawable.selected_list_view_shadow);
        selectedTab.setTextColor(ContextCompat.getColor(owner.activity, R.color.white));
        otherTab.setBackgroundResource(R.drawable.default_list_view_shadow);
        otherTab.setTextColor(ContextCompat.getColor(owner.activity, R.color.black));
        owner.stickerView.drawPreview = false;
        owner.stickerList.setVisibility(View.GONE);
        owner.recentList.setVisibility(View.VISIBLE);
        owner.stickerView.setCurrentMode(mode.selectedPosition);
        MirrorView mirrorView = owner.stickerView;
        mirrorView.drawPreview = false;
        // After the mode change, stickerView is laid out again at the owner's stored offsetX and
        // offsetY.
        mirrorView.relayout(owner.offsetX, owner.offsetY, true);
    }
}
