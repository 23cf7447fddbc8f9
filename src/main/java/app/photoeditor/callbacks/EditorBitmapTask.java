/*
 * Background loader that produces a bitmap for the editor and then opens or updates UI with it,
 * with the behaviour chosen by mode. onPreExecute shows a loading dialog, loadInBackground calls
 * captureBitmap, and onPostExecute passes that result to applyResult. Each branch of applyResult
 * hides the dialog again. In mode 1 the GL surface is made fully transparent before the capture
 * and made opaque again in applyResult, so these two steps must stay paired.
 */
package app.photoeditor.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.editor.PhotoEditorView;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import app.util.BitmapBlurUtil;
import app.editor.BackgroundEditorFragment;
import app.editor.StickerDialogFragment;
import app.imageload.AbstractLoader;

public final class EditorBitmapTask extends AbstractLoader {

    public final int mode;
    public final EditorPhotoActivity activity;

    public EditorBitmapTask(EditorPhotoActivity activity, int mode) {
        // Both base-class arguments are zero.
        super(0, 0);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Modes 0 and 2 and above blur the editor's current bitmap with radius 5. Mode 1 instead
     * snapshots the brush manager's parent view.
     */
    public final Bitmap captureBitmap() {
        int mode = this.mode;
        EditorPhotoActivity activity = this.activity;
        switch (mode) {
            case 0:
                return BitmapBlurUtil.blur(activity.photoEditor.getCurrentBitmap(), 5.0f);
            case 1:
                final Bitmap[] bitmapHolder = {null};
                // On the first pass the holder is empty, so the view is drawn into a new ARGB_8888
                // bitmap the size of the view. That bitmap is returned on the next pass.
                do {
                    if (bitmapHolder[0] != null) {
                        return bitmapHolder[0];
                    }
                    try {
                        View container = activity.brushManager.parentView;
                        Bitmap bitmap = Bitmap.createBitmap(
                                container.getWidth(),
                                container.getHeight(),
                                Bitmap.Config.ARGB_8888
                        );
                        container.draw(new Canvas(bitmap));
                        bitmapHolder[0] = bitmap;

                        // The holder was just filled, so this wait loop ends at once.
                        while (bitmapHolder[0] == null) {
                            try {
                                Thread.sleep(100L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        // retry loop
                    }
                } while (true);
            default:
                return BitmapBlurUtil.blur(activity.photoEditor.getCurrentBitmap(), 5.0f);
        }
    }

    /**
     * Turns the background result into UI. Every branch starts by hiding the loading dialog that
     * onPreExecute showed.
     */
    public final void applyResult(Bitmap bitmap) {
        int mode = this.mode;
        EditorPhotoActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.hideDialog();
                // The sticker dialog is given the editor's current bitmap and the activity as its
                // host.
                Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                StickerDialogFragment stickerDialog = new StickerDialogFragment();
                stickerDialog.sourceBitmap = currentBitmap;
                stickerDialog.host = activity;
                stickerDialog.show(
                        activity.getSupportFragmentManager(),
                        StickerDialogFragment.class.getName()
                );
                return;

            case 1:
                activity.hideDialog();
                PhotoEditorView photoEditorView = activity.photoEditor;

                // This undoes what onPreExecute did for mode 1: the surface goes back on top, the
                // background is no longer transparent and alpha returns to 1. The captured view
                // snapshot becomes the new image, and the existing stickers are cleared.
                photoEditorView.getGLSurfaceView().setZOrderOnTop(true);
                photoEditorView.setTransparentBackground(false);
                photoEditorView.setImageSource(bitmap);
                photoEditorView.getStickers().clear();
                photoEditorView.getGLSurfaceView().setAlpha(1.0f);

                activity.updateConstraints();
                activity.slideUp(activity.stickerPanel);
                activity.slideDownShow(activity.editPanel);

                // Extra panel, button and cut-bitmap cleanup runs only when the activity was in
                // edit mode 16 or 12.
                if (activity.editMode == 16) {
                    activity.slideDown(activity.emptyStatePanel);
                    activity.slideDown(activity.stickerLayout);
                    activity.undoButton.setBackgroundResource(R.drawable.ic_baseline_undo_24);
                    activity.photoEditor.cutBitmap = null;
                    activity.photoEditor.setBodyVisibility(8);
                }

                if (activity.editMode == 12) {
                    activity.slideDown(activity.toolbarLayout);
                    activity.redoButton.setBackgroundResource(R.drawable.ic_baseline_undo_24);
                    activity.photoEditor.cutBitmap = null;
                    activity.photoEditor.setBodyVisibility(8);
                }

                activity.refreshView();
                // The edit mode is reset to 1 only after refreshView has run.
                activity.editMode = 1;
                return;

            default:
                activity.hideDialog();
                Bitmap editorBitmap = activity.photoEditor.getCurrentBitmap();
                BackgroundEditorFragment editorFragment = new BackgroundEditorFragment();

                // The background editor receives both the unblurred current bitmap and the blurred
                // result, with the activity acting as its slider adapter.
                editorFragment.originalBitmap = editorBitmap;
                editorFragment.blurredBitmap = bitmap;
                editorFragment.sliderAdapter = activity;

                editorFragment.show(
                        activity.getSupportFragmentManager(),
                        BackgroundEditorFragment.class.getName()
                );
        }
    }

    @Override
    public final Object loadInBackground(Object input) {
        // All modes ignore the input and return captureBitmap(), which picks its work by mode.
        switch (mode) {
            case 0:
                Void aVoid = (Void) input;
                return captureBitmap();

            case 1:
                Void aVoid2 = (Void) input;
                return captureBitmap();

            default:
                Void aVoid3 = (Void) input;
                return captureBitmap();
        }
    }

    @Override
    public final void onPostExecute(Object data) {
        // Every mode casts the loaded object to Bitmap and hands it to applyResult.
        switch (mode) {
            case 0:
                applyResult((Bitmap) data);
                break;
            case 1:
                applyResult((Bitmap) data);
                break;
            default:
                applyResult((Bitmap) data);
                break;
        }
    }

    @Override
    public final void onPreExecute() {
        int mode = this.mode;
        EditorPhotoActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.showLoadingDialog();
                break;

            // Before the capture, mode 1 hides the GL surface by setting its alpha to 0 and makes
            // the background transparent. It also clears the selected sticker while keeping
            // stickers interactive, so the view snapshot is taken in this state.
            case 1:
                activity.showLoadingDialog();

                activity.photoEditor.setTransparentBackground(true);
                activity.photoEditor.getGLSurfaceView().setAlpha(0.0f);
                activity.photoEditor.setHandlingSticker(null);
                activity.photoEditor.setStickerInteractive(true);
                break;

            default:
                activity.showLoadingDialog();
                break;
        }
    }
}
