/*
 * Finishes a frame download started by FrameMagicDialogFragment. On success it hides loading,
 * selects the frame at position and lists the saved files through loadFrameFiles; on failure it
 * hides loading. Mode 0 selects through scrollToFrame, using the selected category's name, and on
 * failure shows a no-connection alert while the activity is alive. Other modes only set the
 * adapter's selection.
 */
package app.editor;

import android.app.Activity;

import app.frame.DownloadCallback;
import app.photoeditor.callbacks.BaseActivity;
import app.ui.AlertHelper;

import com.privotra.photoeditor.remover.R;

/**
 * Download callback for {@link FrameMagicDialogFragment}. Mode 0 also scrolls to the
 * frame's category and reports a failed download; other modes only select the frame.
 */
public final class FrameMagicDownloadCallback implements DownloadCallback {

    public final FrameMagicDialogFragment fragment;
    /**
     * An index into allFrames, the list that frameAdapter shows.
     */
    public final int position;
    public final int mode;

    public FrameMagicDownloadCallback(FrameMagicDialogFragment f, int position, int mode) {
        this.mode = mode;
        this.fragment = f;
        this.position = position;
    }

    @Override
    public void onFileReady(String savePath) {
        int mode = this.mode;
        int pos = this.position;
        FrameMagicDialogFragment f = this.fragment;
        switch (mode) {
            case 0: {
                f.setLoading(false);
                // selectedCategory must be non-null here; setupFrames creates a mode 0 callback
                // only when it is.
                FrameMagicDialogFragment.scrollToFrame(f, f.selectedCategory.getName(), pos);
                f.loadFrameFiles(savePath);
                break;
            }
            default: {
                f.setLoading(false);
                f.frameAdapter.setSelectedPosition(pos);
                f.loadFrameFiles(savePath);
                break;
            }
        }
    }

    @Override
    public void onFailed() {
        int mode = this.mode;
        FrameMagicDialogFragment f = this.fragment;
        switch (mode) {
            case 0: {
                f.setLoading(false);
                Activity activity = f.activity;
                // The alert is skipped when the activity is null, destroyed or finishing.
                if (activity == null || activity.isDestroyed() || f.activity.isFinishing()) break;
                BaseActivity baseActivity = f.activity;
                AlertHelper.showAlert(baseActivity, R.string.base_no_internet_connection, baseActivity);
                break;
            }
            default: {
                f.setLoading(false);
                break;
            }
        }
    }
}
