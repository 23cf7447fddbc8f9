/*
 * Receives the outcome of an image segmentation run for a DripBackgroundDialog and shows the
 * cut-out foreground in its side drip view when it has enough content. Success and failure end the
 * same way: the dialog's loading state is switched off and the analyzer, if one was passed in, is
 * stopped, with any IOException from stop ignored. Every rejected or failed case shows the same
 * load-failed toast.
 */
package app.editor;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.io.IOException;
import com.privotra.photoeditor.remover.R;

public final class SegmentationResultListener implements OnSuccessListener, OnFailureListener {
    public final DripBackgroundDialog owner;
    public final MLImageSegmentationAnalyzer analyzer;

    public SegmentationResultListener(DripBackgroundDialog drip_fragment, MLImageSegmentationAnalyzer analyzer) {
        owner = drip_fragment;
        this.analyzer = analyzer;
    }

    @Override
    public final void onFailure(Exception exception) {
        Bitmap bitmap = DripBackgroundDialog.pendingBitmap;
        Toast.makeText(owner.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
        owner.showLoadingState(false);
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException iOException) {}
        }
    }

    @Override
    public final void onSuccess(Object mLImageSegmentation) {
        MLImageSegmentation mLImageSegmentation2 = (MLImageSegmentation) mLImageSegmentation;
        Bitmap bitmap = DripBackgroundDialog.pendingBitmap;
        if (mLImageSegmentation2 != null) {
            Bitmap bitmap2 = mLImageSegmentation2.getForeground();
            // currentBitmap is replaced before any check, so it holds the new foreground, or null,
            // even when the result is rejected.
            owner.currentBitmap = bitmap2;
            if (bitmap2 == null) {
                Toast.makeText(owner.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
            } else {
                // Counts pixels whose ARGB value is non-zero; only pixels equal to zero count as
                // empty.
                int numVisiblePixels = 0;
                int totalPixels = bitmap2.getWidth() * bitmap2.getHeight();
                int[] arrayOfInt = new int[totalPixels];
                bitmap2.getPixels(arrayOfInt, 0, bitmap2.getWidth(), 0, 0, bitmap2.getWidth(), bitmap2.getHeight());
                for (int pixelPos = 0; pixelPos < totalPixels; pixelPos++) {
                    if (arrayOfInt[pixelPos] != 0)
                        numVisiblePixels++;
                }
                // The cut-out is only used when enough of it is visible
                if (numVisiblePixels > 10000) {
                    owner.sideDripView.setImageBitmap(owner.currentBitmap);
                } else {
                    Toast.makeText(owner.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(owner.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
        }
        owner.showLoadingState(false);
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException ex) {}
        }
    }
}
