/*
 * Carries a target, an argument and a kind, and on run() casts both according to kind and performs
 * one small action. These actions include finishing a scheduled job, handing a result to a waiting
 * callback once, collecting results, configuring the current thread before running work,
 * completing a task from a Callable, forcing a high-priority send and computing a dialog's result.
 * Others build a blended preview bitmap, show it, bind a body editor's views, set a header's
 * aspect ratio, pass a bitmap to showAdThenCallback and post a picker step. Case 9 draws on the
 * calling thread and hands its bitmap to a new kind-10 dispatcher through runOnUiThread. Kinds 3
 * and 7 have no case and reach the default branch.
 */
package app.tasks2;

import app.splash.BaseDialogFragment;

import android.app.Activity;
import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.body.view.ScaleImage;
import com.privotra.photoeditor.remover.module.body.view.StartPointSeekBar;
import com.privotra.photoeditor.remover.screen.PickerPhotoActivity;

import app.core.EventDispatcher2;
import app.editor.BodyEditFragment;
import app.editor.FrameDialogFragment;
import app.editor.ImageLoadCallback;
import app.editor.AnimatedEffectDialogFragment;
import app.editor.UserOperationHandler;
import app.editor.list.BlendModeAdapter;
import app.editor.list.ScaledImageHolder;

import effects.BlendMode;

import effects.EffectItemInfo;

