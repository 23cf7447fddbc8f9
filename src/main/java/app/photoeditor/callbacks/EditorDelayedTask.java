package app.photoeditor.callbacks;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import java.util.concurrent.Callable;

/**
 * Deferred step that EditorToggleClickListener passes to the editor's media-permission request.
 * When called, it starts ImageProcessTask(host, true, 0) on the held editor and returns null.
 */
public final class EditorDelayedTask implements Callable {
    public final EditorPhotoActivity editor;
    /**
     * Taken unchanged from EditorToggleClickListener.visible.
     */
    public final boolean animate;

    public EditorDelayedTask(EditorPhotoActivity editorPhotoActivity, boolean z) {
        this.editor = editorPhotoActivity;
        this.animate = z;
    }

    @Override
    public final Object call() {
        int i = EditorPhotoActivity.DEFAULT_TAB;
        EditorPhotoActivity host = this.editor;
        host.getClass();
        if (animate) {
            new ImageProcessTask(host, true, 0).execute(null);
            return null;
        } else {
            new ImageProcessTask(host, true, 0).execute(null);
            return null;
        }
    }
}
