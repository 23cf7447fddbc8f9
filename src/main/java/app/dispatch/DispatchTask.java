/*
 * Runs one of twenty-nine numbered deferred actions, or a default one, chosen in run() by the
 * integer kind, so one Runnable type can be posted to handlers, executors or threads for UI
 * updates, fragment transitions, ad preference loading, consent actions, measurement storage and
 * report retries. Each constructor fills the three untyped slots primary, secondary and tertiary,
 * and each branch casts them back to the types it expects. Whoever builds a task must therefore
 * pair the kind with matching objects, or the run fails with a ClassCastException. Kind 2 chains
 * into kind 1: it computes a value on the running thread and posts a new task that hands the value
 * to a consumer on the handler's thread.
 */
package app.dispatch;

import G2.r_2;
import G2.SimpleTypeFactory;

import N2.BaseDialogFragment;
import N2.o_2;

import R0.q_2;
import R0.w_2;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.datastore.preferences.protobuf.v0_2;

import com.google.android.gms.common.api.internal.D_2;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.e9;
import com.google.android.gms.internal.ads.ef;
import com.google.android.gms.internal.ads.ho;
import com.google.android.gms.internal.ads.lo;
import com.google.android.gms.internal.ads.qb;
import com.google.android.gms.internal.ads.v6_2;
import com.google.android.gms.internal.ads.yg;
import com.google.android.gms.internal.ads.yq;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.P0_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.play_billing.J_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;

import d0.p_2;

import d3.C_2;
import d3.ToggleState;
import d3.e0_2;

import app.core.ConditionalProperty;
import app.core.SaveClickListener;
import app.core.G_2;
import app.core.I_2;
import app.core.TabHost;
import app.core.CroppedBitmapTask;
import app.core.GradientHolder;
import app.core.W_2;
import app.core.JobCallback;
import app.core.EventQueue;
import app.core.AppComponent;
import app.core.i0_2;
import app.core.i_2;
import app.core.l1_2;
import app.core.o1_2;
import app.core.p0_2;
import app.core.q1_2;
import app.core.r1_2;
import app.core.s0_2;
import app.core.s_2;
import app.core.t1_2;
import app.core.t_2;

import i0.d0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import U2.BitmapScaler;

import V1.Logger;

import v2.ProcessTask;

import w2.PanelSwitchDialog;

import z2.EditorFragment;
import z2.H_2;

/** Runnable that performs one of several deferred actions, selected by {@link #kind}. */
public final class DispatchTask implements Runnable {
    /**
     * Slot meanings depend entirely on kind; nothing checks them at construction, so a wrong
     * pairing shows up only when run() casts the slot.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    // selects the action performed by run()
    public int kind;

    /**
     * Builds a kind 11 task: the reporter receives its base parameters plus the action name and
     * the extra key/value pairs when the task runs.
     */
    public DispatchTask(lo reporter, String action, Pair[] params) {
        this.kind = 11;
        this.primary = reporter;
        this.secondary = action;
        this.tertiary = params;
    }

    /**
     * Takes tertiary first, then primary and secondary. callAndPost relies on this order: new
     * DispatchTask(this, consumer, result, 1) stores the consumer in primary and the result in
     * secondary, which is exactly what deliverResult reads.
     */
    public DispatchTask(Object tertiary, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The trailing int is never read; it only gives this overload a signature distinct from the
     * four-argument one, so the slots can be passed in their natural order.
     */
    public DispatchTask(Object primary, Object secondary, Object tertiary, int kind, int ignored) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Delegates to the tertiary-first constructor, so the queue ends up in tertiary, the report in
     * primary and the completion source in secondary, matching what case 28 reads.
     */
    public DispatchTask(k4.c_2 queue, f4.a_2 report, TaskCompletionSource taskCompletionSource) {
        this(queue, report, taskCompletionSource, 28);
    }

    /**
     * Kind 7 task that loads the preference manager's fields from stored preferences on whichever
     * thread runs it.
     */
    public DispatchTask(H_2 preferenceManager, Context context) {
        this.kind = 7;
        this.primary = preferenceManager;
        this.secondary = context;
        this.tertiary = "admob";
    }

    /**
     * The processor is checked for null here, so a missing processor fails when the task is built
     * rather than later on the worker thread that runs it.
     */
    public DispatchTask(q_2 processor, w_2 workToken, h.c_2 extras) {
        this.kind = 5;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(processor, "processor");
        this.primary = processor;
        this.secondary = workToken;
        this.tertiary = extras;
    }

    /**
     * Kind 0: applies the typeface in secondary to the object held in the wrapper's field c; if
     * that field is null the typeface is dropped silently.
     */
    private void applyTypeface() {
        b4.GestureWrapper wrapper = (b4.GestureWrapper) this.primary;
        J_2 target = (J_2) wrapper.c;
        if (target != null) {
            target.k((Typeface) this.secondary);
        }
    }

    /**
     * Kind 2: runs the callable on the current thread, then posts a kind 1 task to the handler in
     * tertiary, so the consumer in secondary receives the value on the handler's thread.
     */
    private void callAndPost() {
        Object result = null;
        try {
            // Any exception from the callable is swallowed and result stays null, so on failure
            // the consumer is still called, with null.
            result = ((Callable) this.primary).call();
        } catch (Exception unused) {
        }
        ((Handler) this.tertiary).post(new DispatchTask(this, (androidx.core.util.Consumer) this.secondary, result, 1));
    }

    /**
     * Kind 1: the second half of callAndPost, handing the computed value to the consumer.
     */
    private void deliverResult() {
        ((androidx.core.util.Consumer) this.primary).accept(this.secondary);
    }

    /**
     * Kind 3: the contains check makes the action happen at most once per operation; the first run
     * removes it from the pending list, and any later run for the same operation finds it gone and
     * does nothing.
     */
    private void applyPendingOperation() {
        if (((List) this.primary).contains((d0_2) this.secondary)) {
            ((List) this.primary).remove((d0_2) this.secondary);
            // The operation is re-read from secondary after removal and its fragment's view is
            // passed with the operation's field a to the helper.
            i0.j_2 controller = (i0.j_2) this.tertiary;
            d0_2 operation = (d0_2) this.secondary;
            controller.getClass();
            View view = operation.c.getView();
            yq.a(operation.a, view);
        }
    }

    /**
     * Kind 4: signals completion through c(), then logs only when verbose logging (level 2) is
     * enabled for the FragmentManager tag, so the string is not built otherwise.
     */
    private void completeTransition() {
        ((i0.i_2) this.primary).c();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Transition for operation " + ((d0_2) this.secondary) + "has completed");
        }
    }

