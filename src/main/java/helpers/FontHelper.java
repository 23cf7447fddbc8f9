package helpers;

import android.widget.Toast;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.privotra.photoeditor.remover.R;

import app.editor.ShadowDialogFragment;

import java.io.IOException;

/**
 * Segmentation success listeners merged into one class; id picks the owner. Id 16: the shadow
 * tool takes the cut-out foreground as the shape its shadow is drawn from. Every path clears the
 * loading state and stops the analyzer; a failed stop() is ignored.
 */
public final class FontHelper implements OnSuccessListener {
    public final Object owner;
    public final int id;
    public final Object analyzer;

    public FontHelper(Object owner, int id, Object analyzer) {
        this.owner = owner;
        this.id = id;
        this.analyzer = analyzer;
    }

    @Override
    public void onSuccess(Object result) {
        ShadowDialogFragment dialog = (ShadowDialogFragment) owner;
        MLImageSegmentation segmentation = (MLImageSegmentation) result;
        if (segmentation != null && segmentation.getForeground() != null) {
            dialog.shadowBitmap = segmentation.getForeground();
            dialog.drawShadow();
        } else {
            Toast.makeText(dialog.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
        }
        dialog.setLoading(false);
        if (analyzer != null) {
            try {
                ((MLImageSegmentationAnalyzer) analyzer).stop();
            } catch (IOException ignored) {
            }
        }
    }
}
