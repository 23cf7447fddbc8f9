/*
 * Routes toolbar clicks, by view id, to the owning BackgroundEditorDialog. The eraser, text and
 * frame branches rewrite all five tab backgrounds and all six panel visibilities on every click.
 * The resulting state therefore depends only on the last tab tapped, not on what was shown before.
 * The adjust and background branches delegate to the dialog's own methods instead.
 */
package app.editor;

import android.view.View;

import com.privotra.photoeditor.remover.R;

/**
 * Toolbar click handler for BackgroundEditorDialog. Adjust and background open their panels;
 * eraser, text and frame each mark one icon as enabled and show only their own list or tool panel.
 */
public final class BackgroundEditorTabClickListener implements View.OnClickListener {

    /**
     * Dialog that owns every tab view and panel changed here.
     */
    public final BackgroundEditorDialog dialog;

    public BackgroundEditorTabClickListener(BackgroundEditorDialog dialog) {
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
        // Delegates to the dialog; no tab icon is touched in this branch or the next.
        if (id == R.id.lnAdjust) {
            d.showEffectPanel();
        } else if (id == R.id.lnBg) {
            d.showSubPanel();
        } else if (id == R.id.lnBgRemove) {
            // In the eraser branch, tabSky gets the enabled icon, listSky becomes the only visible
            // list, and the other four tabs are set disabled.
            d.tabIcons.setBackgroundResource(R.drawable.eraser_disable);
            d.tabBackgrounds.setBackgroundResource(R.drawable.eraser_disable);
            d.tabEdit.setBackgroundResource(R.drawable.eraser_disable);
            d.tabFrames.setBackgroundResource(R.drawable.eraser_disable);
            d.tabSky.setBackgroundResource(R.drawable.eraser_enable);
            // Panels are set INVISIBLE rather than GONE, so they keep their layout space while
            // hidden.
            d.layoutIconsPanel.setVisibility(View.INVISIBLE);
            d.layoutPanelHost.setVisibility(View.INVISIBLE);
            d.listBackgrounds.setVisibility(View.INVISIBLE);
            d.listFrames.setVisibility(View.INVISIBLE);
            d.listSky.setVisibility(View.VISIBLE);
            d.layoutTextPanel.setVisibility(View.INVISIBLE);
        } else if (id == R.id.ln_text) {
            // The text branch marks tabIcons as enabled and shows layoutTextPanel, hiding every
            // list.
            d.tabIcons.setBackgroundResource(R.drawable.eraser_enable);
            d.tabBackgrounds.setBackgroundResource(R.drawable.eraser_disable);
            d.tabEdit.setBackgroundResource(R.drawable.eraser_disable);
            d.tabFrames.setBackgroundResource(R.drawable.eraser_disable);
            d.tabSky.setBackgroundResource(R.drawable.eraser_disable);
            d.layoutTextPanel.setVisibility(View.VISIBLE);
            d.layoutIconsPanel.setVisibility(View.INVISIBLE);
            d.layoutPanelHost.setVisibility(View.INVISIBLE);
            d.listBackgrounds.setVisibility(View.INVISIBLE);
            d.listFrames.setVisibility(View.INVISIBLE);
            d.listSky.setVisibility(View.INVISIBLE);
        } else if (id == R.id.ln_frame) {
            // In the frame branch, tabFrames gets the enabled icon and listFrames becomes the only
            // visible panel.
            d.tabIcons.setBackgroundResource(R.drawable.eraser_disable);
            d.tabBackgrounds.setBackgroundResource(R.drawable.eraser_disable);
            d.tabEdit.setBackgroundResource(R.drawable.eraser_disable);
            d.tabFrames.setBackgroundResource(R.drawable.eraser_enable);
            d.tabSky.setBackgroundResource(R.drawable.eraser_disable);
            d.layoutIconsPanel.setVisibility(View.INVISIBLE);
            d.layoutPanelHost.setVisibility(View.INVISIBLE);
            d.listBackgrounds.setVisibility(View.INVISIBLE);
            d.listFrames.setVisibility(View.VISIBLE);
            d.listSky.setVisibility(View.INVISIBLE);
            d.layoutTextPanel.setVisibility(View.INVISIBLE);
        }
    }
}
