package app.photoeditor.callbacks;

import com.privotra.ads.listener.OnShowAdCompleteListener;
import com.privotra.photoeditor.remover.screen.DirectSplashActivity;

/**
 * Follows the splash's app-open ad: once it is closed, or none was shown, the splash moves on.
 */
public final class SeekStopTask implements OnShowAdCompleteListener {
    public final DirectSplashActivity activity;

    public SeekStopTask(DirectSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowAdComplete() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.navigateNext();
    }
}
