/*
 * Does one of two background jobs, chosen by kind. Kind 0 shows a loading dialog and saves the
 * editor's current full or scaled bitmap in loadInBackground. It then either reports failure or
 * shows an interstitial carrying the saved path. Any other kind reads the overlay's size, pads the
 * input bitmap and fits it to that size, then sets up the remover's draw view, a masked preview, a
 * tiled shader and the sliders. These remover steps share static RemoverActivity fields between
 * phases.
 */
package app.photoeditor.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;
import android.widget.Toast;

import app.util.BitmapScaler;
import app.core.HardnessSeekListener;
import app.editor.UserOperationHandler;
import app.editor.core.ActionDispatcher;
import app.holder.ImageSaver;
import app.imageload.AbstractLoader;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;
import com.privotra.photoeditor.remover.screen.RemoverActivity;

public final class ImageProcessTask extends AbstractLoader {

    public final int kind;
    public final BaseActivity target2;
    /**
     * In kind 0, this chooses between the current full-size bitmap and the scaled one when saving.
     * In other kinds, it decides whether the loading dialog is shown.
     */
    public final boolean useOriginal;

    public ImageProcessTask(BaseActivity target, boolean useOriginal, int kind) {
        super(0, 0);
        this.kind = kind;
        this.target2 = target;
        this.useOriginal = useOriginal;
    }

    @Override
    public void onPreExecute() {
        switch (kind) {
        case 0:
            final EditorPhotoActivity editorPhotoActivity = (EditorPhotoActivity) target2;
            editorPhotoActivity.showLoadingDialog();
            break;

        default:
            final RemoverActivity target = (RemoverActivity) target2;
            // The overlay's width and height are stored in brushSize and selectedTool before the
            // background work starts. Both later fitting steps scale bitmaps into these two
            // values.
            target.brushSize = target.touchOverlayLayout.getWidth();
            target.selectedTool = target.touchOverlayLayout.getHeight();

            if (useOriginal){
                target.showLoadingDialog();

            }
            break;

        }
    }

    @Override
    public Object loadInBackground(Object o) {

        switch (kind) {
        case 0:
            return doInBackground((Void) o);

        default:
            Bitmap bitmap = (Bitmap) o;
            if (bitmap != null) {

                Bitmap resultBitmap = null;

                RemoverActivity target = (RemoverActivity) target2;

                // Adds twenty dp of transparent margin on every side, and onPostExecute recomputes
                // the same padding. targetWidth and targetHeight keep the unpadded size, which
                // onPostExecute reads, so they must be set here first.
                int padding = BitmapScaler.convertDpToPixelSystem(target, 20.0F);

                // Update target size based on source
                RemoverActivity.targetWidth = bitmap.getWidth();
                RemoverActivity.targetHeight = bitmap.getHeight();

                // Calculate new size with padding on all sides
                int newWidth = bitmap.getWidth() + padding * 2;
                int newHeight = bitmap.getHeight() + padding * 2;

                // Create new bitmap with padding
                Bitmap src =
                    Bitmap.createBitmap(newWidth, newHeight, bitmap.getConfig());
                Canvas canvas = new Canvas(src);
                canvas.drawColor(Color.TRANSPARENT); // Transparent background
                canvas.drawBitmap(bitmap, padding, padding, null); // Offset by padding

                // The image is scaled when it is wider or taller than the overlay, or smaller in
                // both dimensions. It is kept as is only when no side exceeds the overlay and at
                // least one side matches it. Example: a 1000x800 input with 60 px padding gives
                // 1120x920. An overlay of 1080x1500 scales it, 1200x1000 scales it, and 1120x1000
                // keeps it.
                if (src.getWidth() > target.brushSize || src.getHeight() > target.selectedTool ||
                    (src.getWidth() < target.brushSize && src.getHeight() < target.selectedTool)) {
                    resultBitmap = BitmapScaler.scaleToFit(src, target.brushSize, target.selectedTool);
                }
                else
                {
                    resultBitmap = src;
                }

                return resultBitmap;
            } else {
                // A null input yields null, which onPostExecute treats as a failure and closes the
                // remover screen.
                return null;
            }
        }
    }

    private String doInBackground(Void voids) {
        final EditorPhotoActivity target = (EditorPhotoActivity) target2;
        String pathSave = null;
        // Saving is skipped, leaving null, when there is no current bitmap, when it is recycled,
        // or when the chosen bitmap is null.
        if (target.photoEditor.getCurrentBitmap() != null && !target.photoEditor.getCurrentBitmap().isRecycled()) {
            Bitmap bitmap = null;
            if (useOriginal) {
                bitmap = target.photoEditor.getCurrentBitmap();
            } else {
                bitmap = target.photoEditor.getCurrentScaleBitmap();
            }
            if (bitmap != null) {
                pathSave = ImageSaver.save(target, bitmap);
            }
        }
        return pathSave;
    }

