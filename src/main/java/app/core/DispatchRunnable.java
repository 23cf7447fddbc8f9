/*
 * Runs one of many unrelated small actions, chosen by the kind number given at construction, on a
 * target object whose type depends on that kind. run casts the target for each kind, so a kind
 * paired with the wrong target fails with a ClassCastException. The actions include background
 * bookkeeping, trigger registration, forced wake-lock release, bottom-sheet settling, text-field
 * icon clicks, config fetching with backoff, cancel callbacks, image segmentation, redo and undo
 * in the remover view, and disposal of observers and GL resources.
 */
package app.core;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.bottomsheet.StateSettlingTracker;
import app.config.BackoffInfo;
import app.config.ConfigFetcher;
import app.reactive.DisposableHolder;
import app.reactive.ObserverMultiUpload;
import app.photoeditor.callbacks.RemoverDelayTask;
import app.remover2.RemoverView;
import app.threading.ThreadFlagHolder;
import java.util.Objects;
import app.wakelock.WakeLockWrapper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import app.bottomsheet.a_2;
import com.google.android.material.textfield.TextInputLayout;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.huawei.hmf.tasks.OnFailureListener;
import com.privotra.views.indicatorseekbar.IndicatorSeekBar;

import java.util.Date;
import com.privotra.photoeditor.remover.R;
import segmentation.SegmentationFailureCallback;

public final class DispatchRunnable implements Runnable {
    // Selects which action run() performs on the target object
    public final int kind;
    public final Object onEvent;

    public DispatchRunnable(Object obj, int kind) {
        this.kind = kind;
        this.onEvent = obj;
    }

