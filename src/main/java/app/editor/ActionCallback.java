package app.editor;

import java.util.concurrent.Callable;

import app.photoeditor.callbacks.CollageSettingsClickListener;

/**
 * A deferred action of the collage screen, run by the permission check once media access is
 * granted (or directly as a Runnable). id picks the action:
 * <ul>
 * <li>13: the collage screen's save button (owner its CollageSettingsClickListener): the collage
 * is drawn and saved by BitmapWorker mode 19, which then opens the result.</li>
 * </ul>
 */
public final class ActionCallback implements Callable, Runnable {
    /** The mode of BitmapWorker that exports and saves the collage. */
    private static final int SAVE_COLLAGE = 19;

    public final Object owner;
    public final int id;

    public ActionCallback(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        call();
    }

    @Override
    public Object call() {
        switch (this.id) {
            case 13:
            default:
                new BitmapWorker(((CollageSettingsClickListener) this.owner).collageActivity, SAVE_COLLAGE).execute(null);
                return null;
        }
    }
}
