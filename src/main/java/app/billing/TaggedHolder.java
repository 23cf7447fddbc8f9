/*
 * Packs many small roles into one class: each instance stores a numeric type plus two untyped
 * slots, owner and value, whose meaning depends on the constructor used and the interface method
 * then called. Roles include a key=value string collector, gradient colors with stop positions, a
 * ViewPager inset dispatcher, an in-app review launcher with a main-thread Handler, a billing
 * logger writing through a BillingLogSink, a trigger-retry error handler, a map collector, a task
 * continuation and an instance constructor. Each method casts owner and value to the types its
 * role expects, so calling it on an instance built for another role throws ClassCastException.
 * Only toString reads type, and only to format the collector role.
 */
package app.billing;

import app.photoeditor.callbacks.BaseActivity;

import review.PendingReviewDetails;
import review.ReviewClient;
import review.ReviewDetails;
import review.ReviewResultReceiver;

import service.CompletionListener;
import service.ServiceClient;
import service.ServiceTask;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import status.StatusException;

import adapters.TypedAdapter;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.play_billing.K0_2;
import com.google.android.gms.internal.play_billing.L_2;
import com.google.android.gms.internal.play_billing.N0_2;
import com.google.android.gms.internal.play_billing.X0_2;
import com.google.android.gms.internal.play_billing.c1_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import app.core.ShowLayerClickListener;
import app.core.EventLog;
import app.core.TriggerEntry;
import app.core.AppComponent;
import app.core.FeatureFlags;
import app.core.ConsentManager;

import app.remover.Logger;

import billing.BillingLogSink;
import billing.BroadcastActions;

import destinations.Destination;
import encoding.EncodingType;
import errors.ReviewErrors;
import java.util.function.BiConsumer;
import java.util.function.Function;
import logging.TagLogger;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import remote.FetchHandler;
import scope.Scope;
import strings.StringHelper;
import transport.TransportHub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import steps.TaskStep;

