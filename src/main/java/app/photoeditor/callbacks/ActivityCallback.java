/*
 * Holds a BaseActivity and an integer mode for the events Callback interface, and adds no behavior
 * of its own.
 */
package app.photoeditor.callbacks;

import events.Callback;

public final class ActivityCallback implements Callback {
    public final int mode;
    public final BaseActivity activity;

    public ActivityCallback(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }
}
