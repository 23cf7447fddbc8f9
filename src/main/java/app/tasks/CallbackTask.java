package app.tasks;

import app.frame.DownloadCallback;

/**
 * Hands the result of a frame download to its callback (kind 10): the folder the frame zip was
 * extracted to, or the failure. folderName and resourceId name that folder under the extract
 * directory.
 */
public final class CallbackTask {
    public final DownloadCallback callback;
    public final String folderName;
    public final int resourceId;
    public final int kind;

    public CallbackTask(DownloadCallback callback, String folderName, int resourceId, int kind) {
        this.callback = callback;
        this.folderName = folderName;
        this.resourceId = resourceId;
        this.kind = kind;
    }

    public void onExtracted(String path) {
        callback.onFileReady(path);
    }

    public void onFailed() {
        callback.onFailed();
    }
}
