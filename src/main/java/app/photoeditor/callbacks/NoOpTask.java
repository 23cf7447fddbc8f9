package app.photoeditor.callbacks;

import app.navigation.BackPressCallback;

/**
 * A back-press callback whose handling does nothing.
 */
public final class NoOpTask extends BackPressCallback {
    public NoOpTask(boolean isForcedResume) {
        super(isForcedResume);
    }

    @Override
    public final void handleBackPress() {
    }
}