    /**
     * Kind 5: passes the work token and extras from the constructor to the processor's h method.
     */
    private void startWork() {
        ((q_2) this.primary).h((w_2) this.secondary, (h.c_2) this.tertiary);
    }

    /**
     * Kind 6: forwards the event name and parameter map to the listener held in the source's field
     * f; when no listener is set the event is dropped.
     */
    private final void logParamEvent() {
        billing.b_2 source = (billing.b_2) this.primary;
        qb listener = (yg) source.f;
        if (listener != null) {
            listener.i((String) this.secondary, (Map) this.tertiary);
        }
    }

    /**
     * Kind 7: every field is assigned while holding manager.a, so code that reads the manager
     * under the same lock sees either the old values or the fully loaded set. Each getter passes
     * the field's current value as its default, so a key missing from storage leaves that field
     * unchanged.
     */
    private final void loadSharedPreferences() {
        H_2 manager = (H_2) this.primary;
        Context context = (Context) this.secondary;
        manager.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        try {
            synchronized (manager.a) {
                manager.f = sharedPreferences;
                manager.g = edit;
                NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                // Same pattern for each key below: the stored value wins, otherwise the field
                // keeps whatever it held before loading.
                manager.h = manager.f.getBoolean("use_https", manager.h);
                manager.u = manager.f.getBoolean("content_url_opted_out", manager.u);
                manager.i = manager.f.getString("content_url_hashes", manager.i);
                manager.k = manager.f.getBoolean("gad_idless", manager.k);
                manager.v = manager.f.getBoolean("content_vertical_opted_out", manager.v);
                manager.j = manager.f.getString("content_vertical_hashes", manager.j);
                manager.r = manager.f.getInt("version_code", manager.r);
                // When both conditions hold, stored app settings are ignored and replaced by an
                // empty settings string with timestamp 0; otherwise the stored JSON and its last
                // update time are used, defaulting to the current settings object's values.
                if (((Boolean) e9.f.l()).booleanValue() && w2.s_2.d.c.j) {
                    manager.n = new ef("", 0L);
                } else {
                    manager.n = new ef(manager.f.getString("app_settings_json", manager.n.e), manager.f.getLong("app_settings_last_update_ms", manager.n.f));
                }
                manager.o = manager.f.getLong("app_last_background_time_ms", manager.o);
                manager.q = manager.f.getInt("request_in_session_count", manager.q);
                manager.p = manager.f.getLong("first_ad_req_time_ms", manager.p);
                manager.s = manager.f.getStringSet("never_pool_slots", manager.s);
                manager.w = manager.f.getString("display_cutout", manager.w);
                manager.B = manager.f.getInt("app_measurement_npa", manager.B);
                manager.C = manager.f.getInt("sd_app_measure_npa", manager.C);
                manager.D = manager.f.getLong("sd_app_measure_npa_ts", manager.D);
                manager.x = manager.f.getString("inspector_info", manager.x);
                manager.y = manager.f.getBoolean("linked_device", manager.y);
                manager.z = manager.f.getString("linked_ad_unit", manager.z);
                manager.A = manager.f.getString("inspector_ui_storage", manager.A);
                manager.l = manager.f.getString("IABTCF_TCString", manager.l);
                manager.m = manager.f.getInt("gad_has_consent_for_cookies", manager.m);
                // The default "{}" makes a missing key yield an empty object; malformed stored
                // JSON is logged and leaves manager.t as it was.
                try {
                    manager.t = new JSONObject(manager.f.getString("native_advanced_settings", "{}"));
                } catch (JSONException e) {
                    A2.g_2.h("Could not convert native advanced settings to json object", e);
                }
                // q() runs last, still under the lock, so it sees every loaded field.
                manager.q();
            }
        } catch (Throwable th) {
            // Any Throwable during loading is reported and swallowed, so the manager may be left
            // with only the fields assigned before the failure.
            ProcessTask.A.g.h("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", th);
            EditorFragment.l("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", th);
        }
    }

