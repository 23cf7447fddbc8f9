/*
 * When an ad is closed, mode 0 opens a template at position -1 on the preview screen, and any
 * other mode finishes the screen.
 */
package app.photoeditor.callbacks;

import com.privotra.ads.listener.OnUserOperationCallBack;
import com.privotra.photoeditor.remover.screen.PreviewActivity;

public final class PreviewAdsCloseListener implements OnUserOperationCallBack {
    public final PreviewActivity previewActivity;
    public final int mode;

    public PreviewAdsCloseListener(PreviewActivity previewActivity, int i) {
        this.mode = i;
        this.previewActivity = previewActivity;
    }

    @Override
    public final void onCloseAds() {
        // The mode is fixed in the constructor, so this one class serves both the open-template
        // path and the leave-screen path.
        switch (this.mode) {
            case 0:
                int previewValue = PreviewActivity.DEFAULT_POSITION;
                this.previewActivity.openTemplate(-1);
                return;
            default:
                this.previewActivity.finish();
                return;
        }
    }
}
