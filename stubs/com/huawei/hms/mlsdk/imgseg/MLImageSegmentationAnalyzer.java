// Stand-in for Huawei ML Kit com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer. There is no
// model here: asyncAnalyseFrame computes the mask from the bitmap's own pixels (BorderSegmenter:
// what is connected to the border and close to the border colour is background) on a worker thread,
// and completes the returned task on the main thread; analyseFrame does the same synchronously.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MLImageSegmentationAnalyzer {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final MLImageSegmentationSetting setting;
    private volatile boolean stopped;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(final MLFrame frame) {
        final TaskCompletionSource<MLImageSegmentation> source = new TaskCompletionSource<>();
        WORKER.execute(() -> {
            try {
                source.setResult(analyse(frame));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public SparseArray<MLImageSegmentation> analyseFrame(MLFrame frame) {
        SparseArray<MLImageSegmentation> results = new SparseArray<>();
        results.put(0, analyse(frame));
        return results;
    }

    private MLImageSegmentation analyse(MLFrame frame) {
        Bitmap bitmap = frame == null ? null : frame.readBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IllegalArgumentException("The frame has no bitmap");
        }
        byte[] masks = BorderSegmenter.labels(bitmap, setting.getAnalyzerType());
        int scene = setting.getScene();
        boolean wantMasks = scene == MLImageSegmentationSetting.ALL || scene == MLImageSegmentationSetting.MASK_ONLY;
        boolean wantForeground = scene == MLImageSegmentationSetting.ALL || scene == MLImageSegmentationSetting.FOREGROUND_ONLY;
        boolean wantGrayscale = scene == MLImageSegmentationSetting.ALL || scene == MLImageSegmentationSetting.GRAYSCALE_ONLY;
        return new MLImageSegmentation(
                wantMasks ? masks : null,
                bitmap,
                wantForeground ? BorderSegmenter.foreground(bitmap, masks) : null,
                wantGrayscale ? BorderSegmenter.grayscale(bitmap, masks) : null);
    }

    /** Releases the analyzer; later results are still delivered to listeners already added. */
    public void stop() throws IOException {
        stopped = true;
    }
}
