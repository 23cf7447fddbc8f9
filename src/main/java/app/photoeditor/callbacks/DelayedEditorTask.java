/*
 * A Runnable that changes the editor activity's UI when run, with the host task's target treated
 * as the editor activity. The mode given at construction picks the action.
 */
package app.photoeditor.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import app.tasks.LoaderCallbackTask;

public final class DelayedEditorTask implements Runnable {
    public final int mode;
    public final LoaderCallbackTask host;

    public DelayedEditorTask(LoaderCallbackTask host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        LoaderCallbackTask host = this.host;
        // Modes 0 and 1 do the same thing, selecting tab 1 with the flag true. Any other mode
        // scrolls the effect list instead.
        switch (mode) {
            case 0:
                ((EditorPhotoActivity) host.target).tabBar.selectTab(1, true);
                return;
            case 1:
                ((EditorPhotoActivity) host.target).tabBar.selectTab(1, true);
                return;
            default:
                RecyclerView effectList = ((EditorPhotoActivity) host.target).effectList;
                // The list scrolls smoothly to the last adapter item, which is at index item count
                // minus one.
                effectList.smoothScrollToPosition(effectList.getAdapter().getItemCount() - 1);
                return;
        }
    }
}
