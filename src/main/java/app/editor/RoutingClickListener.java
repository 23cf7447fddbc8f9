/*
 * Click handler whose action depends on mode. Modes 0 and 1 switch a BackgroundEditorDialog to its
 * none or size panel, and any other value wraps another click listener for a ToolPanel. The
 * payload is the tapped LinearLayout in the first two modes and the wrapped listener otherwise, so
 * target and payload must match the casts for their mode.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import panels.ToolPanel;

public final class RoutingClickListener implements View.OnClickListener {
    public final Object payload;
    public final Object target;
    public final int mode;

    public RoutingClickListener(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0: {
                BackgroundEditorDialog stickerSnapshotTask = (BackgroundEditorDialog) target;
                LinearLayout linearLayout = (LinearLayout) payload;
                Bitmap bitmap = BackgroundEditorDialog.pickedBitmap;
                // The sticker bitmap is applied before the panels are hidden, and then only
                // panelNone is shown. The size branch below repeats these steps with panelSize.
                stickerSnapshotTask.applyStickerBitmap();
                stickerSnapshotTask.hideAllPanels();
                stickerSnapshotTask.panelNone.setVisibility(0);
                // The tapped row is passed as both the child and the focused view, so
                // layoutEffects treats it as its focused child.
                stickerSnapshotTask.layoutEffects.requestChildFocus(linearLayout, linearLayout);
                stickerSnapshotTask.resetSeekRange();
                stickerSnapshotTask.layoutBottomBar.setVisibility(0);
                // seekMain is made visible (0 is View.VISIBLE) only when it is not already; both
                // paths return with the same result.
                if (stickerSnapshotTask.seekMain.getVisibility() != 0) {
                    stickerSnapshotTask.seekMain.setVisibility(0);
                    return;
                }
                return;
            }
            case 1: {
                BackgroundEditorDialog stickerSnapshotTask = (BackgroundEditorDialog) target;
                LinearLayout linearLayout = (LinearLayout) payload;
                Bitmap bitmap = BackgroundEditorDialog.pickedBitmap;
                stickerSnapshotTask.applyStickerBitmap();
                stickerSnapshotTask.hideAllPanels();
                stickerSnapshotTask.panelSize.setVisibility(0);
                stickerSnapshotTask.layoutEffects.requestChildFocus(linearLayout, linearLayout);
                stickerSnapshotTask.resetSeekRange();
                stickerSnapshotTask.layoutBottomBar.setVisibility(0);
                if (stickerSnapshotTask.seekMain.getVisibility() != 0) {
                    stickerSnapshotTask.seekMain.setVisibility(0);
                    return;
                }
                return;
            }
            default: {
                ToolPanel toolPanel = (ToolPanel) target;
                View.OnClickListener onClickListener = (View.OnClickListener) payload;
                int[] offsets = ToolPanel.offsets;
                // The wrapped listener runs first with the same view, and only then is the tool
                // panel switched to mode 1.
                onClickListener.onClick(view);
                toolPanel.setMode(1);
                return;
            }
        }
    }
}