    @Override
    public final void run() {
        Object gridViewAdapter;
        switch (this.kind) {
            case 0:
                // Case 0 logs the backgrounding, marks the app as backgrounded in settings and
                // sets the tracker's firstResume flag before any timer is touched. The final debug
                // line logs the wall-clock timestamp, while the timers receive the elapsed value.
                BackgroundTransitionTask backgroundTransitionTask = (BackgroundTransitionTask) this.onEvent;
                app.remover.CollageImageProcessor processor = backgroundTransitionTask.owner;
                ((LifecycleTracker) processor.extra).ensureReady();
                ((LifecycleTracker) processor.extra).getLogManager().infoLog.log("Application going to the background");
                ((LifecycleTracker) processor.extra).getSettings().backgroundedPref.set(true);
                LifecycleTracker tracker = (LifecycleTracker) processor.extra;
                tracker.ensureReady();
                tracker.firstResume = true;
                // With an unrestricted config, both timer calls get the same elapsed time. The
                // BACKGROUND_SEQUENCE flag decides only whether c runs before d or after it.
                if (!((LifecycleTracker) processor.extra).getConfig().isRestricted()) {
                    if (((LifecycleTracker) processor.extra).getConfig().isEnabled(null, FeatureFlags.BACKGROUND_SEQUENCE)) {
                        ((LifecycleTracker) processor.extra).timer.c(backgroundTransitionTask.elapsedMillis, false, false);
                        ((LifecycleTracker) processor.extra).timer.d(backgroundTransitionTask.elapsedMillis);
                    } else {
                        ((LifecycleTracker) processor.extra).timer.d(backgroundTransitionTask.elapsedMillis);
                        ((LifecycleTracker) processor.extra).timer.c(backgroundTransitionTask.elapsedMillis, false, false);
                    }
                }
                ((LifecycleTracker) processor.extra).getLogManager().debugLog.logWithArg(Long.valueOf(backgroundTransitionTask.timestampMillis), "Application backgrounded at: timestamp_millis");
                return;
            case 1:
                // Case 1 requires both the snapshot task and the consent manager to be present. An
                // eligibility of 1 starts a FrameSnapshotTask of kind 3 on a new thread, so that
                // work leaves the calling thread. Any other value only logs a warning.
                PageListener pageListener = (PageListener) this.onEvent;
                ShadowSnapshotTask snapshotTask = pageListener.shadowSnapshotTask;
                PageListener.requireSnapshotTask(snapshotTask);
                snapshotTask.ensureReady();
                if (snapshotTask.getEligibility() == 1) {
                    ConsentManager consentManager = pageListener.consentManager;
                    PageListener.requireConsentManager(consentManager);
                    new Thread(new FrameSnapshotTask(consentManager, 3)).start();
                    return;
                }
                LogManager logManager = pageListener.logManager;
                PageListener.requireLogManager(logManager);
                logManager.warningLog.log("registerTrigger called but app not eligible");
                return;
            case 2:
                // Case 2 runs under the wake lock's own lock, so it cannot interleave with other
                // code synchronized on it. A lock still held is logged and force-released. If it
                // remains held, refCount is set to 1 first, so the single release() call that
                // follows starts from a known count.
                WakeLockWrapper wakeLock = (WakeLockWrapper) this.onEvent;
                Object lock = wakeLock.lock;
                synchronized (lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.name).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.forceRelease();
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
            case 3:
                // Case 3 clears posted before anything else, so the flag is false on every exit
                // path. If there is no drag helper or it has stopped settling, the behavior is
                // moved to the target state only when its L is 2. Otherwise settleTo runs another
                // settling step.
                StateSettlingTracker settlingTracker = (StateSettlingTracker) this.onEvent;
                settlingTracker.posted = false;
                androidx.customview.widget.ViewDragHelper dragHelper = ((a_2) settlingTracker.behavior).M;
                if (dragHelper == null || !dragHelper.continueSettling(true)) {
                    a_2 behavior = (a_2) settlingTracker.behavior;
                    if (behavior.L == 2) {
                        behavior.C(settlingTracker.targetState);
                        return;
                    }
                    return;
                }
                settlingTracker.settleTo(settlingTracker.targetState);
                return;
            case 4:
                // Case 4 simulates a tap on the end icon. jumpDrawablesToCurrentState then skips
                // the pressed-state animation, so the icon shows its final state at once.
                View view = ((TextInputLayout) this.onEvent).findViewById(com.google.android.material.R.id.text_input_end_icon);
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            // Case 5 sets the thread-local flag on the thread that runs this dispatch, not on the
            // thread that posted it.
            case 5:
                ((ThreadLocal) ((ThreadFlagHolder) this.onEvent).flag).set(Boolean.TRUE);
                return;
            case 6:
                // Case 6 does nothing unless the fetcher is active. Before the backoff's
                // retryAfter time it only schedules a retry. After that it requests the
                // installation id and token and runs kind 7 once both finish. whenAllComplete
                // succeeds even if either task failed, so kind 7 runs either way. Kind 8 is then
                // chained on that result, and both steps run on the fetcher's executor.
                ConfigFetcher configFetcher = (ConfigFetcher) this.onEvent;
                if (configFetcher.isActive()) {
                    BackoffInfo backoffInfo = configFetcher.metadata.getBackoff();
                    // getClass() is only a null check; the current time comes directly from
                    // System.currentTimeMillis.
                    configFetcher.clock.getClass();
                    if (new Date(System.currentTimeMillis()).before(backoffInfo.retryAfter)) {
                        configFetcher.scheduleRetry();
                        return;
                    }
                    app.installations.InstallationsClient installations = (app.installations.InstallationsClient) configFetcher.installations;
                    Task idTask = installations.getId();
                    Task tokenTask = installations.getToken();
                    Task continueWithTask = Tasks.whenAllComplete((Task<?>[]) new Task[]{idTask, tokenTask}).continueWithTask(configFetcher.executor, new app.transition.CaseDispatcher(configFetcher, idTask, tokenTask, 7));
                    Tasks.whenAllComplete((Task<?>[]) new Task[]{continueWithTask}).continueWith(configFetcher.executor, new segmentation.SegmentationFailureCallback(configFetcher, 8, continueWithTask));
                    return;
                }
                return;
            case 8:
                // Case 8 reads the listener and calls onCanceled under the dispatcher's lock, so
                // the null check and the call see the same listener while other code synchronized
                // on that lock waits.
                synchronized (((app.tasks.ExecutorDispatcher) this.onEvent).lock) {
                    Object dispatcher = this.onEvent;
                    if (((app.tasks.ExecutorDispatcher) dispatcher).listener != null) {
                        ((app.tasks.api.FailureListener) ((app.tasks.ExecutorDispatcher) dispatcher).listener).onCanceled();
                    }
                }
                return;
            case 9:
                app.editor.ArtDialogFragment artDialogFragment = (app.editor.ArtDialogFragment) this.onEvent;
                // Case 9 takes the bitmap from a static field of ArtDialogFragment, not from the
                // fragment instance it was given.
                Bitmap sourceBitmap = app.editor.ArtDialogFragment.sourceBitmap;
                artDialogFragment.getClass();
                // Does nothing without the picture the tool was opened on.
                if (sourceBitmap != null) {
                    com.bumptech.glide.Glide.with(artDialogFragment).load(R.drawable.collab_vector).into(artDialogFragment.frontDrip);
                    com.bumptech.glide.Glide.with(artDialogFragment).load(R.drawable.back_collab_vector).into(artDialogFragment.backDrip);
                    Bitmap bitmap = sourceBitmap;
                    // Loading is shown before the analyzer is created. The synchronous failure
                    // paths below turn it off again and dismiss the dialog.
                    artDialogFragment.setLoadingState(true);
                    MLImageSegmentationAnalyzer createdSegmentor = null;
                    try {
                        final MLImageSegmentationAnalyzer segmentor = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create());
                        createdSegmentor = segmentor;
                        if (bitmap != null) {
                            com.huawei.hmf.tasks.Task asyncAnalyseFrame = segmentor.asyncAnalyseFrame(new MLFrame.Creator().setBitmap(bitmap).create());
                            // The success callback of kind 11 also receives the analyzer. On
                            // failure, two listeners run: one on the dialog, and one that stops
                            // the analyzer so it is not left running.
                            asyncAnalyseFrame.addOnSuccessListener(new segmentation.SegmentationFailureCallback(artDialogFragment, 11, segmentor));
                            asyncAnalyseFrame.addOnFailureListener(new app.splash.ClickAction(artDialogFragment, 19));
                            asyncAnalyseFrame.addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception failure) {
                                    SegmentationFailureCallback.stopAnalyzer(segmentor);
                                }
                            });
                            return;
                        }
                        artDialogFragment.setLoadingState(false);
                        Toast.makeText(artDialogFragment.activity, R.string.error_while_editing_image, 0).show();
                        artDialogFragment.dismissDialog();
                        return;
                    } catch (Exception e) {
                        // createdSegmentor is set only after the factory call succeeds, so if that
                        // call threw, null is passed here.
                        SegmentationFailureCallback.stopAnalyzer(createdSegmentor);
                        artDialogFragment.setLoadingState(false);
                        artDialogFragment.dismissDialog();
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                // Case 11 is redo. It clears busy, and only when a later path exists (historyIndex
                // + 1 < paths.size()) does it step forward and redraw. Example with 3 paths and 3
                // modes: historyIndex 0 becomes 1, start progress becomes 2 and end progress
                // becomes 3 - 2 = 1. Once the index reaches paths.size() - 1, end progress is set
                // once more with false.
                RemoverDelayTask removerDelayTask = (RemoverDelayTask) this.onEvent;
                RemoverView currentView = removerDelayTask.removerActivity.drawView;
                currentView.busy = false;
                Log.i("testings", (currentView.historyIndex + 1 >= currentView.paths.size()) + " Curindx " + removerDelayTask.removerActivity.drawView.historyIndex + " " + removerDelayTask.removerActivity.drawView.paths.size());
                if (removerDelayTask.removerActivity.drawView.historyIndex + 1 < removerDelayTask.removerActivity.drawView.paths.size()) {
                    removerDelayTask.removerActivity.drawView.setImageBitmap(removerDelayTask.removerActivity.drawView.imageBitmap);
                    removerDelayTask.removerActivity.drawView.historyIndex++;
                    removerDelayTask.removerActivity.drawView.redraw();
                    if (removerDelayTask.removerActivity.drawView.seekListener != null) {
                        ((HardnessSeekListener) removerDelayTask.removerActivity.drawView.seekListener).setStartProgress(removerDelayTask.removerActivity.drawView.historyIndex + 1, true);
                        RemoverView removerView = removerDelayTask.removerActivity.drawView;
                        ((HardnessSeekListener) removerView.seekListener).setEndProgress(removerView.modes.size() - (removerDelayTask.removerActivity.drawView.historyIndex + 1), true);
                    }
                    if (removerDelayTask.removerActivity.drawView.historyIndex + 1 >= removerDelayTask.removerActivity.drawView.paths.size() && removerDelayTask.removerActivity.drawView.seekListener != null) {
                        ((HardnessSeekListener) removerDelayTask.removerActivity.drawView.seekListener).setEndProgress(removerDelayTask.removerActivity.drawView.modes.size() - (removerDelayTask.removerActivity.drawView.historyIndex + 1), false);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                // Case 12 is undo. It clears busy and resets the view to its base bitmap even when
                // nothing can be undone, and decrements and redraws only while historyIndex is 0
                // or more. Example with 3 paths and 3 modes: index 0 becomes -1, start progress
                // becomes 0 and end progress becomes 3. Because the index is now below 0, start
                // progress is then set again with false.
                RemoverDelayTask removerDelayTask2 = (RemoverDelayTask) this.onEvent;
                RemoverView undoView = removerDelayTask2.removerActivity.drawView;
                undoView.busy = false;
                undoView.setImageBitmap(undoView.imageBitmap);
                Log.i("testings", "Performing UNDO Curindx " + removerDelayTask2.removerActivity.drawView.historyIndex + "  " + removerDelayTask2.removerActivity.drawView.paths.size());
                RemoverView undoTarget = removerDelayTask2.removerActivity.drawView;
                if (undoTarget.historyIndex >= 0) {
                    undoTarget.historyIndex--;
                    undoTarget.redraw();
                    Log.i("testings", " Curindx " + removerDelayTask2.removerActivity.drawView.historyIndex + "  " + removerDelayTask2.removerActivity.drawView.paths.size());
                    RemoverView listenerView = removerDelayTask2.removerActivity.drawView;
                    if (listenerView.seekListener != null) {
                        ((HardnessSeekListener) listenerView.seekListener).setStartProgress(removerDelayTask2.removerActivity.drawView.historyIndex + 1, true);
                        RemoverView removerView2 = removerDelayTask2.removerActivity.drawView;
                        ((HardnessSeekListener) removerView2.seekListener).setEndProgress(removerView2.modes.size() - (removerDelayTask2.removerActivity.drawView.historyIndex + 1), true);
                    }
                    RemoverView removerView3 = removerDelayTask2.removerActivity.drawView;
                    if (removerView3.historyIndex < 0 && (gridViewAdapter = removerView3.seekListener) != null) {
                        ((HardnessSeekListener) gridViewAdapter).setStartProgress(removerView3.historyIndex + 1, false);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                ((IndicatorSeekBar) this.onEvent).requestLayout();
                return;
            case 14:
                SystemClock.uptimeMillis();
                Objects.requireNonNull(this.onEvent);
                throw null;
            case 15:
                // Case 15 signals completion downstream. The finally block disposes the worker
                // even if onComplete throws.
                ObserverMultiUpload observerMultiUpload = (ObserverMultiUpload) this.onEvent;
                try {
                    observerMultiUpload.downstream.onComplete();
                    return;
                } finally {
                    observerMultiUpload.worker.dispose();
                }
            case 16:
                ((DisposableHolder) this.onEvent).disposable.dispose();
                return;
            case 17:
                app.gles.BlurProcessor blurProcessor = (app.gles.BlurProcessor) this.onEvent;
                // Case 17 destroys the pending tasks and wakes one thread waiting on that object.
                // notify requires holding its monitor, hence the synchronized block.
                synchronized (blurProcessor.pendingTasks) {
                    blurProcessor.pendingTasks.destroy();
                    blurProcessor.pendingTasks.notify();
                }
                return;
            case 18:
                // Case 18 deletes the texture and sets textureId to -1, so the holder no longer
                // keeps a deleted texture name. GL calls like this need the thread's GL context to
                // be current.
                GLES20.glDeleteTextures(1, new int[]{((app.gles.TextureHolder) this.onEvent).textureId}, 0);
                ((app.gles.TextureHolder) this.onEvent).textureId = -1;
                return;
            case 19:
                ((app.filters.GlFilter) this.onEvent).release();
                return;
            default:
                GLES20.glActiveTexture(33987);
                Objects.requireNonNull(this.onEvent);
                throw null;
        }
    }
}
