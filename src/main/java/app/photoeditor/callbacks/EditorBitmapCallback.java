package app.photoeditor.callbacks;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import app.segmentation.SegmentationListener;
import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;

/**
 * Receives the outcome of body segmentation for the photo editor. A segmented bitmap is shown as
 * the body layer. Cancellation closes the progress dialog, and failure also shows a toast first.
 * The branch code picks which button is marked as selected when the bitmap arrives.
 */
public final class EditorBitmapCallback implements OnFailureListener, OnCanceledListener, SegmentationListener {
    public final EditorPhotoActivity editor;
    /**
     * Branch 3 marks undoButton; any other value marks redoButton. EditorToolClickListener creates
     * it with 3 or 4.
     */
    public final int branch;

    public EditorBitmapCallback(EditorPhotoActivity editorPhotoActivity, int i) {
        this.branch = i;
        this.editor = editorPhotoActivity;
    }

    @Override
    public final void onSegmented(Bitmap bitmap) {
        int i = this.branch;
        EditorPhotoActivity editorHost = this.editor;
        // Both cases set the body image and make it visible (0 is View.VISIBLE) before styling the
        // button, so the button state matches the layer on screen.
        switch (i) {
            case 3:
                editorHost.photoEditor.setImageBody(bitmap);
                editorHost.photoEditor.setBodyVisibility(0);
                editorHost.undoButton.setBackgroundResource(R.drawable.ic_shape);
                return;
            default:
                editorHost.photoEditor.setImageBody(bitmap);
                editorHost.photoEditor.setBodyVisibility(0);
                editorHost.redoButton.setBackgroundResource(R.drawable.ic_shape);
                return;
        }
    }

    @Override
    public final void onCanceled() {
        int defaultTab = EditorPhotoActivity.DEFAULT_TAB;
        editor.hideDialog();
    }

    @Override
    public final void onFailure(Exception exc) {
        int defaultTab = EditorPhotoActivity.DEFAULT_TAB;
        BaseActivity baseActivity = this.editor;
        baseActivity.getClass();
        // Duration 0 is Toast.LENGTH_SHORT; the dialog is hidden after the message is queued, so
        // the waiting state ends with the error shown.
        Toast.makeText(baseActivity, R.string.failure_bounding_box_detection, 0).show();
        baseActivity.hideDialog();
    }
}
