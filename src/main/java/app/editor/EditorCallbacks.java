/*
 * Forwards three editor events to one BackgroundEditorDialog: an entered folder name, a picked
 * color and a cancelled task. Each handler only touches that dialog and shared static state, so
 * one instance can serve all three listener roles.
 */
package app.editor;

import android.graphics.Bitmap;

import app.listeners.FolderNameListener;
import com.huawei.hmf.tasks.OnCanceledListener;
import listeners.ColorSink;
import app.resource.Constants;

public final class EditorCallbacks implements FolderNameListener, OnCanceledListener, ColorSink {
    public final BackgroundEditorDialog task;

    public EditorCallbacks(BackgroundEditorDialog stickerSnapshotTask) {
        this.task = stickerSnapshotTask;
    }

    @Override
    public final void onNameEntered(String folder) {
        Bitmap bitmap = BackgroundEditorDialog.pickedBitmap;
        BackgroundEditorDialog stickerSnapshotTask = this.task;
        // The name is stored in the static Constants.EMPTY before the reload. WingsDialogFragment
        // also inserts that field into its resource base URL.
        Constants.EMPTY = folder;
        stickerSnapshotTask.loadBackgrounds();
    }

    @Override
    public final void onColorSelected(int color) {
        Bitmap bitmap = BackgroundEditorDialog.pickedBitmap;
        BackgroundEditorDialog stickerSnapshotTask = this.task;
        // The panel is turned off and any selected sticker dropped before the background resource
        // is reset, and the chosen color is applied last.
        stickerSnapshotTask.setPanelEnabled(false);
        stickerSnapshotTask.backgroundView.setHandlingSticker(null);
        stickerSnapshotTask.backgroundView.setImageBackgroundResource(2131100538);
        stickerSnapshotTask.backgroundView.setBgBackgroundColor(color);
    }

    @Override
    public final void onCanceled() {
        Bitmap bitmap = BackgroundEditorDialog.pickedBitmap;
        this.task.setLoading(false);
    }
}
