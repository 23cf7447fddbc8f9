package segmentation;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.privotra.photoeditor.remover.R;
import app.photoeditor.callbacks.BaseActivity;

import java.io.IOException;

import app.remover.ResultCallback;
import app.segmentation.SegmentationListener;
import app.util.BitmapScaler;

/**
 * Successful segmentations merged into one listener; id picks the role. In both the loading
 * dialog closes and the person cut out of the picture (cropped to its content in cut mode) goes to
 * the waiting listener; the analyzer is stopped afterwards. 1: the collage's cut-out, listener is a
 * ResultCallback (it adds the cut-out as a sticker). 2: the photo editor's body segmentation,
 * listener is a SegmentationListener.
 */
public final class SegmentSuccessListener implements OnSuccessListener {
    public final BaseActivity owner;
    public final boolean cutMode;
    public final Object listener;
    public final MLImageSegmentationAnalyzer analyzer;
    public final int id;

    public SegmentSuccessListener(BaseActivity owner, boolean cutMode, Object listener,
                                  MLImageSegmentationAnalyzer analyzer, int id) {
        this.owner = owner;
        this.cutMode = cutMode;
        this.listener = listener;
        this.analyzer = analyzer;
        this.id = id;
    }

    @Override
    public void onSuccess(Object result) {
        this.owner.hideDialog();
        Bitmap foreground = result == null ? null : ((MLImageSegmentation) result).getForeground();
        if (this.cutMode && foreground != null) {
            foreground = BitmapScaler.cropUniformBorder(foreground);
        }
        if (foreground == null) {
            Toast.makeText(this.owner, R.string.failure_bounding_box_detection, Toast.LENGTH_SHORT).show();
        } else if (this.listener != null) {
            if (this.id == 1) {
                ((ResultCallback) this.listener).onBitmapLoaded(foreground);
            } else {
                ((SegmentationListener) this.listener).onSegmented(foreground);
            }
        }
        if (this.analyzer != null) {
            try {
                this.analyzer.stop();
            } catch (IOException ignored) {
            }
        }
    }
}
