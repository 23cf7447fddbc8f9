/*
 * Click handler for OverlayEffectDialog whose mode chooses the action: 0 dismisses the dialog, 1
 * starts a BitmapWorker unless the click is debounced, and any other value toggles the effect view
 * between the TAB_FILTER_ALL and TAB_FILTER_BACKGROUND tabs. Switching to the background tab needs
 * a bitmap for setBitmapOriginPeople. An existing previewBitmap is used directly; otherwise
 * overlayBitmap is sent to an image segmentation analyzer, whose success and failure listeners
 * carry on asynchronously.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.core.HardnessSeekListener;
import segmentation.SegmentationFailureCallback;

public final class OverlayEffectClickListener implements View.OnClickListener {
    public final int mode;
    public final OverlayEffectDialog owner;

    public OverlayEffectClickListener(OverlayEffectDialog owner, int type) {
        this.mode = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)  {
        int mode = this.mode;
        OverlayEffectDialog owner = this.owner;
        switch (mode) {
            case 0:
                int i = OverlayEffectDialog.INITIAL_INDEX;
                owner.dismissDialog();
                return;
            case 1:
                i = OverlayEffectDialog.INITIAL_INDEX;
                if(owner.isDebounced())return;
                new BitmapWorker(owner).execute(null);
                return;
            default:
                if (owner.effectPhotoView.getTab().equals("TAB_FILTER_ALL")) {
                    Bitmap bitmap = owner.previewBitmap;
                    final Bitmap currentBitmap = owner.overlayBitmap;
                    // When previewBitmap already exists, the tab switches at once and no
                    // segmentation runs.
                    if (bitmap != null) {
                        owner.effectPhotoView.setBitmapOriginPeople(bitmap);
                        owner.effectPhotoView.setTab("TAB_FILTER_BACKGROUND");
                        owner.confirmButton.setBackgroundResource(2131231005);
                    } else {
                        owner.showLoading(true);

                        try {
                            MLImageSegmentationSetting setting =
                                    new MLImageSegmentationSetting.Factory()
                                            .setAnalyzerType(0)
                                            .create();
                            MLImageSegmentationAnalyzer analyzer =
                                    MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

                            if (currentBitmap != null){
                                MLFrame mlFrame = new MLFrame.Creator().setBitmap(currentBitmap).create();
                                // Analysis is asynchronous, so the loading indicator stays up
                                // here. SegmentationFailureCallback receives the result along with
                                // the analyzer. On failure both registered failure listeners run,
                                // and the lambda stops the analyzer.
                                Task<MLImageSegmentation> addSuccessListener = analyzer.asyncAnalyseFrame(mlFrame);
                                addSuccessListener.addOnSuccessListener(new SegmentationFailureCallback(owner, 14, analyzer));
                                addSuccessListener.addOnFailureListener(new HardnessSeekListener(owner, 12));
                                addSuccessListener.addOnFailureListener(failure -> SegmentationFailureCallback.stopAnalyzer(analyzer));
                            }else {
                                // Without an overlay bitmap there is nothing to analyse, so the
                                // analyzer is stopped at once, loading is hidden and a message is
                                // shown.
                                SegmentationFailureCallback.stopAnalyzer(analyzer);
                                owner.showLoading(false);
                                Toast.makeText(
                                        owner.activity,
                                        2131952320,
                                        Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }catch (Exception e){
                            // Any exception while setting up the analyzer hides the loading
                            // indicator and shows a message.
                            owner.showLoading(false);
                            Toast.makeText(owner.activity, 2131952320, Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
                // From any tab other than TAB_FILTER_ALL, the click returns to TAB_FILTER_ALL and
                // gives the confirm button its other background.
                owner.effectPhotoView.setTab("TAB_FILTER_ALL");
                owner.confirmButton.setBackgroundResource(2131231010);
        }
    }
}
