package drawing;

import android.graphics.Bitmap;

import com.privotra.gpuimage.view.ImageGLSurfaceView;
import com.privotra.photoeditor.remover.module.editor.PhotoEditorView;

/** Hands a picture to the editor's GL surface once the surface has been created. */
public final class PendingImageCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    public final PhotoEditorView editorView;
    public final Bitmap bitmap;

    public PendingImageCallback(PhotoEditorView editorView, Bitmap bitmap) {
        this.editorView = editorView;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {
        this.editorView.glSurfaceView.setImageBitmap(this.bitmap);
    }
}
