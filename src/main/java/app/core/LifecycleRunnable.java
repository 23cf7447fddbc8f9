/*
 * Runs one lifecycle transition on a LifecycleTracker at a recorded time: type 0 handles a pause
 * and any other type a resume. A pause logs the time and schedules a BackgroundTransitionTask two
 * seconds later. When sessions are tracked, it also hands the time to the session timer. A resume
 * cancels that pending task, clears the backgrounded flag and firstResume, may reset the session
 * timer, and then lets the idle dispatcher handle the foreground. The pending task is kept in
 * pauseTracker.value so that the next resume can remove it.
 */
package app.core;

import com.google.android.gms.internal.ads.O1_2;

import app.editor.core.ActionDispatcher;
import app.remover.CollageImageProcessor;
import com.google.android.gms.common.util.DefaultClock;

public final class LifecycleRunnable implements Runnable {
    public final int type;
    public final long timeMillis;
    public final LifecycleTracker tracker;

    public LifecycleRunnable(LifecycleTracker tracker, long timeMillis, int type) {
        this.type = type;
        this.timeMillis = timeMillis;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        int type = this.type;
        LifecycleTracker lifecycleTracker = this.tracker;
        switch (type) {
            case 0: {
                lifecycleTracker.checkThread();
                // The tracker's handler is created lazily, so ensureHandler must run before the
                // postDelayed below.
                lifecycleTracker.ensureHandler();
                EventMonitor monitor = lifecycleTracker.monitor();
                long j = this.timeMillis;
                Long boxedTime = j;
                monitor.verboseLog.log(boxedTime, "Activity paused, time");
                CollageImageProcessor collageImageProcessor = lifecycleTracker.pauseTracker;
                ((DefaultClock) ((LifecycleTracker) collageImageProcessor.extra).clock()).getClass();
                long currentTimeMillis = System.currentTimeMillis();
                BackgroundTransitionTask backgroundTransitionTask = new BackgroundTransitionTask(collageImageProcessor, currentTimeMillis, j);
                // The task is stored before it is posted, so a resume arriving within the 2000 ms
                // can find it and remove it from the handler.
                collageImageProcessor.value = backgroundTransitionTask;
                ((LifecycleTracker) collageImageProcessor.extra).handler.postDelayed(backgroundTransitionTask, 2000L);
                if (lifecycleTracker.config().trackSessions()) {
                    lifecycleTracker.timer.d(j);
                }
                return;
            }
            default: {
                lifecycleTracker.checkThread();
                lifecycleTracker.ensureHandler();
                EventMonitor monitor = lifecycleTracker.monitor();
                long j = this.timeMillis;
                Long boxedTime = j;
                monitor.verboseLog.log(boxedTime, "Activity resumed, time");
                // With SESSION_ON_RESUME set, the timer resets when sessions are tracked or this
                // is the first resume. Without the flag, it resets when sessions are tracked or
                // the backgrounded pref is true. Example: with the flag on, no session tracking
                // and a second resume, the timer is left untouched.
                boolean resumeSessions = lifecycleTracker.config().getFlag(null, FeatureFlags.SESSION_ON_RESUME);
                O1_2 sessionTimer = lifecycleTracker.timer;
                if (resumeSessions) {
                    if (lifecycleTracker.config().trackSessions() || lifecycleTracker.firstResume) {
                        ((LifecycleTracker) sessionTimer.f).checkThread();
                        ((DelayedTask) sessionTimer.d).cancel();
                        // Both timer fields take the resume time after its delayed task is
                        // cancelled.
                        sessionTimer.b = j;
                        sessionTimer.c = j;
                    }
                } else if (lifecycleTracker.config().trackSessions() || lifecycleTracker.prefs().backgrounded.get()) {
                    ((LifecycleTracker) sessionTimer.f).checkThread();
                    ((DelayedTask) sessionTimer.d).cancel();
                    sessionTimer.b = j;
                    sessionTimer.c = j;
                }
                CollageImageProcessor collageImageProcessor2 = lifecycleTracker.pauseTracker;
                ((LifecycleTracker) collageImageProcessor2.extra).checkThread();
                // The pending transition task is removed and the backgrounded pref cleared.
                // firstResume then goes false, so later flagged resumes reset the timer only when
                // sessions are tracked.
                BackgroundTransitionTask backgroundTransitionTask = (BackgroundTransitionTask) collageImageProcessor2.value;
                if (backgroundTransitionTask != null) {
                    ((LifecycleTracker) collageImageProcessor2.extra).handler.removeCallbacks(backgroundTransitionTask);
                }
                ((LifecycleTracker) collageImageProcessor2.extra).prefs().backgrounded.set(false);
                LifecycleTracker lifecycleTracker2 = (LifecycleTracker) collageImageProcessor2.extra;
                lifecycleTracker2.checkThread();
                lifecycleTracker2.firstResume = false;
                ActionDispatcher idleRunnable = lifecycleTracker.idleRunnable;
                ((LifecycleTracker) idleRunnable.target).checkThread();
                // handleForeground runs only when the page listener reports enabled, and it
                // receives the wall-clock time.
                if (((PageListener) ((LifecycleTracker) idleRunnable.target).target).isEnabled()) {
                    ((DefaultClock) ((LifecycleTracker) idleRunnable.target).clock()).getClass();
                    idleRunnable.handleForeground(System.currentTimeMillis(), false);
                }
                return;
            }
        }
    }
}
