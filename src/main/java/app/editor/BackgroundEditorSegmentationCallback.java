/*
 * Handles the outcome of an asynchronous image segmentation run for the background editor. On
 * success, the foreground is passed through BitmapScaler.cropUniformBorder and its non-zero pixels
 * are counted. A large enough cut-out becomes a new sticker in the dialog's sticker view. A null
 * result, a null trimmed bitmap or too few pixels shows an error toast instead. Both callbacks
 * clear the loading state and stop the analyzer when one was given.
 */
package app.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import java.io.IOException;

import app.util.BitmapScaler;
import app.sticker.StickerDrawable;
import sticker.StickerView;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.privotra.photoeditor.remover.R;

/**
 * Receives segmentation results for BackgroundEditorDialog. On every error path the dialog is
 * dismissed only when it holds no stickers, so earlier stickers are kept.
 */
public final class BackgroundEditorSegmentationCallback implements OnFailureListener, OnSuccessListener {
    /**
     * Dialog whose resultBitmap, sticker view, loading state and thumbnail adapter are updated by
     * the callbacks.
     */
    public final BackgroundEditorDialog owner;
    /**
     * Analyzer that produced the result; when it is null, both callbacks skip the stop step.
     */
    public final MLImageSegmentationAnalyzer segmenter;

    public BackgroundEditorSegmentationCallback(BackgroundEditorDialog owner, MLImageSegmentationAnalyzer segmenter) {
        this.owner = owner;
        this.segmenter = segmenter;
    }

    @Override
    public final void onSuccess(Object o) {
        StickerView stickerLayout;
        Resources resources;
        StickerDrawable stickerDrawable;
        // The cast assumes the task delivers an MLImageSegmentation; a null result goes to the
        // error branch at the end.
        MLImageSegmentation res = (MLImageSegmentation) o;
        Bitmap sourceBmp = BackgroundEditorDialog.pickedBitmap;

        BackgroundEditorDialog backgroundEditorDialog = this.owner;
        if (res != null) {
            // The foreground is scaled down before pixels are counted, so the threshold applies to
            // the scaled size.
            Bitmap scaled = BitmapScaler.cropUniformBorder(res.getForeground());
            // resultBitmap is assigned even when the trim returns null, so a failed trim also
            // replaces any earlier result held by the dialog with null.
            backgroundEditorDialog.resultBitmap = scaled;
            if (scaled == null) {
                backgroundEditorDialog.setLoading(false);
                Toast.makeText(backgroundEditorDialog.activity, R.string.frame_add_error, 0).show();
                if (backgroundEditorDialog.backgroundView.getStickerCount() <= 0) {
                    backgroundEditorDialog.dismissDialog();
                }
            } else {
                // Width times height gives one int per pixel for getPixels; a 200x150 bitmap needs
                // 30000 entries.
                int pixelCount = scaled.getWidth() * scaled.getHeight();
                int[] pixels = new int[pixelCount];
                // The stride equals the width, so rows are packed into the array with no gap
                // between them.
                scaled.getPixels(pixels, 0, scaled.getWidth(), 0, 0, scaled.getWidth(), scaled.getHeight());
                int nonTransparentCount = 0;
                for (int pixel : pixels) {
                    // Any non-zero ARGB value counts, including a pixel with zero alpha but
                    // non-zero colour bits such as 0x00FF0000.
                    if (pixel != 0) {
                        nonTransparentCount++;
                    }
                }
                // Needs more than 10000 non-zero ARGB pixels. An opaque 100x100 result gives
                // exactly 10000 and fails.
                if (nonTransparentCount > 10000) {
                    stickerLayout = backgroundEditorDialog.backgroundView;
                    resources = backgroundEditorDialog.activity.getResources();
                    // resultBitmap holds the same bitmap as scaled, from the assignment above.
                    stickerDrawable = new StickerDrawable(new BitmapDrawable(resources, backgroundEditorDialog.resultBitmap));
                    // Inserting at the current sticker count appends the new sticker after the
                    // existing ones.
                    stickerLayout.addSticker(stickerDrawable, stickerLayout.getStickerCount());
                    // The sticker view is made visible only after the sticker has been added.
                    backgroundEditorDialog.backgroundView.setVisibility(View.VISIBLE);
                    // Position 1 in the thumbnails is selected only when resource items were
                    // loaded.
                    if (backgroundEditorDialog.resourceList.size() > 0) {
                        backgroundEditorDialog.setLoading(false);
                        backgroundEditorDialog.itemAdapter.selectPosition(1);
                    } else {
                        backgroundEditorDialog.setLoading(false);

                    }

                } else {
                    backgroundEditorDialog.setLoading(false);
                    Toast.makeText(backgroundEditorDialog.activity, R.string.frame_add_error, 0).show();
                    if (backgroundEditorDialog.backgroundView.getStickerCount() <= 0) {
                        backgroundEditorDialog.dismissDialog();
                    }
                }
            }
        } else {
            backgroundEditorDialog.setLoading(false);
            Toast.makeText(backgroundEditorDialog.activity, R.string.frame_add_error, 0).show();
            if (backgroundEditorDialog.backgroundView.getStickerCount() <= 0) {
                backgroundEditorDialog.dismissDialog();
            }
        }
        // The analyzer is stopped after every outcome, and an IOException from stop is ignored.
        MLImageSegmentationAnalyzer mLImageSegmentationAnalyzer = this.segmenter;
        if (mLImageSegmentationAnalyzer != null) {
            try {
                mLImageSegmentationAnalyzer.stop();
            } catch (IOException e) {
            }
        }

    }

    @Override
    public final void onFailure(Exception e) {
        Bitmap sourceBmp = BackgroundEditorDialog.pickedBitmap;
        BackgroundEditorDialog editorDialog = this.owner;
        // Unlike onSuccess, the toast comes before loading is cleared, and the analyzer is stopped
        // before the sticker-count check.
        Toast.makeText(editorDialog.activity, R.string.frame_add_error, 0).show();
        editorDialog.setLoading(false);
        if (this.segmenter != null) {
            try {
                this.segmenter.stop();
            } catch (IOException err) {

            }
        }
        if (editorDialog.backgroundView.getStickerCount() <= 0) {
            editorDialog.dismissDialog();
        }
    }
}