    @Override
    public void onPostExecute(Object o) {
        switch (kind) {
        case 0:
            final EditorPhotoActivity editorPhotoActivity = (EditorPhotoActivity) target2;
            String pathSave = (String) o;
            // A null path means nothing was saved, so the dialog is hidden and an error toast is
            // shown. A saved path is handed to the interstitial handler with a delay value of
            // 5000.
            if (pathSave == null) {
                editorPhotoActivity.hideDialog();
                Toast.makeText(editorPhotoActivity.getApplicationContext(), editorPhotoActivity.getString(2131951904), Toast.LENGTH_LONG).show();
            } else {
                editorPhotoActivity.showInterstitial(new UserOperationHandler(this, 23, pathSave), 5000);
            }

            break;

        default:
            final Bitmap resultBitmap = (Bitmap) o;
            final RemoverActivity target = (RemoverActivity) target2;
            // Update UI
            target.hideDialog();
            if (resultBitmap == null) {
                Toast.makeText(target, target.getResources().getString(2131951927), Toast.LENGTH_SHORT).show();
                target.finish();
            } else {
                target.drawView.setImageBitmap(resultBitmap);
                ImageView tempImageView = target.tempImageView;

                Paint maskPaint = new Paint();
                maskPaint.setColor(Color.GREEN);
                maskPaint.setAlpha(80);

                int padding = BitmapScaler.convertDpToPixelSystem(target, 20.0F);
                Bitmap src;
                Canvas canvas;

                // Both helper bitmaps use the unpadded size from loadInBackground plus the same
                // margin. Each draws RemoverActivity.sourceBitmap at the padding offset.
                src = Bitmap.createBitmap(RemoverActivity.targetWidth + padding * 2, RemoverActivity.targetHeight + padding * 2, resultBitmap.getConfig());
                canvas = new Canvas(src);
                canvas.drawColor(Color.TRANSPARENT);
                canvas.drawBitmap(RemoverActivity.sourceBitmap, padding, padding, null);
                // The translucent green rectangle (alpha 80 of 255) covers exactly the image area
                // inside the margin, so the padding stays transparent.
                canvas.drawRect(padding, padding, RemoverActivity.targetWidth + padding, RemoverActivity.targetHeight + padding, maskPaint);

                Bitmap tmp1 = Bitmap.createBitmap(RemoverActivity.targetWidth + padding * 2, RemoverActivity.targetHeight + padding * 2, resultBitmap.getConfig());
                Canvas tmp = new Canvas(tmp1);
                tmp.drawColor(Color.TRANSPARENT);
                tmp.drawBitmap(RemoverActivity.sourceBitmap, padding, padding, null);

                // The unmasked copy, fitted to the overlay, becomes the static checkerShader,
                // repeated in both directions. The masked copy goes to tempImageView.
                Bitmap checkerTiled = BitmapScaler.scaleToFit(tmp1, target.brushSize, target.selectedTool);
                RemoverActivity.checkerShader = new BitmapShader(checkerTiled, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                tempImageView.setImageBitmap(BitmapScaler.scaleToFit(src, target.brushSize, target.selectedTool));

                target.drawView.setActive(false);
                target.drawView.setMODE(0);
                target.drawView.invalidate();

                // The sliders are reset to fixed starting values each time an image is loaded.
                target.magicBrushSeekBar.setProgress(225);
                target.edgeSeekBar.setProgress(18);
                target.featherSeekBar.setProgress(20);

                // The overlay is cleared and unscaled. tempImageView is added before drawView, so
                // the draw view is stacked on top, and tempImageView is then hidden.
                target.touchOverlayLayout.removeAllViews();
                target.touchOverlayLayout.setScaleX(1f);
                target.touchOverlayLayout.setScaleY(1f);
                target.touchOverlayLayout.addView(target.tempImageView);
                target.touchOverlayLayout.addView(target.drawView);
                target.drawView.invalidate();
                target.tempImageView.setVisibility(android.view.View.GONE);
                target.drawView.setUndoRedoListener(new HardnessSeekListener(target, 20));

                target.drawView.setActionListener(new ActionDispatcher(target, 24));

            }
            break;
        }
    }
}
