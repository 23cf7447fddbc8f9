package app.photoeditor.callbacks;

import android.app.Application;
import android.os.CountDownTimer;

import com.privotra.photoeditor.remover.screen.DirectSplashActivity;

/**
 * Holds the splash screen for its delay, then shows the app-open ad (if any), after which the
 * splash navigates on. Nothing happens if the splash is already finishing.
 */
public final class SplashTimer extends CountDownTimer {
    public final Application application;
    public final DirectSplashActivity activity;

    public SplashTimer(long millisInFuture, Application application, DirectSplashActivity activity) {
        super(millisInFuture, 1000L);
        this.application = application;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        DirectSplashActivity.showAppOpenAd(activity);
    }
}
