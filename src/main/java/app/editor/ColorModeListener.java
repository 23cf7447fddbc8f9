/*
 * Switches the owner's pipView colour mode when a toggle button becomes checked. The
 * options_type_b button selects COLOR_DEFAULT and grid_list selects COLOR_SPLASH. Unchecked events
 * and other button ids change nothing.
 */
package app.editor;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.privotra.photoeditor.remover.R;

public final class ColorModeListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final FrameMagicDialogFragment owner;

    public ColorModeListener(FrameMagicDialogFragment frameMagicDialogFragment) {
        this.owner = frameMagicDialogFragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        int position = FrameMagicDialogFragment.DEFAULT_POSITION;
        // Toggle groups also report the button that was unchecked, so only the checked event
        // carries the new choice.
        if (isChecked) {
            if (checkedId == R.id.options_type_b) {
                this.owner.pipView.setModeColor("COLOR_DEFAULT");
            } else if (checkedId == R.id.grid_list) {
                this.owner.pipView.setModeColor("COLOR_SPLASH");
            }
        }
    }
}
