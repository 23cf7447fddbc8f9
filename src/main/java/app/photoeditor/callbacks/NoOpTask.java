/*
 * Back-press callback with an empty handler, so while enabled, back presses do nothing.
 */
package app.photoeditor.callbacks;

import androidx.activity.OnBackPressedCallback;

public final class NoOpTask extends OnBackPressedCallback {
    public NoOpTask(boolean isForcedResume) {
        super(isForcedResume);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
