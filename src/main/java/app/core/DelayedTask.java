/*
 * Runs one of two deferred jobs, chosen by kind, when the base class fires it after its delay.
 * Kind 0 passes the current elapsed-realtime clock to a session tracker and to the elapsed-time
 * recorder. Any other kind starts an upload.
 */
package app.core;

import android.os.SystemClock;

import com.google.android.gms.common.util.DefaultClock;

import com.google.android.gms.internal.ads.O1_2;

public final class DelayedTask extends PanelSwitchDialog {
    public final int kind;
    public final Object target;

    public DelayedTask(Object target, PageListener pageListener, int kind) {
        super(pageListener);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void runDelayed() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                O1_2 sessionTracker = (O1_2) target;
                ((LifecycleTracker) sessionTracker.f).ensureReady();
                ((DefaultClock) ((LifecycleTracker) sessionTracker.f).getClock()).getClass();
                // The getClass() calls on the clock only force a null check. The time itself comes
                // straight from SystemClock.elapsedRealtime, which counts time since boot,
                // including deep sleep.
                sessionTracker.c(SystemClock.elapsedRealtime(), false, false);
                ElapsedTimeRecorder recorder = ((PageListener) ((LifecycleTracker) sessionTracker.f).runtime).getElapsedTimeRecorder();
                ((DefaultClock) ((LifecycleTracker) sessionTracker.f).getClock()).getClass();
                recorder.recordElapsed(SystemClock.elapsedRealtime());
                return;
            default:
                UploadScheduler uploadScheduler = (UploadScheduler) target;
                // Initialization is checked before the log manager and uploader are touched.
                uploadScheduler.checkInitialized();
                uploadScheduler.getLogManager().verboseLog.log("Starting upload from DelayedRunnable");
                uploadScheduler.uploader.startUpload();
                return;
        }
    }
}
