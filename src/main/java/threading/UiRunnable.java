package threading;

import app.editor.BackgroundEditorDialog;

/**
 * A loading toggle posted to the UI thread, merged with others into one Runnable; id 9 is
 * BackgroundEditorDialog.setLoading: the flag shows (true) or hides (false) the activity's loading
 * dialog.
 */
public final class UiRunnable implements Runnable {
    public final int id;
    public final Object owner;
    public final boolean flag;

    public UiRunnable(int id, Object owner, boolean flag) {
        this.id = id;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (this.id) {
            case 9: {
                BackgroundEditorDialog dialog = (BackgroundEditorDialog) this.owner;
                if (dialog.activity == null) {
                    return;
                }
                if (this.flag) {
                    dialog.activity.showLoadingDialog();
                } else {
                    dialog.activity.hideDialog();
                }
                return;
            }
            default:
        }
    }
}
