/*
 * Click handler that switches an ArtDialogFragment to its back panel. It sets backgrounds on the
 * two tab icons and tints the first white and the second black, reading colours through the
 * owner's activity. It then shows backPanel and hides frontPanel with GONE, so the hidden panel
 * takes no layout space. It holds no state beyond the owner and the two icons given at
 * construction.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;

import com.privotra.photoeditor.remover.R;

public final class SwitchToPanelBListener implements View.OnClickListener {
    public final ArtDialogFragment owner;
    public final ImageView firstIcon;
    public final ImageView secondIcon;

    public SwitchToPanelBListener(ArtDialogFragment fragment, ImageView btnLayer, ImageView btnStyle) {
        this.owner = fragment;
        this.firstIcon = btnLayer;
        this.secondIcon = btnStyle;
    }

    @Override
    public void onClick(View v) {
        ImageView iconA = this.firstIcon;
        iconA.setBackgroundResource(R.drawable.shape_round_tl_r8_bl_top_cc_bottom_0);
        ImageView iconB = this.secondIcon;
        iconB.setBackgroundResource(R.drawable.shape_round_tr_r8_br_top_ccc_bottom_ffff);
        ArtDialogFragment owner = this.owner;
        iconA.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        iconB.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.black));
        owner.frontPanel.setVisibility(View.GONE);
        owner.backPanel.setVisibility(View.VISIBLE);
    }
}
