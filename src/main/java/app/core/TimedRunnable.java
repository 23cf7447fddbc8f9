/*
 * Runs one of three jobs chosen by mode. Mode 0 applies a consent bundle through a ConsentManager
 * unless an app id is configured. Mode 1 passes a consent record to an EventDispatcher and then
 * submits a measurement task. Any other mode waits until delayMillis, read as an absolute time,
 * and then runs target unless the CancellableTask in argument has been cancelled.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import app.measurement.tasks.MeasurementTask;
import app.remover.Logger;
import tasks.CancellableTask;
import time.Clock;

public final class TimedRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;
    public final long delayMillis;

    public TimedRunnable(Object target, Object argument, long delayMillis, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.delayMillis = delayMillis;
    }

    /**
     * The roles here are reversed: the record goes in target and the dispatcher goes in argument,
     * which matches how mode 1 reads them.
     */
    public TimedRunnable(EventDispatcher eventDispatcher, ConsentRecord consentRecord, long delayMillis) {
        this.mode = 1;
        this.target = consentRecord;
        this.delayMillis = delayMillis;
        this.argument = eventDispatcher;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ConsentManager consentManager = (ConsentManager) this.target;
                Bundle bundle = (Bundle) this.argument;
                long delay = this.delayMillis;
                // Consent from the bundle is applied only when no app id is set; otherwise the
                // only effect is a log line.
                if (TextUtils.isEmpty(consentManager.getSettings().getGoogleAppId())) {
                    consentManager.setConsent(bundle, 0, delay);
                    return;
                } else {
                    consentManager.getLogger().channel.log("Using developer consent only; google app id found");
                    return;
                }
            case 1:
                ((EventDispatcher) this.argument).handleConsent((ConsentRecord) this.target, false, this.delayMillis);
                EventDispatcher se = (EventDispatcher) this.argument;
                // The pending record is cleared once handled, before the scheduler is refreshed
                // and checked and the follow-up task is submitted.
                se.pendingRecord = null;
                Scheduler scheduler = se.getScheduler();
                scheduler.refresh();
                scheduler.checkReady();
                scheduler.submit(new MeasurementTask(scheduler, null, 12));
                return;
            default:
                // Waits until the scheduled time, then runs the target unless cancelled.
                CancellableTask task = (CancellableTask) this.argument;
                if (!task.cancelled) {
                    CancellableTask task2 = (CancellableTask) this.argument;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    task2.getClass();
                    long now = Clock.currentTime(unit);
                    long scheduledTime = this.delayMillis;
                    // Sleeps only for the remaining time, for example 800 ms when scheduled at
                    // 5000 and now is 4200; a past time runs at once.
                    if (scheduledTime > now) {
                        try {
                            Thread.sleep(scheduledTime - now);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag that sleep cleared, logs, and skips the
                            // target.
                            Thread.currentThread().interrupt();
                            Logger.logException(e);
                            return;
                        }
                    }
                    // Cancellation is checked again because the task may be cancelled during the
                    // sleep.
                    if (!((CancellableTask) this.argument).cancelled) {
                        ((Runnable) this.target).run();
                    }
                }
        }
    }
}