    /**
     * Kind 8: records elapsed milliseconds on the monotonic clock; a start of 1000 and a current
     * reading of 1450 logs 450 under the key cld_r.
     */
    private final void recordElapsedTime() {
        ho logger = (ho) this.secondary;
        Long startTime = (Long) this.tertiary;
        androidx.recyclerview.widget.c_2.j(logger, "cld_r", SystemClock.elapsedRealtime() - startTime);
    }

    /**
     * Kind 9: requests are grouped by whether third-party cookies are accepted for the view.
     * Anything that is not a WebView, or a device with no cookie manager, counts as false.
     */
    private final void queueCookieRequest() {
        r_2 cache = (r_2) this.primary;
        Object view = this.secondary;
        Pair pair = (Pair) this.tertiary;
        cache.getClass();
        boolean acceptThirdPartyCookies = false;
        if (view instanceof WebView) {
            CookieManager cookieManager = PanelSwitchDialog.b();
            if (cookieManager != null) {
                acceptThirdPartyCookies = cookieManager.acceptThirdPartyCookies((WebView) view);
            }
        }
        // A cached entry for the same cookie flag is used only while its expiry time c is still in
        // the future. With c equal to now plus 5000 ms the pair is served at once; once c has
        // passed, the request falls through to the pending list.
        SimpleTypeFactory simpleTypeFactory = (SimpleTypeFactory) cache.a.get(Boolean.valueOf(acceptThirdPartyCookies));
        if (simpleTypeFactory != null) {
            ProcessTask.A.j.getClass();
            if (simpleTypeFactory.c > System.currentTimeMillis()) {
                cache.d(simpleTypeFactory, pair, true);
                return;
            }
        }
        // Pending pairs accumulate in a list per cookie flag, created on first use, and wait there
        // until some other code completes them.
        HashMap hashMap = cache.b;
        List list = (List) hashMap.get(Boolean.valueOf(acceptThirdPartyCookies));
        if (list == null) {
            list = new ArrayList();
            hashMap.put(Boolean.valueOf(acceptThirdPartyCookies), list);
        }
        list.add(pair);
    }

    /**
     * Kind 10: builds a request from the bundle after tagging it with accept_3p_cookie for the
     * loader's view b, false when there is no cookie manager, then hands the request and callback
     * to the loader's context a.
     */
    private final void sendCookieRequest() {
        G2.a_2 loader = (G2.a_2) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        I2.a_2 callback = (I2.a_2) this.tertiary;
        loader.getClass();
        CookieManager cookieManager = PanelSwitchDialog.b();
        // This mutates the caller's bundle in place before it is wrapped in the request.
        bundle.putBoolean("accept_3p_cookie", cookieManager != null ? cookieManager.acceptThirdPartyCookies(loader.b) : false);
        q2.f_2 requestBuilder = (q2.f_2) new q2.f_2().f(bundle);
        q2.g_2 request = new q2.g_2(requestBuilder);
        F4.c_2.w(loader.a, request, callback);
    }

