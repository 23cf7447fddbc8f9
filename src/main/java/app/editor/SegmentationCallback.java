/*
 * Handles the cancel and failure outcomes of an image segmentation task. Each one stops the
 * analyzer when present, clears the dialog's loading state and shows an error that dismisses the
 * dialog.
 */
package app.editor;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;

import java.io.IOException;

public final class SegmentationCallback implements OnFailureListener, OnCanceledListener {
    public final ResourceDialogFragment owner;
    public final MLImageSegmentationAnalyzer analyzer;

    public SegmentationCallback(ResourceDialogFragment owner, MLImageSegmentationAnalyzer analyzer) {
        this.owner = owner;
        this.analyzer = analyzer;
    }

    @Override
    public final void onCanceled() {
        owner.setLoading(false);
        MLImageSegmentationAnalyzer analyzer = this.analyzer;
        if (analyzer != null) {
            // An IOException from stop is ignored, so the error still reaches the user.
            try {
                analyzer.stop();
            } catch (IOException e) {
            }
        }
        owner.showErrorAndDismiss();
    }

    /**
     * Stops the analyzer before clearing the loading state, the reverse of onCanceled, and ends
     * with the same error path.
     */
    @Override
    public final void onFailure(Exception it) {
        MLImageSegmentationAnalyzer analyzer = this.analyzer;
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e) {
            }
        }
        owner.setLoading(false);
        owner.showErrorAndDismiss();
    }
}
