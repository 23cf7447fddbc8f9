package app.dialog;

/**
 * Told that a background task (a segmentation or a download) failed, so the screen that waits
 * for it can give up its loading state.
 */
public interface CancelListener {
    void onFailure(Exception exception);
}
