/*
 * Click handler that switches between the frame and background tabs of ResourceDialogFragment,
 * ignoring rapid repeat clicks.
 */
package app.editor;

import android.view.View;

public final class TabSwitchListener implements android.view.View.OnClickListener {
    public final ResourceDialogFragment owner;

    public TabSwitchListener(ResourceDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.activity.isRapidClick()) {
            return;
        }
        // Each known id swaps the two button backgrounds and shows one tab. The other tab is set
        // INVISIBLE, so it keeps its layout space. Any other id does nothing.
        switch (v.getId()) {
            case 2131362357:
                owner.cancelButton.setBackgroundResource(2131230997);
                owner.doneButton.setBackgroundResource(2131230998);
                owner.frameTab.setVisibility(View.VISIBLE);
                owner.backgroundTab.setVisibility(View.INVISIBLE);
                return;
            case 2131362290:
                owner.doneButton.setBackgroundResource(2131230997);
                owner.cancelButton.setBackgroundResource(2131230998);
                owner.backgroundTab.setVisibility(View.VISIBLE);
                owner.frameTab.setVisibility(View.INVISIBLE);
                return;
            default:
        }
    }
}