import pipeline.RenderState;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Arguments come in the order target, kind, argument; kind must match the casts its case in
     * run() applies.
     */
    public TaskDispatcher(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                JobInfoSchedulerService jobInfoSchedulerService =
                        (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int i = JobInfoSchedulerService.b;
                // false tells JobScheduler that the job does not need rescheduling.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            case 1: {
                Z3.p_2 deferredProvider = (Z3.p_2) this.target;
                x4.c_2 callbackResult = (x4.c_2) this.argument;
                // Proceeds only while b still equals the class's d value; because b is replaced
                // with the result below, a second run throws.
                if (deferredProvider.b != Z3.p_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                x4.a_2 resultCallback;
                // Taking a and setting b under the lock ensures the callback is removed exactly
                // once; it is invoked after the lock is released.
                synchronized (deferredProvider) {
                    resultCallback = deferredProvider.a;
                    deferredProvider.a = null;
                    deferredProvider.b = callbackResult;
                }
                resultCallback.d(callbackResult);
                return;
            }
            case 2: {
                Z3.o_2 resultCollector = (Z3.o_2) this.target;
                x4.c_2 callbackResult2 = (x4.c_2) this.argument;
                synchronized (resultCollector) {
                    // While b is null the result object is queued in a; once b exists, the
                    // result's get() value is added to b directly.
                    if (resultCollector.b == null) {
                        resultCollector.a.add(callbackResult2);
                    } else {
                        resultCollector.b.add(callbackResult2.get());
                    }
                }
                return;
            }
            case 4: {
                a4.a_2 threadConfig = (a4.a_2) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Priority and StrictMode policy apply to the thread executing this run(), so they
                // are set before runnable.run(); a null policy leaves the current one in place.
                Process.setThreadPriority(threadConfig.d);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.f;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 5: {
                Callable callable = (Callable) this.target;
                EventDispatcher2 eventDispatcher2 = (EventDispatcher2) this.argument;
                try {
                    // A returned value completes through i, an Exception through j; Errors are not
                    // caught and propagate.
                    Object call = callable.call();
                    t.i_2 taskCompleter = (a4.g_2) eventDispatcher2.target;
                    int k = a4.g_2.k;
                    taskCompleter.i(call);
                } catch (Exception e) {
                    t.i_2 taskCompleter2 = (a4.g_2) eventDispatcher2.target;
                    int k = a4.g_2.k;
                    taskCompleter2.j(e);
                }
                return;
            }
            case 6: {
                k4.c_2 forcedSender = (k4.c_2) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                // Sending is best effort; failures are ignored so the latch is always released
                try {
                    g2.q_2 transport = forcedSender.h;
                    d2.d_2 priority = d2.d_2.HIGHEST;
                    if (transport instanceof g2.q_2) {
                        // Builds a context at HIGHEST priority from the transport's a and passes
                        // it with 1 to d of the shared instance from g2.s_2.a().
                        g2.i_2 transportContext = transport.a.c(priority);
                        g2.s_2.a().d.a(transportContext, 1);
                    } else {
                        String concat2 = "TRuntime.".concat("ForcedSender");
                        // The tag is "TRuntime.ForcedSender" and level 5 is Log.WARN, so the
                        // warning appears only when that level is enabled.
                        if (Log.isLoggable(concat2, 5)) {
                            Log.w(concat2, "Expected instance of `TransportImpl`, got `" + transport + "`.");
                        }
                    }
                } catch (Exception ignored) {
                }
                countDownLatch.countDown();
                return;
            }
            case 8: {
                BaseDialogFragment baseDialogFragment =
                        (BaseDialogFragment) this.target;
                TaskCompletionSource taskCompletionSource =
                        (TaskCompletionSource) this.argument;
                // getClass() throws NullPointerException if the fragment is null; that happens
                // outside the try, so the task is then left incomplete.
                baseDialogFragment.getClass();
                try {
                    // setResult runs only if compute() returns; any Exception from it goes to
                    // setException, so the task is completed either way.
                    taskCompletionSource.setResult(baseDialogFragment.compute());
                    return;
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                    return;
                }
            }
            case 9: {
                ScaledImageHolder scaledImageHolder = (ScaledImageHolder) this.target;
                EffectItemInfo effectItemInfo = (EffectItemInfo) this.argument;
                Bitmap bitmap = scaledImageHolder.firstBitmap;
                // Without a second bitmap nothing is drawn or posted.
                if (scaledImageHolder.secondBitmap != null) {
                    // The output has the first bitmap's size, in ARGB_8888 so the blended pixels
                    // keep an alpha channel.
                    Bitmap createBitmap =
                            Bitmap.createBitmap(
                                    bitmap.getWidth(),
                                    bitmap.getHeight(),
                                    Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    // scaleBitmap receives the first bitmap's longer side for both size arguments;
                    // a 1200×800 base passes (1200, 1200).
                    Bitmap scaleBitmap =
                            bitmap.getWidth() > bitmap.getHeight()
                                    ? ScaledImageHolder.scaleBitmap(
                                            scaledImageHolder.secondBitmap,
                                            bitmap.getWidth(),
                                            bitmap.getWidth())
                                    : ScaledImageHolder.scaleBitmap(
                                            scaledImageHolder.secondBitmap,
                                            bitmap.getHeight(),
                                            bitmap.getHeight());
                    Paint paint = new Paint();
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
                    BlendMode blendMode = (BlendMode) effectItemInfo.mode;
                    // Modes not listed, and a null mode, fall back to SCREEN.
                    PorterDuff.Mode mode = blendMode == BlendMode.SCREEN ? PorterDuff.Mode.SCREEN :
                                   blendMode == BlendMode.MULTIPLY ? PorterDuff.Mode.MULTIPLY :
                                   blendMode == BlendMode.LIGHTEN ? PorterDuff.Mode.LIGHTEN :
                                   blendMode == BlendMode.DARKEN ? PorterDuff.Mode.DARKEN :
                                   blendMode == BlendMode.OVERLAY ? PorterDuff.Mode.OVERLAY :
                                   blendMode == BlendMode.ADD ? PorterDuff.Mode.ADD : PorterDuff.Mode.SCREEN;
                    paint.setXfermode(new PorterDuffXfermode(mode));
                    // progress is multiplied by 2.55 and truncated toward zero to give the
                    // overlay's alpha.
                    paint.setAlpha((int) (effectItemInfo.progress * 2.55d));
                    if (scaleBitmap != null) {
                        // Centers the overlay; if a 1200×800 base gets a 1200×1200 overlay, the
                        // offsets are 0 and -200, cropping equally top and bottom.
                        canvas.drawBitmap(scaleBitmap,
                                (bitmap.getWidth() - scaleBitmap.getWidth()) / 2.0f,
                                (bitmap.getHeight() - scaleBitmap.getHeight()) / 2.0f, paint);
                    }
                    ((Activity) scaledImageHolder.adapter.activity).runOnUiThread(
                            new TaskDispatcher(scaledImageHolder, 10, createBitmap));
                    return;
                }
                return;
            }
            case 10: {
                ScaledImageHolder scaledImageHolder2 = (ScaledImageHolder) this.target;
                Bitmap bitmap2 = (Bitmap) this.argument;
                // 0 is View.VISIBLE, so the image view is shown before it receives the bitmap.
                scaledImageHolder2.imageView.setVisibility(0);
                scaledImageHolder2.imageView.setImageBitmap(bitmap2);
                return;
            }
            case 11: {
                BodyEditFragment bodyEditFragment = (BodyEditFragment) this.target;
                View view = (View) this.argument;
                Bitmap bitmap3 = BodyEditFragment.sourceBitmap;
                bodyEditFragment.getClass();
                // All lookups come first because the steps below call methods on rvTools,
                // scaleImage, ivPro and ivDown.
                bodyEditFragment.rvTools = (RecyclerView) view.findViewById(R.id.txtViewEff);
                bodyEditFragment.scaleImage = (ScaleImage) view.findViewById(R.id.workspace);
                ConstraintLayout constraintLayout =
                        (ConstraintLayout) view.findViewById(R.id.parientEffect);
                bodyEditFragment.ivPro = (ImageView) view.findViewById(R.id.imgView0);
                bodyEditFragment.ivDown = (ImageView) view.findViewById(R.id.imgCancel);
                bodyEditFragment.ivMainTouch = (ImageView) view.findViewById(R.id.imgRedraw);
                bodyEditFragment.tvHeader = (TextView) view.findViewById(R.id.txtView0);
                bodyEditFragment.seekBar =
                        (StartPointSeekBar) view.findViewById(R.id.txtViewEffCancel);
                bodyEditFragment.seekBarLayout =
                        (LinearLayout) view.findViewById(R.id.seekLayout2);
                bodyEditFragment.rootFrame =
                        (ConstraintLayout) view.findViewById(R.id.parienttitle);
                bodyEditFragment.ivleft = (ImageView) view.findViewById(R.id.imgItem1);
                bodyEditFragment.ivright = (ImageView) view.findViewById(R.id.imgItem2);
                bodyEditFragment.adjustSeekBar = (StartPointSeekBar) view.findViewById(R.id.seek1);
                bodyEditFragment.adjustSeekBarLayout =
                        (LinearLayout) view.findViewById(R.id.seekLayout1);
                bodyEditFragment.scaleImage.setImageBitmap(bodyEditFragment.bitmap);
                // Orientation 0 is horizontal and false keeps the normal item order.
                bodyEditFragment.rvTools.setLayoutManager(new LinearLayoutManager(bodyEditFragment.getContext(), 0, false));
                BlendModeAdapter blendModeAdapter =
                        new BlendModeAdapter(bodyEditFragment.activity, bodyEditFragment.items);
                // The adapter reports through the fragment's moveListener, which must be set
                // before this point to be attached.
                blendModeAdapter.listener = bodyEditFragment.moveListener;
                bodyEditFragment.rvTools.setAdapter(blendModeAdapter);
                // The fragment itself handles clicks on both image views.
                bodyEditFragment.ivPro.setOnClickListener(bodyEditFragment);
                bodyEditFragment.ivDown.setOnClickListener(bodyEditFragment);
                // Runs last, after every view field and the adapter are in place.
                bodyEditFragment.applyMode(bodyEditFragment.mode);
                return;
            }
            case 12: {
                ImageLoadCallback imageLoadCallback =
                        (ImageLoadCallback) this.target;
                Bitmap bitmap4 = (Bitmap) this.argument;
                FrameDialogFragment frameDialogFragment =
                        (FrameDialogFragment) imageLoadCallback.target;
                frameDialogFragment.headerLayout.invalidate();
                String str =
                        bitmap4.getWidth() + ":" + bitmap4.getHeight();
                ConstraintLayout.LayoutParams viewLayoutParams =
                        (ConstraintLayout.LayoutParams) frameDialogFragment.headerLayout.getLayoutParams();
                viewLayoutParams.dimensionRatio = str;
                // setLayoutParams is needed for the changed dimensionRatio to take effect.
                frameDialogFragment.headerLayout.setLayoutParams(viewLayoutParams);
                return;
            }
            case 13: {
                AnimatedEffectDialogFragment previewDialogFragment2 =
                        (AnimatedEffectDialogFragment) this.target;
                Bitmap bitmap5 = (Bitmap) this.argument;
                RenderState renderState = AnimatedEffectDialogFragment.renderState;
                previewDialogFragment2.getClass();
                // Wraps the bitmap in a UserOperationHandler of kind 11 and passes it to
                // showAdThenCallback.
                previewDialogFragment2.showAdThenCallback(
                        new UserOperationHandler(previewDialogFragment2, 11, bitmap5));
                return;
            }
            default: {
                PickerPhotoActivity pickerPhotoActivity =
                        (PickerPhotoActivity) this.target;
                Handler handler = (Handler) this.argument;
                int i2 = PickerPhotoActivity.PICKER_FLAG_NONE;
                pickerPhotoActivity.getClass();
                // Posts a kind-20 DispatchRunnable for the activity to the given handler; this
                // branch also receives kinds 3 and 7.
                handler.post(new DispatchRunnable(pickerPhotoActivity, 20));
                return;
            }
        }
    }
}
