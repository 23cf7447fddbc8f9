/*
 * Handles the segmentation analyzer's result for a WingsDialogFragment. On success it shows the
 * foreground only if enough of it is visible, and on failure it shows an error toast. Both paths
 * clear the dialog's loading state and stop the analyzer if there is one, ignoring any IOException
 * from stop.
 */
package app.editor;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import java.io.IOException;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.privotra.photoeditor.remover.R;

public final class RemoveBackgroundCallback implements OnFailureListener, OnSuccessListener {
    public final WingsDialogFragment owner;
    /**
     * May be null; in that case the stop step is skipped.
     */
    public final MLImageSegmentationAnalyzer segmenter;

    public RemoveBackgroundCallback(WingsDialogFragment owner, MLImageSegmentationAnalyzer analyzer) {
        this.owner = owner;
        this.segmenter = analyzer;
    }

    @Override
    public final void onFailure(Exception e) {
        Bitmap sourceBmp = WingsDialogFragment.removedBitmap;
        WingsDialogFragment wingsDialogFragment = this.owner;
        Toast.makeText(wingsDialogFragment.activity, R.string.frame_add_error, 0).show();
        wingsDialogFragment.setLoading(false);
        if (this.segmenter != null) {
            try {
                this.segmenter.stop();
            } catch (IOException e2) {
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        MLImageSegmentation segmentationResult = (MLImageSegmentation) obj;
        Bitmap sourceBmp = WingsDialogFragment.removedBitmap;
        WingsDialogFragment editorDialog = this.owner;
        if (segmentationResult != null) {
            Bitmap foreground = segmentationResult.getForeground();
            // The foreground is stored even when it is later rejected as too small.
            editorDialog.resultBitmap = foreground;
            if (foreground == null) {
                Toast.makeText(editorDialog.activity, R.string.frame_add_error, 0).show();
            } else {
                // Copies every pixel as packed ARGB and counts those whose value is not 0; only
                // fully zero pixels are treated as empty.
                int pix = foreground.getWidth() * foreground.getHeight();
                int[] pixels = new int[pix];

                foreground.getPixels(pixels, 0, foreground.getWidth(), 0, 0, foreground.getWidth(), foreground.getHeight());

                int visibleCont = 0;

                for (int pixel : pixels) {
                    if (pixel != 0) {
                        visibleCont++;
                    }
                }
                int n = visibleCont;
                // More than 10000 counted pixels are needed. A fully visible 100x100 foreground
                // gives exactly 10000 and is rejected, while 101x100 gives 10100 and is shown.
                if (n > 10000) {
                    editorDialog.resultView.setImageBitmap(editorDialog.resultBitmap);

                } else {
                    Toast.makeText(editorDialog.activity, R.string.frame_add_error, 0).show();
                }


            }
        } else {
            Toast.makeText(editorDialog.activity, R.string.frame_add_error, 0).show();
        }
        // Loading is cleared on every success path, whether the result was shown or rejected.
        editorDialog.setLoading(false);
        MLImageSegmentationAnalyzer analyzer = this.segmenter;

        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e2) {
            }
        }
    }
}
