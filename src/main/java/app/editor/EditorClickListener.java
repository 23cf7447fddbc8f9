/*
 * Dispatches clicks from several buttons of an EffectSelectorFragment, the branch being fixed by
 * the mode given at construction. In the tab branch a cached previewBitmap is swapped in straight
 * away; without one, segmentation of originalBitmap starts asynchronously with loading turned on,
 * and its success and failure listeners take over from there.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.huawei.hmf.tasks.Task;

import app.core.EventDispatcher2;
import segmentation.SegmentationFailureCallback;

/**
 * One listener class for several buttons. mode 0 dismisses the fragment, mode 1 starts a BitmapWorker, and any
 * other mode toggles between the all and background filter tabs.
 */
public final class EditorClickListener implements View.OnClickListener {

    public final int mode;
    public final EffectSelectorFragment fragment;

    public EditorClickListener(EffectSelectorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Despite its name this holds the mode, not a view id.
        int viewId = this.mode;
        EffectSelectorFragment fragment = this.fragment;

        if (viewId == 0) {
            int key = EffectSelectorFragment.DEFAULT_INDEX;
            fragment.dismiss();
        } else if (viewId != 1) {
            // From "TAB_FILTER_ALL" a click moves to "TAB_FILTER_BACKGROUND"; from any other tab
            // it goes back to "TAB_FILTER_ALL".
            if (fragment.photoView.getTab().equals("TAB_FILTER_ALL")) {
                Bitmap cached = fragment.previewBitmap;
                if (cached != null) {
                    fragment.photoView.setBitmapOriginPeople(cached);
                    fragment.photoView.setTab("TAB_FILTER_BACKGROUND");
                    fragment.backButton.setBackgroundResource(2131231005);
                } else {
                    // No segmented person yet: run image segmentation on the original bitmap
                    Bitmap sourceBitmap = fragment.originalBitmap;
                    // Loading goes on before the analyzer is built, so every synchronous exit
                    // below turns it back off.
                    fragment.setLoading(true);
                    try {
                        MLImageSegmentationSetting settings = new MLImageSegmentationSetting.Factory()
                                .setAnalyzerType(0)
                                .create();
                        MLImageSegmentationAnalyzer mlSegmentationAnalyzer = MLAnalyzerFactory.getInstance()
                                .getImageSegmentationAnalyzer(settings);
                        if (sourceBitmap != null) {
                            MLFrame frame = new MLFrame.Creator().setBitmap(sourceBitmap).create();
                            // asyncAnalyseFrame returns at once; results arrive only through the
                            // listeners added next.
                            Task task = mlSegmentationAnalyzer.asyncAnalyseFrame(frame);
                            // Success is handled with both the fragment and the analyzer passed
                            // in.
                            SegmentationFailureCallback successCallback = new SegmentationFailureCallback(fragment, 13, mlSegmentationAnalyzer);
                            task.addOnSuccessListener(successCallback);
                            EventDispatcher2 failureCallback = new EventDispatcher2(fragment, 12);
                            // Two failure listeners are registered: one reports to the fragment,
                            // the other stops the analyzer.
                            task.addOnFailureListener(failureCallback);
                            task.addOnFailureListener(failure -> SegmentationFailureCallback.stopAnalyzer(mlSegmentationAnalyzer));
                        } else {
                            // With no source bitmap the analyzer is stopped right away, loading
                            // ends and an error toast is shown.
                            mlSegmentationAnalyzer.stop();
                            fragment.setLoading(false);
                            Toast.makeText(fragment.activity, 2131952320, 0).show();
                        }
                    } catch (Exception exception) {
                        fragment.setLoading(false);
                        Toast.makeText(fragment.activity, 2131952320, 0).show();
                    }
                }
            } else {
                fragment.photoView.setTab("TAB_FILTER_ALL");
                fragment.backButton.setBackgroundResource(2131231010);
            }
        } else {
            int key = EffectSelectorFragment.DEFAULT_INDEX;
            // When isRapidClick reports true the tap is ignored and no BitmapWorker is started.
            if (!fragment.activity.isRapidClick()) {
                BitmapWorker worker = new BitmapWorker(fragment);
                worker.execute(null);
            }
        }
    }
}
