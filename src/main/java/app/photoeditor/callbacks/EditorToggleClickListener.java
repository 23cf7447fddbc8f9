package app.photoeditor.callbacks;

import android.view.View;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

/**
 * Click handler that gives an EditorDelayedTask, built with the visible flag, to the editor's
 * media-permission request so the task runs once that request is handled.
 */
public final class EditorToggleClickListener implements View.OnClickListener {
    public final EditorPhotoActivity editor;

    /**
     * Passed on unchanged as EditorDelayedTask's animate flag.
     */
    public final boolean visible;

    public EditorToggleClickListener(EditorPhotoActivity editorPhotoActivity, boolean z) {
        this.editor = editorPhotoActivity;
        this.visible = z;
    }

    @Override
    public final void onClick(View view) {
        int defaultTab = EditorPhotoActivity.DEFAULT_TAB;
        EditorPhotoActivity editorHost = this.editor;
        // Rapid repeat clicks are ignored rather than queued; saving waits for media permission.
        if (!editorHost.isRapidClick()) {
            editorHost.requestMediaPermissionsThen(new EditorDelayedTask(editorHost, visible));
        }
    }
}
