package app.editor;

import android.graphics.Bitmap;

import dialogs.CancelCallback;
import events.FailureListener;
import listeners.ColorSink;
import app.resource.Constants;

public final class EditorCallbacks implements FailureListener, CancelCallback, ColorSink {
    public final StickerSnapshotTask task;

    public EditorCallbacks(StickerSnapshotTask stickerSnapshotTask) {
        this.task = stickerSnapshotTask;
    }

    @Override
    public final void onSuccess(String folder) {
        Bitmap bitmap = StickerSnapshotTask.pendingBitmap;
        StickerSnapshotTask stickerSnapshotTask = this.task;
        // The chosen folder is stored before backgrounds load, so the load reads the new value.
        Constants.EMPTY = folder;
        stickerSnapshotTask.loadBackgrounds();
    }

    @Override
    public final void onColorSelected(int color) {
        Bitmap bitmap = StickerSnapshotTask.pendingBitmap;
        StickerSnapshotTask stickerSnapshotTask = this.task;
        // Order matters: the panel is disabled and the handled sticker cleared before the picked
        // color becomes the background.
        stickerSnapshotTask.setPanelEnabled(false);
        stickerSnapshotTask.photoBackgroundView.setHandlingSticker(null);
        stickerSnapshotTask.photoBackgroundView.setImageBackgroundResource(2131100538);
        stickerSnapshotTask.photoBackgroundView.setBgBackgroundColor(color);
    }

    @Override
    public final void onCanceled() {
        Bitmap bitmap = StickerSnapshotTask.pendingBitmap;
        // Cancelling only clears the loading state; nothing else is reset.
        this.task.setLoading(false);
    }
}
