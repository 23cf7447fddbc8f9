package frameload;

import app.editor.FrameMagicFragment;
import app.frame.DownloadCallback;
import app.frame.FrameItem;

/**
 * Download callbacks of the frame tools (one merged class; id picks the role). 8: the magic frame
 * tool opened without a chosen frame downloads the first frame of the list; once it is there it
 * is selected and shown, and a failed download only ends the loading.
 */
public final class FirstFrameCallback implements DownloadCallback {
    public final FrameMagicFragment owner;
    public final FrameItem item;
    public final int id;

    public FirstFrameCallback(FrameMagicFragment owner, FrameItem item, int id) {
        this.owner = owner;
        this.item = item;
        this.id = id;
    }

    @Override
    public void onFileReady(String path) {
        this.owner.setLoading(false);
        this.owner.frameAdapter.setSelectedPosition(this.owner.frameItems.indexOf(this.item));
        this.owner.loadFramesFromFolder(path);
    }

    @Override
    public void onFailed() {
        this.owner.setLoading(false);
    }
}
