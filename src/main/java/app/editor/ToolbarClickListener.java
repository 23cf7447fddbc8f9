/*
 * Click handler for a FrameMagicFragment toolbar, with the action code choosing the behavior. Code
 * 0 resets the editor helper and closes the dialog. Code 1 starts a BitmapWorker unless the click
 * came too soon after the last one. Any other code asks for media permissions and then opens a
 * photo picker.
 */
package app.editor;

import android.view.View;

import app.helper.EditorHelper;

public final class ToolbarClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final FrameMagicFragment owner;

    public ToolbarClickListener(FrameMagicFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The helper may be null, and the dialog is dismissed either way.
                EditorHelper task = owner.analysisTask;
                if (task != null) {
                    task.onEditReset();
                }
                owner.dismissDialog();
                break;
            case 1:
                if (!owner.activity.isRapidClick()) {
                    new BitmapWorker(owner).execute(null);
                }
                break;
            default:
                // MagicResultCallable action 0 opens a single-photo picker whose result returns to
                // this fragment.
                owner.activity.requestMediaPermissionsThen(new MagicResultCallable(owner, 0));
                break;
        }
    }
}
