/*
 * Download result callback for a FrameMagicFragment, where mode picks what a finished download
 * does. Both modes clear the loading state first. With mode 0, a success selects the category by
 * the fragment's current categoryModel name and index, and a failure also shows a message. With
 * any other mode, a success marks index as selected in the frame adapter and a failure only stops
 * loading. Every success then loads frames from the returned folder path.
 */
package app.editor;

import android.app.Activity;

import app.ui.AlertHelper;
import app.photoeditor.callbacks.BaseActivity;
import app.frame.DownloadCallback;

public final class TaskCallback implements DownloadCallback {
    public final FrameMagicFragment fragment;
    public final int index;
    public final int mode;

    public TaskCallback(FrameMagicFragment frameMagicFragment, int index, int mode) {
        this.mode = mode;
        this.fragment = frameMagicFragment;
        this.index = index;
    }

    @Override
    public final void onFailed() {
        int mode = this.mode;
        FrameMagicFragment frameMagicFragment = this.fragment;
        switch (mode) {
            case 0:
                frameMagicFragment.setLoading(false);
                Activity activity = frameMagicFragment.activity;
                // Report the failure only while the activity is still usable
                if (activity == null || activity.isDestroyed() || frameMagicFragment.activity.isFinishing()) {
                    return;
                }
                BaseActivity baseActivity = frameMagicFragment.activity;
                AlertHelper.showMessage(baseActivity, 2131951783, baseActivity);
                return;
            default:
                frameMagicFragment.setLoading(false);
                return;
        }
    }

    @Override
    public final void onFileReady(String path) {
        int mode = this.mode;
        int index = this.index;
        FrameMagicFragment frameMagicFragment = this.fragment;
        switch (mode) {
            case 0:
                frameMagicFragment.setLoading(false);
                // categoryModel must be set before the download finishes, since its name is read
                // here.
                FrameMagicFragment.selectCategory(frameMagicFragment, frameMagicFragment.categoryModel.getName(), index);
                frameMagicFragment.loadFramesFromFolder(path);
                return;
            default:
                frameMagicFragment.setLoading(false);
                frameMagicFragment.frameAdapter.setSelectedPosition(index);
                frameMagicFragment.loadFramesFromFolder(path);
                return;
        }
    }
}
