/*
 * Holds the state shared by LifecycleRunnable's pause and resume steps: a lazily made main-looper
 * handler, the firstResume flag, the idle dispatcher, a session timer and a pause tracker.
 */
package app.core;

import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.O1_2;

import app.editor.core.ActionDispatcher;
import app.remover.CollageImageProcessor;
import p0.i_2;
import com.google.android.gms.common.util.DefaultClock;

public final class LifecycleTracker extends BaseTracker {
    public i_2 handler;
    public boolean firstResume = true;
    public final ActionDispatcher idleRunnable = new ActionDispatcher(this, 7);
    public final O1_2 timer;
    public final CollageImageProcessor pauseTracker;

    public LifecycleTracker(PageListener pageListener) {
        super(pageListener);
        O1_2 sessionTimer = new O1_2();
        sessionTimer.f = this;
        // The timer is linked back to this tracker, given a DelayedTask, and starts with b and c
        // both set from one elapsedRealtime reading.
        sessionTimer.d = new DelayedTask(sessionTimer, (PageListener) target, 0);
        ((DefaultClock) clock()).getClass();
        sessionTimer.c = sessionTimer.b = SystemClock.elapsedRealtime();
        timer = sessionTimer;
        pauseTracker = new CollageImageProcessor(this);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final void ensureHandler() {
        // Checks the thread, then builds the handler on the main looper only the first time.
        checkThread();
        if (this.handler == null) {
            this.handler = new i_2(Looper.getMainLooper());
        }
    }
}
