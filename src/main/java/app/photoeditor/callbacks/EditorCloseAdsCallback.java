package app.photoeditor.callbacks;

import com.privotra.ads.listener.OnUserOperationCallBack;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

/**
 * Runs the step that follows a closed ad in the photo editor. Branch 0 opens the edit panel, and
 * any other branch either renders stickers or leaves the screen.
 */
public final class EditorCloseAdsCallback implements OnUserOperationCallBack {
    public final int branch;
    public final EditorPhotoActivity editor;

    public EditorCloseAdsCallback(EditorPhotoActivity editorPhotoActivity, int i) {
        this.branch = i;
        this.editor = editorPhotoActivity;
    }

    @Override
    public final void onCloseAds() {
        int i = this.branch;
        EditorPhotoActivity host = this.editor;
        switch (i) {
            // Posts DispatchRunnable code 19 to the UI thread, slides the edit panel in and sets
            // editMode to 1.
            case 0:
                host.runOnUiThread(new DispatchRunnable(this, 19));
                host.slideDownShow(host.editPanel);
                host.editMode = 1;
                return;
            default:
                // When stickers are present, EditorBitmapTask code 1 runs instead of leaving; with
                // none, onBackPressed runs at once.
                if (!host.photoEditor.getStickers().isEmpty()) {
                    new EditorBitmapTask(host, 1).execute(null);
                    return;
                } else {
                    host.onBackPressed();
                    return;
                }
        }
    }
}