    /**
     * Kind 12: acknowledges a received message. The id is taken from google.message_id, falling
     * back to message_id; with no usable id the task completes at once with a null result and
     * nothing is sent.
     */
    private final void reportMessageDelivery() {
        N2.a_2 message = (N2.a_2) this.secondary;
        Intent intent = message.b;
        String messageId = intent.getStringExtra("google.message_id");
        Task task;
        if (TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId)) {
            task = Tasks.forResult(null);
        } else {
            Bundle bundle = new Bundle();
            String deliveredId = message.b.getStringExtra("google.message_id");
            bundle.putString("google.message_id", deliveredId == null ? message.b.getStringExtra("message_id") : deliveredId);
            Integer productId = null;
            // The product id is copied only when the intent actually carries it, so an absent id
            // is not sent as 0.
            if (message.b.hasExtra("google.product_id")) {
                productId = message.b.getIntExtra("google.product_id", 0);
            }
            if (productId != null) {
                bundle.putInt("google.product_id", productId);
            }
            bundle.putBoolean("supports_message_handled", true);
            o_2 client = o_2.b((Context) this.primary);
            int requestId;
            // The request id is read and incremented under the client's lock, so concurrent
            // acknowledgements get distinct ids; the value before the increment is the one used.
            synchronized (client) {
                requestId = client.a++;
            }
            task = client.c(new BaseDialogFragment(requestId, 2, bundle, 0));
        }
        // Whether the message was sent or skipped, the latch in tertiary is handed to the
        // completion listener, so a thread waiting on it is released in both cases.
        CountDownLatch countDownLatch = (CountDownLatch) this.tertiary;
        task.addOnCompleteListener(N2.i_2.b, new N2.j_2(countDownLatch, 0));
    }

    /**
     * Kind 13: replays the callback up to the host's current stage c_3. Stage above 0 gives
     * onCreate with the saved bundle stored under the key in secondary, or null; 2 or more adds
     * onStart, 3 onResume, 4 onStop and 5 onDestroy. At stage 3 the callback receives onCreate,
     * onStart and onResume in that order.
     */
    private final void applyFragmentLifecycle() {
        if (((D_2) this.tertiary).c_3 > 0) {
            LifecycleCallback lifecycleCallback = (LifecycleCallback) this.primary;
            D_2 fragment = (D_2) this.tertiary;
            Bundle bundle = fragment.d;
            lifecycleCallback.onCreate(bundle != null ? bundle.getBundle((String) this.secondary) : null);
        }
        if (((D_2) this.tertiary).c_3 >= 2) {
            ((LifecycleCallback) this.primary).onStart();
        }
        if (((D_2) this.tertiary).c_3 >= 3) {
            ((LifecycleCallback) this.primary).onResume();
        }
        if (((D_2) this.tertiary).c_3 >= 4) {
            ((LifecycleCallback) this.primary).onStop();
        }
        if (((D_2) this.tertiary).c_3 >= 5) {
            ((LifecycleCallback) this.primary).onDestroy();
        }
    }

    /**
     * Kind 14: the same stage replay as kind 13 for the other host type, reading its stage from X
     * and saved state from Y.
     */
    private final void applyGmsLifecycle() {
        if (((com.google.android.gms.common.api.internal.E_2) this.tertiary).X > 0) {
            LifecycleCallback lifecycleCallback = (LifecycleCallback) this.primary;
            com.google.android.gms.common.api.internal.E_2 fragment = (com.google.android.gms.common.api.internal.E_2) this.tertiary;
            Bundle bundle = fragment.Y;
            lifecycleCallback.onCreate(bundle != null ? bundle.getBundle((String) this.secondary) : null);
        }
        if (((com.google.android.gms.common.api.internal.E_2) this.tertiary).X >= 2) {
            ((LifecycleCallback) this.primary).onStart();
        }
        if (((com.google.android.gms.common.api.internal.E_2) this.tertiary).X >= 3) {
            ((LifecycleCallback) this.primary).onResume();
        }
        if (((com.google.android.gms.common.api.internal.E_2) this.tertiary).X >= 4) {
            ((LifecycleCallback) this.primary).onStop();
        }
        if (((com.google.android.gms.common.api.internal.E_2) this.tertiary).X >= 5) {
            ((LifecycleCallback) this.primary).onDestroy();
        }
    }

    /**
     * Dispatches on kind; each case returns on its own, and any kind not listed falls to the
     * default branch.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Declared before the switch so case 23 can pass the id, or null if it was never fetched,
        // to its reply call on both the normal and the throwing path.
        String appInstanceId = null;
        com.google.android.gms.internal.measurement.w_2 engine = null;
        switch (this.kind) {
            case 0:
                applyTypeface();
                return;
            case 1:
                deliverResult();
                return;
            case 2:
                callAndPost();
                return;
            case 3:
                applyPendingOperation();
                return;
            case 4:
                completeTransition();
                return;
            case 5:
                startWork();
                return;
            case 6:
                logParamEvent();
                return;
            case 7:
                loadSharedPreferences();
                return;
            case 8:
                recordElapsedTime();
                return;
            case 9:
                queueCookieRequest();
                return;
            case 10:
                sendCookieRequest();
                return;
            // Kind 11: works on a copy of the reporter's base map, so the stored base parameters
            // are never modified. The action is added when non-empty, and each pair is added only
            // when both key and value are non-empty. This also keeps nulls away from
            // ConcurrentHashMap, which rejects them. A later pair with the same key overwrites an
            // earlier one.
            case 11: {
                lo reporter = (lo) this.primary;
                String action = (String) this.secondary;
                Pair[] pairArr = (Pair[]) this.tertiary;
                reporter.getClass();
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap(reporter.a);
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    concurrentHashMap.put("action", action);
                }
                // With action "click" and pairs (id, 7) and (x, empty), the map sent gains
                // action=click and id=7 while x is skipped. Keys and values are cast to String, so
                // non-string pairs fail here.
                for (int i = 0; i < pairArr.length; i++) {
                    Pair pair = pairArr[i];
                    String key = (String) pair.first;
                    String value = (String) pair.second;
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        concurrentHashMap.put(key, value);
                    }
                }
                reporter.a(concurrentHashMap, false);
                return;
            }
            case 12:
                reportMessageDelivery();
                return;
            case 13:
                applyFragmentLifecycle();
                return;
            case 14:
                applyGmsLifecycle();
                return;
            // Kind 15: runs a named consent action. An empty name is logged and ignored. The name
            // is lower-cased with the default locale, and empty argument text becomes an empty
            // JSON object.
            case 15: {
                String actionName = (String) this.primary;
                if (TextUtils.isEmpty(actionName)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }
                JSONObject args = null;
                String argsJson = (String) this.secondary;
                String lowerCase = actionName.toLowerCase();
                if (TextUtils.isEmpty(argsJson)) {
                    args = new JSONObject();
                } else {
                    // Arguments that fail to parse abandon the action after logging, so no handler
                    // sees it.
                    try {
                        args = new JSONObject(argsJson);
                    } catch (JSONException unused) {
                        Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: failed to parse args: " + argsJson);
                        return;
                    }
                }
                C_2[] handlers = (C_2[]) this.tertiary;
                int length = handlers.length;
                Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: " + args.toString());
                // Handlers are tried in order. Each runs on its own executor while this thread
                // blocks on the result, and the first one that returns true ends the search. A
                // handler that throws or is interrupted is logged and the next one is tried; if
                // none returns true the action simply ends.
                for (int i2 = 0; i2 < length; i2++) {
                    C_2 handler = handlers[i2];
                    FutureTask futureTask = new FutureTask(new billing.PurchaseTask(handler, lowerCase, args));
                    handler.i().execute(futureTask);
                    try {
                        if (((Boolean) futureTask.get()).booleanValue()) {
                            return;
                        }
                    } catch (ExecutionException e) {
                        Log.d("UserMessagingPlatform", c.h_2.k("Failed to run Action[", lowerCase, "]: "), e.getCause());
                    } catch (InterruptedException e2) {
                        Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + lowerCase + "]: ", e2);
                    }
                }
                return;
            }
            // Kind 16: posts the success listener to the handler b, so it runs on that handler's
            // thread. When privacy options are required, or their status is unknown (anything
            // other than NOT_REQUIRED), e.b() is also called.
            case 16: {
                ToggleState toggleState = (ToggleState) this.primary;
                ConsentInformation.OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener = (ConsentInformation.OnConsentInfoUpdateSuccessListener) this.secondary;
                e0_2 result = (e0_2) this.tertiary;
                toggleState.getClass();
                // Fails right away with a NullPointerException if no listener was supplied, before
                // anything is posted.
                Objects.requireNonNull(onConsentInfoUpdateSuccessListener);
                toggleState.b.post(new c.k_2(onConsentInfoUpdateSuccessListener, 29));
                if (result.b != ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
                    toggleState.e.b();
                    return;
                }
                return;
            }
            // Kind 17: asks the referrer service for data about the package over binder
            // transaction code 1. A null reply bundle, a failed call or an uninitialised service
            // is only logged. Whichever of these paths runs, the branch ends by throwing
            // IllegalStateException.
            case 17: {
                CroppedBitmapTask croppedBitmapTask = (CroppedBitmapTask) this.tertiary;
                GradientHolder gradientHolder = croppedBitmapTask.c;
                String packageName = croppedBitmapTask.b;
                com.google.android.gms.internal.measurement.J_2 referrerService = (com.google.android.gms.internal.measurement.J_2) this.primary;
                AppComponent appComponent = gradientHolder.a;
                EventQueue eventQueue = appComponent.l;
                AppComponent.e(eventQueue);
                eventQueue.s();
                G_2 logger = appComponent.k;
                if (referrerService != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", packageName);
                    try {
                        v6_2 binder = (L_2) referrerService;
                        Parcel request = binder.K();
                        com.google.android.gms.internal.measurement.G_2.c(request, bundle);
                        Parcel reply = binder.P1(1, request);
                        Bundle response = (Bundle) com.google.android.gms.internal.measurement.G_2.a(reply, Bundle.CREATOR);
                        // The reply parcel is recycled only after the bundle has been read out of
                        // it.
                        reply.recycle();
                        if (response == null) {
                            AppComponent.e(logger);
                            logger.i.d("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e3) {
                        AppComponent.e(logger);
                        logger.i.a(e3.getMessage(), "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    AppComponent.e(logger);
                    logger.l_3.d("Attempting to use Install Referrer Service while it is not initialized");
                }
                EventQueue eventQueue3 = croppedBitmapTask.c.a.l;
                AppComponent.e(eventQueue3);
                eventQueue3.s();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Kind 18: stores the default event parameters for an app. The caller's bundle is
            // copied, so removals during validation do not touch it.
            case 18: {
                i0_2 service = (i0_2) this.primary;
                String appId = (String) this.secondary;
                Bundle params = (Bundle) this.tertiary;
                i_2 store = service.b.d;
                l1_2.r(store);
                store.s();
                store.w();
                AppComponent component = (AppComponent) store.c_3;
                Logger.n(appId);
                Logger.n("dep");
                TextUtils.isEmpty("");
                s_2 eventParams;
                if (params != null && !params.isEmpty()) {
                    Bundle copy = new Bundle(params);
                    // Removing through the key set's iterator deletes the entry from the copied
                    // bundle while iterating, without a concurrent modification error. Entries
                    // with null names, or whose values l0 turns into null, are logged and dropped;
                    // the rest are written back through U.
                    Iterator<String> iterator = copy.keySet().iterator();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        if (name == null) {
                            G_2 logger = component.k;
                            AppComponent.e(logger);
                            logger.i.d("Param name can't be null");
                            iterator.remove();
                            continue;
                        }
                        r1_2 utils = component.n;
                        AppComponent.d(utils);
                        Object value = utils.l0(copy.get(name), name);
                        if (value == null) {
                            G_2 logger = component.k;
                            AppComponent.e(logger);
                            String label = component.o.f(name);
                            logger.l_3.a(label, "Param value can't be null");
                            iterator.remove();
                            continue;
                        }
                        r1_2 checkedUtils = component.n;
                        AppComponent.d(checkedUtils);
                        checkedUtils.U(name, copy, value);
                    }
                    eventParams = new s_2(copy);
                } else {
                    eventParams = new s_2(new Bundle());
                }
                o1_2 serializer = store.t();
                // The serialized record uses timestamp 0 and carries one parameter per key, in the
                // order the parameter iterator returns them.
                h1_2 builder = i1_2.E();
                builder.d();
                i1_2.B(0L, (i1_2) builder.c);
                v0_2 keys = new v0_2(eventParams);
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    com.google.android.gms.internal.measurement.l1_2 paramBuilder = m1_2.F();
                    paramBuilder.g(key);
                    Object value = eventParams.b.get(key);
                    Logger.s(value);
                    serializer.R(paramBuilder, value);
                    builder.f(paramBuilder);
                }
                byte[] data = ((i1_2) builder.b()).c();
                G_2 logger = store.A1();
                String appIdLabel = store.p().c(appId);
                Integer size = Integer.valueOf(data.length);
                logger.q.b(appIdLabel, "Saving default event parameters, appId, data size", size);
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", data);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // clashes on a constraint is replaced rather than duplicated. A result of -1
                    // and an SQLiteException are both logged, and neither is rethrown.
                    if (store.z().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1) {
                        store.A1().i.a(G_2.w(appId), "Failed to insert default event parameters (got -1). appId");
                        return;
                    }
                    return;
                } catch (SQLiteException e4) {
                    G_2 errorLogger = store.A1();
                    app.core.H_2 appIdValue = G_2.w(appId);
                    errorLogger.i.b(appIdValue, "Error storing default event parameters. appId", e4);
                    return;
                }
            }
            // Kind 19: W() runs first on the collector; then a property with no value goes to o
            // and one with a value goes to F, both with the app info in secondary.
            case 19:
                ((i0_2) this.tertiary).b.W();
                if (((ConditionalProperty) this.primary).property.getValue() == null) {
                    ((i0_2) this.tertiary).b.o((ConditionalProperty) this.primary, (t1_2) this.secondary);
                    return;
                } else {
                    ((i0_2) this.tertiary).b.F((ConditionalProperty) this.primary, (t1_2) this.secondary);
                    return;
                }
            // Kind 20: after W(), hands the event and the string in secondary to the collector's
            // q.
            case 20:
                ((i0_2) this.tertiary).b.W();
                ((i0_2) this.tertiary).b.q((t_2) this.primary, (String) this.secondary);
                return;
            // Kind 21: a _cmp event whose _cis source is the referrer broadcast or referrer API is
            // logged as filtered and renamed _cmpx, keeping its parameters, its d field and its
            // time f.
            case 21: {
                i0_2 service = (i0_2) this.tertiary;
                t_2 event = (t_2) this.primary;
                service.getClass();
                if ("_cmp".equals(event.b)) {
                    s_2 eventParams = event.c;
                    if (eventParams != null) {
                        BaseBundle extras = eventParams.b;
                        if (extras.size() != 0) {
                            String source = extras.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                G_2 logger = service.b.A1();
                                String description = event.toString();
                                logger.o.a(description, "Event has been filtered ");
                                event = new t_2("_cmpx", event.c, event.d, event.f);
                            }
                        }
                    }
                }
                String eventName = event.b;
                t1_2 appInfo = (t1_2) this.secondary;
                l1_2 collector = service.b;
                W_2 configStore = collector.b;
                o1_2 serializer = collector.i;
                l1_2.r(configStore);
                // The event engine is consulted only when the app id is non-empty and a stored
                // config for it exists with r() not 0; otherwise the event goes straight to D3 at
                // the end of the branch.
                String appId = appInfo.b;
                if (!TextUtils.isEmpty(appId)) {
                    P0_2 config = (P0_2) configStore.k.getOrDefault(appId, null);
                    if (config != null && config.r() != 0) {
                        I_2 eesLog = collector.A1().q;
                        eesLog.a(appId, "EES config found for");
                        W_2 engineStore = collector.b;
                        l1_2.r(engineStore);
                        if (!TextUtils.isEmpty(appId)) {
                            engine = (com.google.android.gms.internal.measurement.w_2) engineStore.m.b(appId);
                        }
                        // A config with no loaded engine is logged, and the unmodified event is
                        // sent.
                        if (engine == null) {
                            collector.A1().q.a(appId, "EES not loaded for");
                            service.D3(event, appInfo);
                            return;
                        }
                        boolean applied = false;
                        try {
                            l1_2.r(serializer);
                            HashMap eventData = o1_2.L(event.c.g(), true);
                            // The event name is mapped through the two lookup tables in s0_2; when
                            // there is no mapping the original name is used.
                            String mappedName = BitmapScaler.g0(eventName, s0_2.g, s0_2.e);
                            String engineEventName = mappedName == null ? eventName : mappedName;
                            applied = engine.b(new com.google.android.gms.internal.measurement.c_2(engineEventName, event.f, eventData));
                        } catch (K_2 unused3) {
                            collector.A1().i.b(appInfo.c, "EES error. appId, eventName", eventName);
                        }
                        if (!applied) {
                            collector.A1().q.a(eventName, "EES was not applied to event");
                            service.D3(event, appInfo);
                            return;
                        }
                        // State d holds the event after the engine ran and c the event before. If
                        // they differ, the edited version is sent instead of the original;
                        // otherwise the original goes out.
                        d3.d0_2 state = engine.c;
                        if (!((com.google.android.gms.internal.measurement.c_2) state.d).equals((com.google.android.gms.internal.measurement.c_2) state.c)) {
                            collector.A1().q.a(eventName, "EES edited event");
                            l1_2.r(serializer);
                            service.D3(o1_2.G((com.google.android.gms.internal.measurement.c_2) state.d), appInfo);
                        } else {
                            service.D3(event, appInfo);
                        }
                        // Events the engine created are sent after the main event, each with the
                        // same app info.
                        if (!((List) engine.c.f).isEmpty()) {
                            for (com.google.android.gms.internal.measurement.c_2 created : (List<com.google.android.gms.internal.measurement.c_2>) state.f) {
                                G_2 logger = collector.A1();
                                logger.q.a(created.a, "EES logging created event");
                                l1_2.r(serializer);
                                service.D3(o1_2.G(created), appInfo);
                            }
                        }
                        return;
                    }
                }
                service.D3(event, appInfo);
                return;
            }
            // Kind 22: after W(), an object whose i() is null is passed to v by its field c, and
            // otherwise to s as a whole.
            case 22:
                ((i0_2) this.tertiary).b.W();
                if (((q1_2) this.primary).i() == null) {
                    ((i0_2) this.tertiary).b.v(((q1_2) this.primary).c, (t1_2) this.secondary);
                    return;
                } else {
                    ((i0_2) this.tertiary).b.s((q1_2) this.primary, (t1_2) this.secondary);
                    return;
                }
            // Kind 23: fetches the app instance id only when analytics storage consent is granted;
            // with consent denied, the stored id is cleared in both places and the reply carries
            // null.
            case 23:
                try {
                    try {
                        if (((TabHost) this.tertiary).q().E().i(p0_2.ANALYTICS_STORAGE)) {
                            SaveClickListener measurementService = ((TabHost) this.tertiary).g;
                            if (measurementService == null) {
                                ((TabHost) this.tertiary).A1().i.d("Failed to get app instance id");
                            } else {
                                Logger.s((t1_2) this.primary);
                                appInstanceId = measurementService.i0((t1_2) this.primary);
                                // A non-null id is stored in both places before N() runs; a null
                                // id leaves the stored values untouched.
                                if (appInstanceId != null) {
                                    ((TabHost) this.tertiary).v().Z(appInstanceId);
                                    ((TabHost) this.tertiary).q().k.d(appInstanceId);
                                }
                                ((TabHost) this.tertiary).N();
                            }
                        } else {
                            ((TabHost) this.tertiary).A1().n.d("Analytics storage consent denied; will not get app instance id");
                            ((TabHost) this.tertiary).v().Z(null);
                            ((TabHost) this.tertiary).q().k.d(null);
                        }
                    } catch (RemoteException e5) {
                        ((TabHost) this.tertiary).A1().i.a(e5, "Failed to get app instance id");
                    }
                } catch (Throwable th) {
                    ((TabHost) this.tertiary).r().V(appInstanceId, (com.google.android.gms.internal.measurement.W_2) this.secondary);
                    // The reply through V is sent even when an unexpected Throwable escapes, and
                    // that error is then rethrown, so the waiting receiver always gets an answer:
                    // the fetched id or null.
                    throw th;
                }
                ((TabHost) this.tertiary).r().V(appInstanceId, (com.google.android.gms.internal.measurement.W_2) this.secondary);
                return;
            // Kind 24: the blocking form of kind 23. The result goes into the AtomicReference, and
            // the finally block calls notify while holding its monitor. A thread waiting on that
            // reference is woken on success, on consent denial, on a RemoteException, and also on
            // the early return when no service is bound, leaving the reference's value as it was.
            case 24:
                synchronized (((AtomicReference) this.primary)) {
                    try {
                        if (((TabHost) this.tertiary).q().E().i(p0_2.ANALYTICS_STORAGE)) {
                            SaveClickListener measurementService = ((TabHost) this.tertiary).g;
                            if (measurementService == null) {
                                ((TabHost) this.tertiary).A1().i.d("Failed to get app instance id");
                                return;
                            }
                            Logger.s((t1_2) this.secondary);
                            ((AtomicReference) this.primary).set(measurementService.i0((t1_2) this.secondary));
                            String instanceId = (String) ((AtomicReference) this.primary).get();
                            if (instanceId != null) {
                                ((TabHost) this.tertiary).v().Z(instanceId);
                                ((TabHost) this.tertiary).q().k.d(instanceId);
                            }
                            ((TabHost) this.tertiary).N();
                        } else {
                            ((TabHost) this.tertiary).A1().n.d("Analytics storage consent denied; will not get app instance id");
                            ((TabHost) this.tertiary).v().Z(null);
                            ((TabHost) this.tertiary).q().k.d(null);
                            ((AtomicReference) this.primary).set(null);
                        }
                    } catch (RemoteException e6) {
                        ((TabHost) this.tertiary).A1().i.a(e6, "Failed to get app instance id");
                    } finally {
                        ((AtomicReference) this.primary).notify();
                    }
                }
                return;
            // Kind 25: sends the default event parameter bundle and app info to the bound service;
            // with no service bound, the bundle is dropped after logging.
            case 25: {
                SaveClickListener measurementService = ((TabHost) this.tertiary).g;
                if (measurementService == null) {
                    ((TabHost) this.tertiary).A1().i.d("Failed to send default event parameters to service");
                    return;
                }
                try {
                    // keeps the RemoteException handler reachable for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    Logger.s((t1_2) this.primary);
                    measurementService.D_4((Bundle) this.secondary, (t1_2) this.primary);
                    return;
                } catch (RemoteException e7) {
                    ((TabHost) this.tertiary).A1().i.a(e7, "Failed to send default event parameters to service");
                    return;
                }
            }
            // Kind 26: logs that the last upload request was processed, then passes the job
            // parameters to startJob on the callback held in the handler's field c.
            case 26: {
                p_2 jobHandler = (p_2) this.primary;
                G_2 logger = (G_2) this.secondary;
                JobParameters jobParameters = (JobParameters) this.tertiary;
                jobHandler.getClass();
                logger.q.d("AppMeasurementJobService processed last upload request.");
                ((JobCallback) jobHandler.c).startJob(jobParameters);
                return;
            }
            case 27:
                if (((View) this.secondary) != null) {
                    ((o3.b_2) this.tertiary).getClass();
                    return;
                }
                return;
            // Kind 28: sends the report through b, resets the counter held in i.d to 0, then
            // sleeps this thread before returning, so the next task on this thread waits.
            case 28: {
                f4.a_2 report = (f4.a_2) this.primary;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondary;
                ((k4.c_2) this.tertiary).b(report, taskCompletionSource);
                ((AtomicInteger) ((k4.c_2) this.tertiary).i.d).set(0);
                k4.c_2 queue = (k4.c_2) this.tertiary;
                // Delay = min(3600000, (60000 / a) * b^attempts) ms. With a = 10, b = 2 and 3
                // attempts that is 6000 * 8 = 48000 ms, logged as 48.00 s; large attempt counts
                // stop at the one-hour cap.
                double d = 60000.0d / queue.a;
                double attempts = queue.a();
                double min = Math.min(3600000.0d, Math.pow(queue.b, attempts) * d);
                Object[] objArr = new Object[1];
                objArr[0] = Double.valueOf(min / 1000.0d);
                String message = "Delay for: " + String.format(Locale.US, "%.2f", objArr) + " s for report: " + report.b;
                // The message is logged at debug level (3) only when that level is enabled for the
                // tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    Thread.sleep((long) min);
                    return;
                } catch (InterruptedException unused7) {
                    return;
                }
            }
            // Runs the callable in secondary and completes the completion source in primary with
            // its value; any exception it throws becomes the source's exception instead.
            default:
                try {
                    ((com.huawei.hmf.tasks.TaskCompletionSource) this.primary).setResult(((Callable) this.secondary).call());
                    return;
                } catch (Exception e8) {
                    ((com.huawei.hmf.tasks.TaskCompletionSource) this.primary).setException(e8);
                    return;
                }
        }
    }
}