public final class TaggedHolder implements OnApplyWindowInsetsListener, BroadcastActions, C_2, SuccessContinuation, ObjectConstructor, BiConsumer,
        app.adjust.RecyclerTouchListener.ClickListener {

    // Selects which role this holder plays and how owner and value are read.
    public final int type;
    /**
     * The role's collaborator: the float stop positions for gradients, the main-thread Handler for
     * review, the log sink for billing, the ViewPager for insets.
     */
    public Object owner;
    /**
     * The role's data: a List of strings for the collector, int colors for gradients, the
     * ReviewClient for review, the scratch Rect for insets.
     */
    public Object value;

    /**
     * Collector role (type 10). toString later calls owner.getClass(), so owner is passed to
     * Logger.checkNotNull before being stored; value starts as an empty list for addEntry.
     */
    public TaggedHolder(Object owner) {
        this.type = 10;
        Logger.checkNotNull(owner);
        this.owner = owner;
        value = new ArrayList();
    }

    /**
     * Review role (type 13). The Handler is bound to the main looper, and launchConfirmation hands
     * it to each ReviewResultReceiver; value is the client used by requestInAppReview.
     */
    public TaggedHolder(final ReviewClient manager) {
        this.type = 13;
        owner = new Handler(Looper.getMainLooper());
        value = manager;
    }

    /**
     * This constructor and the next differ only in argument order. Swapping owner and value
     * silently changes which slot each method casts.
     */
    public TaggedHolder(Object value, Object owner, int type) {
        this.value = value;
        this.owner = owner;
        this.type = type;
    }

    public TaggedHolder(Object owner, int type, Object value) {
        this.type = type;
        this.owner = owner;
        this.value = value;
    }

    /**
     * Billing-log role (type 3). Builds a sink whose transport targets the PLAY_BILLING_LIBRARY
     * stream with proto encoding; value is the X0_2 info attached to every logged record.
     */
    public TaggedHolder(Context context, X0_2 value) {
        this.type = 3;
        BillingLogSink sink = new BillingLogSink(0, 0);
        try {
            TransportHub.initialize(context);
            sink.transport = TransportHub.getInstance().newFactory(Destination.DEFAULT)
                    .getTransport("PLAY_BILLING_LIBRARY", new EncodingType("proto"), new TypedAdapter(5));
        } catch (Throwable error) {
            // Any failure while initializing the transport marks the sink disabled instead of
            // escaping the constructor.
            sink.disabled = true;
        }
        owner = sink;
        this.value = value;
    }

    /**
     * Lazily creates one shared kind-0 holder. The volatile field plus the second check under the
     * class lock keep concurrent first callers from building two.
     */
    public static TaggedHolder getInstance() {

        if (instance == null) {

            synchronized (TaggedHolder.class) {

                if (instance == null) {

                    instance = new TaggedHolder(0);
                }
            }
        }
        return instance;
    }

    /**
     * Kind 7 leaves both slots null, and kind 8 gets a HashMap value with a null owner. Every
     * other kind, such as 0 from getInstance, gets a ConcurrentHashMap value and an AtomicInteger
     * owner.
     */
    public TaggedHolder(int kind) {

        type = kind;
        if (kind != 7) {
            if (kind != 8) {
                value = new ConcurrentHashMap();
                owner = new AtomicInteger();
            } else {
                value = new HashMap();
            }
            return;
        }
    }

    public static TaggedHolder create() {
        return new TaggedHolder(new Ce(7), 9,
                new Ce());
    }

    /**
     * Inset role (type 2). The Rect is reused by every onApplyWindowInsets call to hold the
     * per-side minimum insets.
     */
    public TaggedHolder(ViewPager viewPager) {
        this.type = 2;

        owner = viewPager;
        value = new Rect();
    }


    public static volatile TaggedHolder instance;

    /**
     * Gradient role (type 1). Copies colors into value and positions into owner. positions needs
     * at least as many entries as colors, or get throws IndexOutOfBoundsException; a null element
     * fails when unboxed.
     */
    public TaggedHolder(ArrayList<Integer> colors, ArrayList<Float> positions) {
        type = 1;
        int size = colors.size();
        value = new int[size];
        owner = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) value)[index] = colors.get(index);
            ((float[]) owner)[index] = positions.get(index);
        }
    }


    /**
     * Two stops at both ends, e.g. (c1, c2) gives colors [c1, c2] at positions [0.0, 1.0].
     */
    public TaggedHolder(int color1, int color2) {
        type = 1;
        value = new int[]{color1, color2};
        owner = new float[]{0.0f, 1.0f};
    }

    /**
     * Three stops, with the middle color at 0.5.
     */
    public TaggedHolder(int first, int middle, int last) {
        type = 1;
        value = new int[]{first, middle, last};
        owner = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Appends the pair to the collector list as text joined by StringHelper.concat from key, "="
     * and String.valueOf(value), which turns a null value into "null".
     */
    public void addEntry(Object value, String key) {

        final String entry = StringHelper.concat(key, "=", String.valueOf(value));
        ((List) this.value).add(entry);
    }

    /**
     * A no-op review completes at once with a null result. Otherwise the wrapper activity gets the
     * confirmation intent, the activity's current system-UI flags and a receiver holding the
     * main-thread Handler and the returned task's source.
     */
    public Task launchConfirmation(BaseActivity activity, ReviewDetails reviewInfo) {

        PendingReviewDetails details = (PendingReviewDetails) reviewInfo;
        if (details.noOp) {
            return Tasks.forResult(null);
        }
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", details.confirmationIntent);
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) owner, taskCompletionSource));
        activity.startActivity(intent);
        return taskCompletionSource.getTask();
    }

    public byte[] createBuffer(int size) {

        // With no ArrayPool a new zero-filled array is allocated; otherwise the pool supplies the
        // array.
        if (((ArrayPool) owner) == null) {
            return new byte[size];
        } else {
            return (byte[]) ((ArrayPool) owner).get(size, byte[].class);
        }
    }


    /**
     * Trigger-retry role: owner is the ConsentManager and value is the TriggerEntry whose
     * registration failed. The worker-thread check runs before any shared state is touched.
     */
    public void onRegisterTriggerError(Throwable error) {



        ((ConsentManager) owner).checkWorkerThread();
        final ConsentManager   consentManager = ((ConsentManager) owner);
        consentManager.registeringTriggers = false;

        // With retries enabled, the entry is re-queued first, whatever happens next.
        if (((ConsentManager) owner).getSettings().isEnabled(null, FeatureFlags.RETRY_TRIGGERS)) {
            ((ConsentManager) owner).getPendingTriggers().add(((TriggerEntry) value));
            // Backoff doubles after each scheduled retry: 1, 2, 4 … 64 seconds. Scheduling at 64
            // leaves 128, so the next failure resets the delay to 1 and only logs, without
            // scheduling.
            if (consentManager.retryDelay > 64) {
                consentManager.retryDelay = 1;
                ((ConsentManager) owner)
                        .getLog().warning.recordPair(EventLog.safe(
                                        ((ConsentManager) owner)
                                                .getAppInfo().getAppId()),
                                "registerTriggerAsync failed. May try later. App ID, throwable",
                                EventLog.safe(error.toString()));
                return;
            }
            EventLog log = consentManager.getLog();
            String appId = ((ConsentManager) owner).getAppInfo().getAppId();
            String delayText = String.valueOf(((ConsentManager) owner).retryDelay);
            String errorText = error.toString();
            log.warning.recordTriple(EventLog.safe(appId), "registerTriggerAsync failed. App ID, delay in seconds, throwable", EventLog.safe(delayText), EventLog.safe(errorText));
            int delaySeconds = consentManager.retryDelay;
            // The retry task is created once and reused for later schedules.
            if (consentManager.retryTask == null) {
                consentManager.retryTask = new ShowLayerClickListener(consentManager, (AppComponent) consentManager.component, 0);
            }
            // The delay is kept in seconds and multiplied by 1000 for schedule; e.g. a delay of 8
            // schedules 8000.
            consentManager.retryTask.schedule(delaySeconds * 1000);
            ((ConsentManager) owner).retryDelay <<= 1;
            return;
        }
        ((ConsentManager)owner).resetTriggerState();



        ((ConsentManager) owner)
                .getLog()
                .error
                .record(error, "registerTriggerAsync failed with throwable");
    }

    /**
     * Review role. With no service client, returns a failed task with status -1; its message
     * carries the mapped ReviewErrors text when an entry for -1 exists, else an empty detail.
     */
    public Task requestInAppReview() {
        ReviewClient client = (ReviewClient) value;
        ReviewClient.logger.info("requestInAppReview (%s)", client.packageName);
        if (client.serviceClient == null) {
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", TagLogger.format(ReviewClient.logger.tag,
                        "Play Store app is either not installed or not the official version", args));
            }
            HashMap messages = ReviewErrors.messages;
            Integer errorCode = -1;
            String errorDetails = !messages.containsKey(errorCode) ? ""
                    : (String) messages.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrors.anchors.get(errorCode) + ")";
            return Tasks.forException(new StatusException(new Status(-1,
                    String.format(Locale.getDefault(), "Review Error(%d): %s", -1,
                            errorDetails))));
        }

        // The same source is passed twice to requestTask and is the one returned, so whichever
        // side completes it finishes the caller's task.
        TaskCompletionSource taskCompletionSource =
                new TaskCompletionSource<Object>();
        ServiceClient serviceClient = client.serviceClient;
        ServiceTask requestTask = new ServiceTask(client, taskCompletionSource, taskCompletionSource, 2);
        synchronized (serviceClient.lock) {
            // The source is registered in pendingSources and given a CompletionListener under the
            // client's lock, before any work is posted.
            serviceClient.pendingSources.add(taskCompletionSource);
            taskCompletionSource.getTask()
                    .addOnCompleteListener(new CompletionListener(serviceClient,
                            taskCompletionSource));
        }
        synchronized (serviceClient.lock) {
            // getAndIncrement counts requests; a count already above zero only adds a debug log,
            // and the request is still posted below.
            if (serviceClient.connectionCount.getAndIncrement() > 0) {
                TagLogger logger = serviceClient.logger;
                Object[] args = new Object[0];
                logger.getClass();
                if (Log.isLoggable("PlayCore", 3)) {
                    Log.d("PlayCore", TagLogger.format(logger.tag,
                            "Already connected to the service.", args));
                }
            }
        }
        // The request runs on the service client's handler thread, wrapped in a kind-0 ServiceTask
        // with the same source.
        serviceClient.getHandler().post(new ServiceTask(serviceClient, taskCompletionSource, requestTask, 0));
        return taskCompletionSource.getTask();
    }

    /**
     * Assigns node into the Scope held in value under the owner string and returns that same
     * Scope.
     */
    @Override
    public Scope g(com.google.android.gms.internal.measurement.n_2 node) {
        ((Scope) value).assign((String) owner, node);
        return (Scope) value;
    }

    /**
     * A null event is ignored. Otherwise the record combines the stored X0_2 info and the event,
     * and any Throwable from building or logging is caught and reported under "BillingLogger".
     */
    public void logPurchaseEvent(K0_2 event) {
        if (event == null) {
            return;
        }
        try {
            L_2 builder = c1_2.q();
            X0_2 info = (X0_2) value;
            builder.c();
            c1_2.n((c1_2) builder.c, info);
            builder.c();
            c1_2.o((c1_2) builder.c, event);
            ((BillingLogSink) owner).log((c1_2) builder.a());
        } catch (Throwable throwable) {
            com.google.android.gms.internal.play_billing.s_2.f("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Same flow as logPurchaseEvent, but the record carries a response set through c1_2.p instead
     * of an event.
     */
    public void logPurchaseResponse(N0_2 response) {
        if (response == null) {
            return;
        }
        try {
            L_2 builder = c1_2.q();
            X0_2 info = (X0_2) value;
            builder.c();
            c1_2.n((c1_2) builder.c, info);
            builder.c();
            c1_2.p((c1_2) builder.c, response);
            ((BillingLogSink) owner).log((c1_2) builder.a());
        } catch (Throwable throwable) {
            com.google.android.gms.internal.play_billing.s_2.f("BillingLogger", "Unable to log.", throwable);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {

        // The ViewPager applies the insets first; if that consumes them, children get nothing.
        final WindowInsetsCompat arrayClearInsets = ViewCompat.onApplyWindowInsets(view, insets);
        if (arrayClearInsets.isConsumed()) {
            return arrayClearInsets;
        }

        // The Rect starts at the parent's insets, so a ViewPager with no children returns them
        // unchanged.
        final Rect rect = (Rect) value;
        rect.left = arrayClearInsets.getSystemWindowInsetLeft();
        rect.top = arrayClearInsets.getSystemWindowInsetTop();
        rect.right = arrayClearInsets.getSystemWindowInsetRight();
        rect.bottom = arrayClearInsets.getSystemWindowInsetBottom();
        int childCount = ((ViewPager) owner).getChildCount();
        // Each child receives the same full insets, and per side the smallest value any child
        // returns is kept; e.g. top 48 with children returning 48 and 0 gives top 0.
        for (int index = 0; index < childCount; index++) {
            final WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(((ViewPager) owner).getChildAt(index), arrayClearInsets);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(),
                    rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(),
                    rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(),
                    rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(),
                    rect.bottom);
        }
        return arrayClearInsets.replaceSystemWindowInsets(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom);
    }


    /**
     * 16: a tool of the filter dialog (owner) was tapped; value is the tool list, in the order of
     * the dialog's adjusters. The tool's filter is applied and its slider panel, named by the tool's
     * label, shown in place of the tool bar until its Done button brings the list back
     * (EventDispatcher2.onFilterSelected).
     */
    @Override
    public void onClick(View view, int position) {
        final app.editor.FilterDialog dialog = (app.editor.FilterDialog) owner;
        // Out-of-range positions are ignored. The tool list in value must be at least as long as
        // the adjuster list, or its get call below throws.
        if (position < 0 || position >= dialog.adjusters.size()) {
            return;
        }
        final app.adjust.FilterAdjuster adjuster = (app.adjust.FilterAdjuster) dialog.adjusters.get(position);
        dialog.applyFilter(adjuster);
        dialog.adjustPanel = new app.adjust.AdjustPanel(adjuster, ((menu.LabelItem) ((java.util.List) value).get(position)).label,
                () -> dialog.applyFilter(adjuster), () -> dialog.eventDispatcher.onFilterSelected(adjuster));
        dialog.getChildFragmentManager().beginTransaction()
                .replace(com.privotra.photoeditor.remover.R.id.fragmentContainer, dialog.adjustPanel)
                .commit();
        dialog.controlLayout.setVisibility(View.GONE);
    }

    /**
     * Map-collector role: owner computes each element's key and value its stored value. A repeated
     * key overwrites the earlier entry.
     */
    @Override
    public void accept(Object accumulator, Object element) {

        final Map<Object, Object> sortedMap = (Map<Object, Object>) accumulator;
        sortedMap.put(((Function) owner).apply(element), ((Function) value).apply(element));
    }

    /**
     * Continuation role: the previous result must be a Boolean. The next step runs as a kind-7
     * TaskStep on the FetchHandler's executor, whose task is returned.
     */
    @Override
    public Task then(Object object) {

        final Boolean flag = (Boolean) object;
        return ((FetchHandler) owner).executor.submit(new TaskStep(this, flag, 7));
    }

    /**
     * Instantiates the Class stored in value without running any constructor. Any exception is
     * rethrown as a RuntimeException naming that class.
     */
    @Override
    public Object construct() {
        try {
            Class targetClass = (Class) value;
            return UnsafeAllocator.INSTANCE.newInstance(targetClass);
        } catch (Exception exception) {
            throw new RuntimeException("Unable to create instance of " + value + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", exception);
        }
    }

    @Override
    public String toString() {
        // The collector role prints the owner's simple class name and the entries, e.g. Foo{a=1,
        // b=2}, or Foo{} when empty. Every other role uses Object's default.
        switch (type) {
            case 10: {
                StringBuilder builder = new StringBuilder(100);
                builder.append(owner.getClass().getSimpleName());
                builder.append('{');
                int size = ((List) value).size();
                for (int index = 0; index < size; index++) {
                    builder.append(((List) value).get(index));
                    if (index < size - 1) {
                        builder.append(", ");
                    }
                }
                builder.append('}');
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }
}
