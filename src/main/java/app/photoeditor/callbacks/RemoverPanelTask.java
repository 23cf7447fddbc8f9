/*
 * Shows or hides the remover screen's cutout tool layout through the dispatcher's target, which is
 * cast to RemoverActivity. Mode 0 does nothing. Other modes hide the layout when visibility is 0,
 * show it when visibility is 1, and ignore any other value.
 */
package app.photoeditor.callbacks;

import com.privotra.photoeditor.remover.screen.RemoverActivity;

import app.editor.core.ActionDispatcher;

public final class RemoverPanelTask implements Runnable {
    public final int mode;
    public final ActionDispatcher removerState;
    public final int visibility;

    public RemoverPanelTask(ActionDispatcher dispatcher, int visibility, int mode) {
        this.mode = mode;
        this.removerState = dispatcher;
        this.visibility = visibility;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                return;
            default:
                // Here 0 means hide (View.GONE, 8) and 1 means show (View.VISIBLE, 0); the field
                // does not hold the View constants themselves.
                if (this.visibility == 0) {
                    ((RemoverActivity) this.removerState.target).cutoutToolLayout.setVisibility(8);
                }
                if (this.visibility == 1) {
                    ((RemoverActivity) this.removerState.target).cutoutToolLayout.setVisibility(0);
                    return;
                }
                return;
        }
    }
}
