package app.frame;

import app.editor.FrameMagicDialogFragment;

/**
 * Download callbacks of the frame dialogs (one merged class; id picks the role). 9: the magic
 * frame dialog opened without a chosen frame downloads the first frame of the list; once it is
 * there it is selected and shown, and a failed download only ends the loading.
 */
public final class FrameSelectListener implements DownloadCallback {
    public final FrameMagicDialogFragment owner;
    public final FrameItem item;
    public final int id;

    public FrameSelectListener(FrameMagicDialogFragment owner, FrameItem item, int id) {
        this.owner = owner;
        this.item = item;
        this.id = id;
    }

    @Override
    public void onFileReady(String path) {
        this.owner.setLoading(false);
        this.owner.frameAdapter.setSelectedPosition(this.owner.allFrames.indexOf(this.item));
        this.owner.loadFrameFiles(path);
    }

    @Override
    public void onFailed() {
        this.owner.setLoading(false);
    }
}
