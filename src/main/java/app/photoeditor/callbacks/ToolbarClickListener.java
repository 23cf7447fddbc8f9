/*
 * Handles toolbar clicks in the album screen. Mode 0 goes back, and any other mode posts an
 * ActionRunnable built with code 17 to the UI thread.
 */
package app.photoeditor.callbacks;

import android.view.View;

import com.privotra.photoeditor.remover.screen.YourAlbumActivity;

import actions.ActionRunnable;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final YourAlbumActivity activity;

    public ToolbarClickListener(YourAlbumActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        YourAlbumActivity activity = this.activity;
        switch (i) {
            case 0:
                // DEFAULT_INDEX is read in both branches, but the value is never used.
                int num = YourAlbumActivity.DEFAULT_INDEX;
                activity.onBackPressed();
                return;
            default:
                int num1 = YourAlbumActivity.DEFAULT_INDEX;
                // The action is posted with runOnUiThread, so it runs on the UI thread. If the
                // click already arrives on that thread, it runs immediately.
                activity.runOnUiThread(new ActionRunnable(activity, 17));
                return;
        }
    }
}
