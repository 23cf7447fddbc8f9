package app.editor;

import android.view.View;

import com.privotra.photoeditor.remover.R;

/**
 * Toolbar click handler for BackgroundEditorDialog. Adjust and background open their panels;
 * eraser, text and frame each mark one icon as enabled and show only their own list or tool panel.
 */
public final class ToolbarClickListener4 implements View.OnClickListener {

    public final BackgroundEditorDialog dialog;

    public ToolbarClickListener4(BackgroundEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        BackgroundEditorDialog d = this.dialog;
        // The click is dropped entirely while the dialog reports a debounce, so a fast double tap
        // runs at most one branch.
        if (d.isDebounced()) return;
        // Ids not matched below fall through and change nothing.
        int id = view.getId();
        if (id == R.id.lnAdjust) {
            d.showEffectPanel();
        } else if (id == R.id.lnBg) {
            d.showSubPanel();
        } else if (id == R.id.lnBgRemove) {
            d.imgIconColor.setBackgroundResource(R.drawable.eraser_disable);
            d.imgIconBrush.setBackgroundResource(R.drawable.eraser_disable);
            d.imgIconBeauty.setBackgroundResource(R.drawable.eraser_disable);
            d.imgIconTexture.setBackgroundResource(R.drawable.eraser_disable);
            d.imgIconEraser.setBackgroundResource(R.drawable.eraser_enable);
            d.frmListView.setVisibility(View.INVISIBLE);
            d.lnPanel.setVisibility(View.INVISIBLE);
            d.gridView.setVisibility(View.INVISIBLE);
            d.lstBgFrame.setVisibility(View.INVISIBLE);
            d.lstSky.setVisibility(View.VISIBLE);
            d.lnTextTool.setVisibility(View.INVISIBLE);
        } else if (id == R.id.ln_text) {
            d.imgIconColor.setBackgroundResource(R.drawable.eraser_enable);
            d.imgIconBrush.setBackgroundResource(R.drawable.eraser_disable);
            d.imgIconBeauty.setBackgroundResource(R.drawable.eraser_disable);
            d.imgIconTexture.setBackgroundResource(R.drawable.eraser_disable);
            d.imgIconEraser.setBackgroundResource(R.drawable.eraser_disable);
            d.lnTextTool.setVisibility(View.VISIBLE);
            d.frmListView.setVisibility(View.INVISIBLE);
            d.lnPanel.setVisibility(View.INVISIBLE);
            d.gridView.setVisibility(View.INVISIBLE);
            d.lstBgFrame.setVisibility(View.INVISIBLE);
            d.lstSky.setVisibility(View.INVISIBLE);
        } else if (id == R.id.ln_frame) {
            d.imgIconColor.setBackgroundResource(R.drawable.eraser_disable);
            d.imgIconBrush.setBackgroundResource(R.drawable.eraser_disable);
            d.imgIconBeauty.setBackgroundResource(R.drawable.eraser_disable);
            d.imgIconTexture.setBackgroundResource(R.drawable.eraser_enable);
            d.imgIconEraser.setBackgroundResource(R.drawable.eraser_disable);
            d.frmListView.setVisibility(View.INVISIBLE);
            d.lnPanel.setVisibility(View.INVISIBLE);
            d.gridView.setVisibility(View.INVISIBLE);
            d.lstBgFrame.setVisibility(View.VISIBLE);
            d.lstSky.setVisibility(View.INVISIBLE);
            d.lnTextTool.setVisibility(View.INVISIBLE);
        }
    }
}
