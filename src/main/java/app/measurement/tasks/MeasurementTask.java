/*
 * Packs many unrelated small jobs into one Runnable. Each constructor stores an integer type code,
 * a target object and a data object, and run() switches on the code, casts the two objects to the
 * types that job needs and does the work. The jobs include loading or creating an app set ID with
 * an expiry, the measurement startup sequence (building components, consent defaults, app id
 * change handling, upload setup), consent and trigger updates, scheduler callbacks, delivery to
 * task listeners, reactive stream signals, camera and GL preview setup, and, for any unlisted
 * code, a loop that drains a task queue. The caller must pair each type code with objects of the
 * matching classes, or the casts in run() throw ClassCastException.
 */
package app.measurement.tasks;

import app.editor.core.ActionDispatcher;

import app.results.ResultHolder;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.internal.ads.eL;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.common.AdHelper;
import app.common.BitmapBlurUtil;
import app.common.ExecutorHolder;
import app.common.ReferenceHolder;
import app.common.TaskScheduler;
import android.webkit.WebView;

import app.callbacks.CallbackUtil;

import app.reactive.EventSubscriber;
import app.reactive.EventFlowable;
import app.reactive.EventObserver;
import app.reactive.SignalWrapper;
import app.reactive.EventProcessor;

import app.core.SettingsListener;
import app.core.ScreenService;
import app.core.DeviceStore;
import app.core.SettingsStore;
import app.core.DiagnosticLogger;
import app.core.TriggerComponent;
import app.core.LogWriter;
import app.core.ConsentRecord;
import app.core.Scheduler;
import app.core.ConsentTask;
import app.core.ConfigComponent;
import app.core.PreferenceStore;
import app.core.ClientComponent;
import app.core.ConnectionHolder;
import app.core.AlarmComponent;
import app.core.LifecycleTracker;
import app.core.DeepLinkState;
import app.core.EventQueue;
import app.core.ConditionalProperty;
import app.core.BackgroundTask;
import app.core.TriggerRecord;
import app.core.AppComponent;
import app.core.ReceiverComponent;
import app.core.UploadHolder;
import app.core.DatabaseComponent;
import app.core.ServiceConfig;
import app.core.ClientConfig;
import app.core.MeasurementCore;
import app.core.DelayedWork;
import app.core.DmaConsent;
import app.core.SessionManager;
import app.core.ManagedService;
import app.core.ConsentStatus;
import app.core.ConsentType;
import app.core.ConsentSettings;
import app.core.ShadowSnapshotTask;
import app.core.MaskTask;
import app.core.AppRecord;
import app.core.FeatureFlags;
import app.core.ConsentManager;
import app.core.UploadComponent;
import app.core.BaseServiceComponent;
import app.core.ConfigFlag;

import app.billing.TaggedHolder;
import app.remover.Logger;
import com.google.android.gms.common.wrappers.InstantApps;
import app.tasks.ExecutorDispatcher;
import app.tasks.PendingTask;
import app.dispatch.DispatchTask;

import app.camera.CameraPreviewRenderer;

import app.objects.ToStringHelper;

import app.cancellation.CancellableItem;
import tasks.CancellableTask;

import app.shaders.BlendFilter;
import app.shaders.ShaderProgram;

import app.compat.ReceiverApi33;
import app.compat.ReceiverLegacy;

import app.receivers.EventReceiver;

import app.features.FeatureToggle;

import app.util.BitmapScaler;
import com.google.android.gms.common.util.Clock;

import app.session.SessionIdProvider;

import app.camera.CameraIntentHelper;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.dispatchers.TaskQueue;

import app.tasks.api.CancelListener;
import app.tasks.api.MLTask;
import app.tasks.api.OnCanceledListener2;

import app.events.SubscriptionEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementTask implements Runnable {
    /**
     * Chooses the branch in run() and toString(); codes 0 to 27 have their own cases, and any
     * other value falls into the default branch, which treats target as a Runnable and data as a
     * TaskQueue.
     */
    public final int type;
    /**
     * Left non-final because the default branch overwrites it with each task it polls, so this
     * same object can be re-dispatched carrying the next task to run.
     */
    public Object target;
    public final Object data;

    /**
     * Argument order is (target, type, data); the next constructor takes the same three values in
     * a different order, so callers must match the order of the overload they call.
     */
    public MeasurementTask(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    /**
     * Order here is (data, target, type): new MeasurementTask(x, y, 2) stores x as data and y as
     * target, the reverse of the first constructor's first two parameters.
     */
    public MeasurementTask(Object data, Object target, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    /**
     * Fixes the code at 14, whose branch appends the runnable to the core's pending task list and
     * then processes that list.
     */
    public MeasurementTask(MeasurementCore target, Runnable data) {
        this.type = 14;
        this.target = target;
        this.data = data;
    }

    /**
     * Backs type 2: target is the WebView and data is the script text. Whether evaluateJavascript
     * works is probed once and cached in a static Boolean shared under the BitmapBlurUtil class
     * lock; once that field is non-null, later calls skip the probe and reuse the answer.
     */
    private final void evaluateScript() {
        boolean zBooleanValue;
        WebView webViewHost = (WebView) this.target;
        String str = (String) this.data;
        synchronized (BitmapBlurUtil.class) {
            if (BitmapBlurUtil.evaluateJavascriptSupported == null) {
                try {
                    // Probe with an empty function: an IllegalStateException here marks the method
                    // as unusable, and the cached answer then routes every script through loadUrl.
                    webViewHost.evaluateJavascript("(function(){})()", null);
                    BitmapBlurUtil.evaluateJavascriptSupported = Boolean.TRUE;
                } catch (IllegalStateException unused) {
                    BitmapBlurUtil.evaluateJavascriptSupported = Boolean.FALSE;
                }
            }
            // Read while still holding the class lock, so a value set by another thread's probe is
            // seen here.
            zBooleanValue = BitmapBlurUtil.evaluateJavascriptSupported.booleanValue();
        }
        if (!zBooleanValue) {
            // Fallback path: a script "f()" is loaded as the URL "javascript:f()".
            webViewHost.loadUrl("javascript:".concat(str));
        } else {
            webViewHost.evaluateJavascript(str, null);
        }
    }

    /**
     * Backs type 4: data is the AppComponent and target the MaskTask holding the config version
     * and startup parameters. The first half builds and initializes the app's components and
     * checks their count. The second half applies consent defaults, handles an app id change, then
     * sets up collection and uploads. It must run on the event queue's thread, which both halves
     * check before doing any work.
     */
    private final void initializeApp() {
        AppComponent appComponent = (AppComponent) this.data;
        MaskTask maskTask = (MaskTask) this.target;
        EventQueue eventQueue = appComponent.eventQueue;
        AppComponent.checkInitialized(eventQueue);
        eventQueue.checkThread();
        // The session manager is initialized before it is stored on the component, so nothing
        // reads it from the app before that step has run.
        SessionManager sessionManager = new SessionManager(appComponent);
        sessionManager.initialize();
        appComponent.sessionManager = sessionManager;
        long j2 = maskTask.version;
        SettingsStore settingsStore = new SettingsStore(appComponent);
        // The new store starts with timestamp 0, no current id and the MaskTask's version, and
        // those values are set before initializeComponent runs.
        settingsStore.timestamp = 0L;
        settingsStore.currentId = null;
        settingsStore.configVersion = j2;
        settingsStore.initializeComponent();
        appComponent.settingsStore = settingsStore;
        DeviceStore deviceStore = new DeviceStore(appComponent);
        deviceStore.initializeComponent();
        appComponent.deviceStore = deviceStore;
        Scheduler scheduler = new Scheduler(appComponent);
        scheduler.initializeComponent();
        appComponent.scheduler = scheduler;
        ShadowSnapshotTask shadowSnapshotTask = appComponent.snapshotTask;
        // Each of the three component blocks below follows the same order: test the initialized
        // flag, call onInitialize, bump the shared counter, set the flag. A second call on an
        // initialized component throws before anything changes.
        if (shadowSnapshotTask.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        shadowSnapshotTask.onInitialize();
        ((AppComponent) shadowSnapshotTask.app).initializedComponents.incrementAndGet();
        shadowSnapshotTask.initialized = true;
        PreferenceStore preferenceStore = appComponent.preferenceStore;
        if (preferenceStore.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        preferenceStore.onInitialize();
        ((AppComponent) preferenceStore.app).initializedComponents.incrementAndGet();
        preferenceStore.initialized = true;
        // This is the same SettingsStore created above, because it was stored on
        // appComponent.settingsStore before this read.
        SettingsStore settingsStore2 = appComponent.settingsStore;
        if (settingsStore2.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        settingsStore2.onInitialize();
        ((AppComponent) settingsStore2.app).initializedComponents.incrementAndGet();
        settingsStore2.initialized = true;
        DiagnosticLogger diagnosticLogger = appComponent.logger;
        AppComponent.checkInitialized(diagnosticLogger);
        Long lValueOf2 = 97001L;
        LogWriter logWriter = diagnosticLogger.info;
        logWriter.log(lValueOf2, "App measurement initialized, version");
        AppComponent.checkInitialized(diagnosticLogger);
        logWriter.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String strC = settingsStore.getAppName();
        // The debug-mode hint is logged only when no custom app id is set; the app name is used
        // both in the isDebugApp test and in the suggested command.
        if (TextUtils.isEmpty(appComponent.customAppId)) {
            if (shadowSnapshotTask.isDebugApp(strC, appComponent.serviceConfig.debugApp)) {
                AppComponent.checkInitialized(diagnosticLogger);
                logWriter.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                AppComponent.checkInitialized(diagnosticLogger);
                logWriter.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(strC)));
            }
        }
        AppComponent.checkInitialized(diagnosticLogger);
        diagnosticLogger.debug.log("Debug-level message logging enabled");
        int i = appComponent.expectedComponents;
        AtomicInteger atomicInteger = appComponent.initializedComponents;
        // A mismatch is only logged, for example expected 5 but counted 4; startup continues and
        // the component is still marked initialized on the next line.
        if (i != atomicInteger.get()) {
            AppComponent.checkInitialized(diagnosticLogger);
            Integer numValueOf = Integer.valueOf(appComponent.expectedComponents);
            Integer numValueOf2 = Integer.valueOf(atomicInteger.get());
            diagnosticLogger.error.log(numValueOf, "Not all components initialized", numValueOf2);
        }
        appComponent.initialized = true;
        // The second half reads the same data and target objects again, so appComponent3 is the
        // component that was just initialized.
        AppComponent appComponent3 = (AppComponent) this.data;
        d0_2 eventPayload = ((MaskTask) this.target).parameters;
        EventQueue eventQueue2 = appComponent3.eventQueue;
        AppComponent.checkInitialized(eventQueue2);
        eventQueue2.checkThread();
        s4_2.a();
        ConfigFlag configFlag = FeatureFlags.TRIGGER_REGISTRATION;
        ServiceConfig serviceConfig = appComponent3.serviceConfig;
        // The trigger receiver is registered only when this flag is on and the snapshot task
        // reports API version 1; the same test later decides whether the background trigger thread
        // starts.
        boolean triggersEnabled = serviceConfig.isEnabled(null, configFlag);
        ShadowSnapshotTask shadowSnapshotTask2 = appComponent3.snapshotTask;
        if (triggersEnabled) {
            AppComponent.checkLoaded(shadowSnapshotTask2);
            shadowSnapshotTask2.checkThread();
            if (shadowSnapshotTask2.getApiVersion() == 1L) {
                shadowSnapshotTask2.checkThread();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                AppComponent appComponent4 = (AppComponent) shadowSnapshotTask2.app;
                EventReceiver eventReceiver = new EventReceiver(appComponent4, 9, null);
                Context contextI = shadowSnapshotTask2.getContext();
                // Android 13 (API 33) and later go through ReceiverApi33 and older releases
                // through ReceiverLegacy; both get the same receiver, filter and flag value.
                if (Build.VERSION.SDK_INT >= 33) {
                    ReceiverApi33.registerReceiver(contextI, eventReceiver, intentFilter, null, null, 2);
                } else {
                    ReceiverLegacy.registerReceiver(contextI, eventReceiver, intentFilter, null, null, 2);
                }
                shadowSnapshotTask2.getLogger().debug.log("Registered app receiver");
            }
        }
        PreferenceStore preferenceStore2 = appComponent3.preferenceStore;
        AppComponent.checkLoaded(preferenceStore2);
        // The stored consent settings are kept here because they become the consent applied when
        // neither the manifest nor the startup bundle supplies one.
        ConsentSettings consentSettingsE = preferenceStore2.getConsentSettings();
        q3_2.a();
        ConfigFlag configFlag2 = FeatureFlags.MANIFEST_CONSENT_STATUS;
        boolean statusFlag = serviceConfig.isEnabled(null, configFlag2);
        ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
        ConsentStatus consentStatus = ConsentStatus.UNINITIALIZED;
        // The component's creation time is the timestamp used for every consent write and for the
        // first-open value below.
        long j = appComponent3.creationTime;
        ConsentManager consentManager = appComponent3.consentManager;
        int source = consentSettingsE.source;
        ConsentSettings consentSettingsD;
        // With the manifest status flag on, defaults are read as tri-state ConsentStatus values;
        // otherwise as nullable Booleans. Both paths then try the same three sources in order:
        // manifest defaults, a reset when an app id exists, then the startup bundle.
        if (statusFlag) {
            ConsentStatus consentStatusZ = serviceConfig.getConsentStatus("google_analytics_default_allow_ad_storage", false);
            ConsentStatus consentStatusZ2 = serviceConfig.getConsentStatus("google_analytics_default_allow_analytics_storage", false);
            // Manifest defaults win when either value differs from UNINITIALIZED and source -10 is
            // allowed to write. For example, ad storage set and analytics unset gives a map with
            // AD_STORAGE set and ANALYTICS_STORAGE left UNINITIALIZED.
            if ((consentStatusZ != consentStatus || consentStatusZ2 != consentStatus) && preferenceStore2.isSourceAllowed(-10)) {
                EnumMap enumMap = new EnumMap<>(ConsentType.class);
                enumMap.put(ConsentType.AD_STORAGE, consentStatusZ);
                enumMap.put(consentType, consentStatusZ2);
                consentSettingsD = new ConsentSettings(enumMap, -10);
            } else if (!TextUtils.isEmpty(appComponent3.getSettingsStore().getGmpAppId()) && (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40)) {
                AppComponent.checkActive(consentManager);
                consentManager.setConsent(new ConsentSettings(null, null, -10), j, false);
                consentSettingsD = null;
            } else {
                Bundle bundle;
                // The bundle path needs an empty app id, a non-null payload bundle and permission
                // for source 30. consentSettingsD is assigned inside the condition and reset to
                // null when the parsed settings carry no value.
                if (!TextUtils.isEmpty(appComponent3.getSettingsStore().getGmpAppId()) || eventPayload == null || (bundle = eventPayload.i) == null || !preferenceStore2.isSourceAllowed(30)
                        || !(consentSettingsD = ConsentSettings.fromBundle(30, bundle)).hasAnyValue()) {
                    consentSettingsD = null;
                }
            }
        } else {
            Boolean boolB = serviceConfig.getManifestBoolean("google_analytics_default_allow_ad_storage");
            Boolean boolB2 = serviceConfig.getManifestBoolean("google_analytics_default_allow_analytics_storage");
            if ((boolB != null || boolB2 != null) && preferenceStore2.isSourceAllowed(-10)) {
                consentSettingsD = new ConsentSettings(boolB, boolB2, -10);
            } else if (!TextUtils.isEmpty(appComponent3.getSettingsStore().getGmpAppId()) && (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40)) {
                AppComponent.checkActive(consentManager);
                consentManager.setConsent(new ConsentSettings(null, null, -10), j, false);
                consentSettingsD = null;
            } else {
                Bundle bundle2;
                if (!TextUtils.isEmpty(appComponent3.getSettingsStore().getGmpAppId()) || eventPayload == null || (bundle2 = eventPayload.i) == null || !preferenceStore2.isSourceAllowed(30)
                        || !(consentSettingsD = ConsentSettings.fromBundle(30, bundle2)).hasAnyValue()) {
                    consentSettingsD = null;
                }
            }
        }
        // A chosen default is written through setConsent with the update flag; when nothing was
        // chosen, the stored settings are used instead, and either way the result is passed to
        // applyConsent next.
        if (consentSettingsD != null) {
            AppComponent.checkActive(consentManager);
            consentManager.setConsent(consentSettingsD, j, serviceConfig.isEnabled(null, FeatureFlags.CONSENT_UPDATE_FLAG));
        } else {
            consentSettingsD = consentSettingsE;
        }
        AppComponent.checkActive(consentManager);
        consentManager.applyConsent(consentSettingsD);
        preferenceStore2.checkThread();
        // i2 is the source of the DMA consent already in preferences, and canOverride tests each
        // new -10 or 30 value against it, so a value from a source that canOverride ranks lower is
        // not applied.
        int i2 = DmaConsent.parse(preferenceStore2.getPreferences().getString("dma_consent_settings", null)).source;
        q3_2.a();
        boolean statusFlag2 = serviceConfig.isEnabled(null, configFlag2);
        DiagnosticLogger diagnosticLogger2 = appComponent3.logger;
        // A successful manifest write breaks out of this block and skips both the reset and the
        // bundle fallback below.
        consentBlock: {
            if (statusFlag2) {
                ConsentStatus consentStatusZ3 = serviceConfig.getConsentStatus("google_analytics_default_allow_ad_personalization_signals", true);
                // The ad personalization default is only logged here; unlike ad user data, it is
                // not written into DMA consent.
                if (consentStatusZ3 != consentStatus) {
                    AppComponent.checkInitialized(diagnosticLogger2);
                    diagnosticLogger2.verbose.log(consentStatusZ3, "Default ad personalization consent from Manifest");
                }
                ConsentStatus consentStatusZ4 = serviceConfig.getConsentStatus("google_analytics_default_allow_ad_user_data", true);
                if (consentStatusZ4 != consentStatus && ConsentSettings.canOverride(-10, i2)) {
                    AppComponent.checkActive(consentManager);
                    EnumMap enumMap2 = new EnumMap<>(ConsentType.class);
                    enumMap2.put(ConsentType.AD_USER_DATA, consentStatusZ4);
                    consentManager.setDmaConsent(new DmaConsent(enumMap2, -10, null, null), serviceConfig.isEnabled(null, FeatureFlags.CONSENT_UPDATE_FLAG));
                    break consentBlock;
                }
            } else {
                Boolean boolB3 = serviceConfig.getManifestBoolean("google_analytics_default_allow_ad_user_data");
                if (boolB3 != null && ConsentSettings.canOverride(-10, i2)) {
                    AppComponent.checkActive(consentManager);
                    consentManager.setDmaConsent(new DmaConsent(-10, boolB3, null, null), serviceConfig.isEnabled(null, FeatureFlags.CONSENT_UPDATE_FLAG));
                    break consentBlock;
                }
            }
            // Reset branch: with an app id present and the stored DMA source 0 or 30, an empty -10
            // DMA consent is written and the bundle is ignored.
            if (!TextUtils.isEmpty(appComponent3.getSettingsStore().getGmpAppId()) && (i2 == 0 || i2 == 30)) {
                AppComponent.checkActive(consentManager);
                consentManager.setDmaConsent(new DmaConsent(-10, null, null, null), serviceConfig.isEnabled(null, FeatureFlags.CONSENT_UPDATE_FLAG));
            } else {
                bundleConsent: {
                    if (TextUtils.isEmpty(appComponent3.getSettingsStore().getGmpAppId()) && eventPayload != null) {
                        Bundle bundle3 = eventPayload.i;
                        if (bundle3 != null && ConsentSettings.canOverride(30, i2)) {
                            DmaConsent dmaConsentA = DmaConsent.fromBundle(30, bundle3);
                            // The loop advances while each status equals UNINITIALIZED. Reaching
                            // the end breaks out of bundleConsent with nothing written; stopping
                            // on any other status falls through to setDmaConsent.
                            Iterator it = dmaConsentA.statuses.values().iterator();
                            // only apply when at least one status is set
                            do {
                                if (!it.hasNext()) {
                                    break bundleConsent;
                                }
                            } while ((ConsentStatus) it.next() == consentStatus);
                            AppComponent.checkActive(consentManager);
                            consentManager.setDmaConsent(dmaConsentA, serviceConfig.isEnabled(null, FeatureFlags.CONSENT_UPDATE_FLAG));
                        }
                    }
                }
                if (TextUtils.isEmpty(appComponent3.getSettingsStore().getGmpAppId()) && eventPayload != null) {
                    Bundle bundle7 = eventPayload.i;
                    // The personalized-ads user property comes from the bundle only while the
                    // store's adPersonalization reference reads null, so a value already held
                    // there is left unchanged.
                    if (bundle7 != null && preferenceStore2.adPersonalization.get() == null) {
                        Boolean boolC = DmaConsent.getPersonalizedAds(bundle7);
                        if (boolC != null) {
                            AppComponent.checkActive(consentManager);
                            consentManager.setUserProperty(eventPayload.g, "allow_personalized_ads", boolC.toString(), false);
                        }
                    }
                }
            }
        }
        Boolean boolB4 = serviceConfig.getManifestBoolean("google_analytics_tcf_data_enabled");
        // A missing manifest key counts as enabled; only an explicit false skips the TCF listener
        // setup.
        if (boolB4 == null || boolB4.booleanValue()) {
            AppComponent.checkInitialized(diagnosticLogger2);
            diagnosticLogger2.debug.log("TCF client enabled.");
            AppComponent.checkActive(consentManager);
            consentManager.checkThread();
            consentManager.getLogger().debug.log("Register tcfPrefChangeListener.");
            // The listener and its task are created only on first use; later runs re-register the
            // same listener object before updateTcf reads the current values.
            if (consentManager.tcfListener == null) {
                AppComponent appComponent5 = (AppComponent) consentManager.app;
                consentManager.tcfTask = new SettingsListener(consentManager, appComponent5, 1);
                consentManager.tcfListener = new f2_2(consentManager, 1);
            }
            consentManager.getPreferenceStore().getDefaultPreferences().registerOnSharedPreferenceChangeListener(consentManager.tcfListener);
            AppComponent.checkActive(consentManager);
            consentManager.updateTcf();
        }
        eL firstOpenStore = preferenceStore2.firstOpenTime;
        // When i() on the first-open store returns 0, the creation time j is logged and passed to
        // a(j); the app id change path passes j to the same call.
        if (firstOpenStore.i() == 0L) {
            AppComponent.checkInitialized(diagnosticLogger2);
            Long lValueOf3 = Long.valueOf(j);
            diagnosticLogger2.verbose.log(lValueOf3, "Persisting first open");
            firstOpenStore.a(j);
        }
        AppComponent.checkActive(consentManager);
        DeepLinkState sizeSeekListener = consentManager.seekListener;
        // The cached link is cleared only when both the enabled and applicable checks on the deep
        // link state pass.
        if (sizeSeekListener.isEnabled() && sizeSeekListener.isApplicable()) {
            PreferenceStore preferenceStore3 = ((AppComponent) sizeSeekListener.app).preferenceStore;
            AppComponent.checkLoaded(preferenceStore3);
            preferenceStore3.cachedLink.set(null);
        }
        setupBlock: {
            // When uploading is not possible, this branch only logs diagnostics, and only if
            // measurement is enabled; none of the id, collection or dispatch steps in the other
            // branch run.
            if (!appComponent3.canUpload()) {
                if (appComponent3.isEnabled()) {
                    AppComponent.checkLoaded(shadowSnapshotTask2);
                    if (!shadowSnapshotTask2.hasPermission("android.permission.INTERNET")) {
                        AppComponent.checkInitialized(diagnosticLogger2);
                        diagnosticLogger2.error.log("App is missing INTERNET permission");
                    }
                    if (!shadowSnapshotTask2.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                        AppComponent.checkInitialized(diagnosticLogger2);
                        diagnosticLogger2.error.log("App is missing ACCESS_NETWORK_STATE permission");
                    }
                    Context context = appComponent3.context;
                    // Receiver and service registration is not checked for instant apps or debug
                    // builds.
                    if (!InstantApps.isInstantApp(context) && !serviceConfig.isDebugBuild()) {
                        if (!ShadowSnapshotTask.isReceiverEnabled(context)) {
                            AppComponent.checkInitialized(diagnosticLogger2);
                            diagnosticLogger2.error.log("AppMeasurementReceiver not registered/enabled");
                        }
                        if (!ShadowSnapshotTask.isServiceEnabled(context)) {
                            AppComponent.checkInitialized(diagnosticLogger2);
                            diagnosticLogger2.error.log("AppMeasurementService not registered/enabled");
                        }
                    }
                    AppComponent.checkInitialized(diagnosticLogger2);
                    diagnosticLogger2.error.log("Uploading is not possible. App measurement disabled");
                }
            } else {
                boolean zIsEmpty = TextUtils.isEmpty(appComponent3.getSettingsStore().getGmpAppId());
                PreferenceStore.StringPref instanceIdPref = preferenceStore2.instanceIdPref;
                appIdBlock: {
                    // appIdBlock is skipped entirely when both the GMP app id and the AdMob app id
                    // are empty, so neither id is compared or saved.
                    if (zIsEmpty) {
                        SettingsStore settingsStoreM = appComponent3.getSettingsStore();
                        settingsStoreM.checkInitialized();
                        if (TextUtils.isEmpty(settingsStoreM.admobAppId)) {
                            break appIdBlock;
                        }
                    }
                    appComponent3.prepare();
                    String strD = appComponent3.getSettingsStore().getGmpAppId();
                    preferenceStore2.checkThread();
                    String string = preferenceStore2.getPreferences().getString("gmp_app_id", null);
                    SettingsStore settingsStoreM2 = appComponent3.getSettingsStore();
                    settingsStoreM2.checkInitialized();
                    String str = settingsStoreM2.admobAppId;
                    preferenceStore2.checkThread();
                    // appIdChanged compares the current GMP and AdMob ids with the copies saved on
                    // the previous run; a change wipes this store's preferences and resets
                    // dependent state.
                    if (ShadowSnapshotTask.appIdChanged(strD, string, str, preferenceStore2.getPreferences().getString("admob_app_id", null))) {
                        AppComponent.checkInitialized(diagnosticLogger2);
                        diagnosticLogger2.info.log("Rechecking which service to use due to a GMP App Id change");
                        preferenceStore2.checkThread();
                        preferenceStore2.checkThread();
                        Boolean measurementEnabled;
                        // measurement_enabled is saved across the clear: a stored false is read,
                        // everything is cleared, then false is written back; if the key was
                        // absent, it stays absent.
                        if (preferenceStore2.getPreferences().contains("measurement_enabled")) {
                            measurementEnabled = preferenceStore2.getPreferences().getBoolean("measurement_enabled", true);
                        } else {
                            measurementEnabled = null;
                        }
                        SharedPreferences.Editor editorEdit = preferenceStore2.getPreferences().edit();
                        editorEdit.clear();
                        editorEdit.apply();
                        if (measurementEnabled != null) {
                            preferenceStore2.checkThread();
                            SharedPreferences.Editor editorEdit2 = preferenceStore2.getPreferences().edit();
                            editorEdit2.putBoolean("measurement_enabled", measurementEnabled.booleanValue());
                            editorEdit2.apply();
                        }
                        // After the wipe the device store is reset and the scheduler is
                        // disconnected and then connected, in that order, so the service
                        // connection is rebuilt for the new id.
                        AppComponent.checkActive(appComponent3.deviceStore);
                        appComponent3.deviceStore.reset();
                        appComponent3.scheduler.disconnect();
                        appComponent3.scheduler.connect();
                        firstOpenStore.a(j);
                        instanceIdPref.d(null);
                    }
                    // Both ids are saved on every pass through this block, not only after a
                    // change, so the next startup compares against the ids used now.
                    String strD2 = appComponent3.getSettingsStore().getGmpAppId();
                    preferenceStore2.checkThread();
                    SharedPreferences.Editor editorEdit3 = preferenceStore2.getPreferences().edit();
                    editorEdit3.putString("gmp_app_id", strD2);
                    editorEdit3.apply();
                    SettingsStore settingsStoreM3 = appComponent3.getSettingsStore();
                    settingsStoreM3.checkInitialized();
                    String str3 = settingsStoreM3.admobAppId;
                    preferenceStore2.checkThread();
                    SharedPreferences.Editor editorEdit4 = preferenceStore2.getPreferences().edit();
                    editorEdit4.putString("admob_app_id", str3);
                    editorEdit4.apply();
                }
                // When analytics storage is not granted, d(null) is called on the instance id
                // preference before its c() value is passed to setInstanceId.
                if (!preferenceStore2.getConsentSettings().isGranted(consentType)) {
                    instanceIdPref.d(null);
                }
                AppComponent.checkActive(consentManager);
                consentManager.setInstanceId(instanceIdPref.c());
                AppComponent.checkLoaded(shadowSnapshotTask2);
                try {
                    // Loading the remote-config class by name probes whether that library is
                    // present; when it is missing and feature rollouts are stored, a warning is
                    // logged and d(null) is called on the rollouts preference.
                    shadowSnapshotTask2.getContext().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                } catch (ClassNotFoundException unused) {
                    PreferenceStore.StringPref featureRollouts = preferenceStore2.featureRollouts;
                    if (!TextUtils.isEmpty(featureRollouts.c())) {
                        AppComponent.checkInitialized(diagnosticLogger2);
                        diagnosticLogger2.warning.log("Remote config removed with active feature rollouts");
                        featureRollouts.d(null);
                    }
                }
                // With both ids empty, setupBlock exits here, so collection, the timer and the app
                // record dispatch are all skipped.
                if (TextUtils.isEmpty(appComponent3.getSettingsStore().getGmpAppId())) {
                    SettingsStore settingsStoreM4 = appComponent3.getSettingsStore();
                    settingsStoreM4.checkInitialized();
                    if (TextUtils.isEmpty(settingsStoreM4.admobAppId)) {
                        break setupBlock;
                    }
                }
                boolean zF = appComponent3.isEnabled();
                SharedPreferences sharedPreferencesA = preferenceStore2.rawPreferences;
                // Deferred collection is written only when the key has never been stored and the
                // manifest does not deactivate collection; its value is the inverse of isEnabled,
                // so enabled true stores deferred false.
                if (sharedPreferencesA == null || !sharedPreferencesA.contains("deferred_analytics_collection")) {
                    Boolean boolB5 = serviceConfig.getManifestBoolean("firebase_analytics_collection_deactivated");
                    if (boolB5 == null || !boolB5.booleanValue()) {
                        preferenceStore2.setDeferredCollection(!zF);
                    }
                }
                if (zF) {
                    AppComponent.checkActive(consentManager);
                    consentManager.enableCollection();
                }
                LifecycleTracker lifecycleTracker = appComponent3.lifecycleTracker;
                AppComponent.checkActive(lifecycleTracker);
                lifecycleTracker.timer.start();
                // The scheduler gets a fresh AtomicReference, then a DispatchTask carrying a
                // freshly built app record and the stored event parameters as a Bundle is posted
                // to it.
                appComponent3.getScheduler().requestValue(new AtomicReference<>());
                Scheduler schedulerO = appComponent3.getScheduler();
                Bundle bundle = preferenceStore2.eventParameters.toBundle();
                schedulerO.checkThread();
                schedulerO.checkInitialized();
                AppRecord appRecordO = schedulerO.buildAppRecord(false);
                schedulerO.post(new DispatchTask(schedulerO, appRecordO, bundle, 25));
            }
        }
        s4_2.a();
        // The background trigger thread starts under the same flag and API version 1 test that
        // controlled the receiver registration above.
        if (serviceConfig.isEnabled(null, FeatureFlags.TRIGGER_REGISTRATION)) {
            AppComponent.checkLoaded(shadowSnapshotTask2);
            shadowSnapshotTask2.checkThread();
            if (shadowSnapshotTask2.getApiVersion() == 1L) {
                AppComponent.checkActive(consentManager);
                BackgroundTask backgroundTask = new BackgroundTask(consentManager, 0);
                new Thread(backgroundTask).start();
            }
        }
        // The init flag is set only after every earlier step, including the posted work, has been
        // started.
        preferenceStore2.initFlag.set(true);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // i serves as a true/false flag in case 3 and as the count of tasks run in the default
        // loop.
        int i = 0;
        switch (this.type) {
            case 0: {
                // Type 0: target is the AppSetIdHelper and data the TaskCompletionSource. The
                // stored id is reused while it has not expired; otherwise a new random UUID is
                // stored. The source is completed with an AppSetIdInfo, or with the
                // AppSetIdException raised by a failed step.
                AppSetIdHelper appSetIdHelper = (AppSetIdHelper) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.data;
                Context context = appSetIdHelper.context;
                String string = AppSetIdHelper.getPreferences(context).getString("app_set_id", null);
                long j2 = AppSetIdHelper.getPreferences(appSetIdHelper.context).getLong("app_set_id_last_used_time", -1L);
                // the id expires 390 days after it was last used
                if (j2 != -1) {
                    // For example, last used at time T gives an expiry of T + 33,696,000,000 ms. A
                    // missing timestamp stays -1, and the current time is never at or before -1,
                    // so a new id is created.
                    j2 += 33696000000L;
                }
                if (string != null && System.currentTimeMillis() <= j2) {
                    try {
                        // A successful reuse also records usage; if that throws, the source fails
                        // and no id is returned.
                        AppSetIdHelper.recordUsage(context);
                    } catch (AppSetIdException e) {
                        taskCompletionSource.setException(e);
                        return;
                    }
                } else {
                    String string2 = UUID.randomUUID().toString();
                    try {
                        // commit() writes synchronously and returns false when the write fails.
                        // Each failure is logged and thrown as AppSetIdException, which the catch
                        // below turns into a failed task.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", string2).commit()) {
                            String string3 = String.valueOf(context.getPackageName());
                            Log.e("AppSet", string3.length() != 0 ? "Failed to store app set ID generated for App ".concat(string3) : new String("Failed to store app set ID generated for App "));
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        AppSetIdHelper.recordUsage(context);
                        SharedPreferences sharedPreferencesA2 = context.getSharedPreferences("app_set_id_storage", 0);
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        if (!sharedPreferencesA2.edit().putLong("app_set_id_creation_time", jCurrentTimeMillis).commit()) {
                            String string4 = String.valueOf(context.getPackageName());
                            Log.e("AppSet", string4.length() != 0 ? "Failed to store app set ID creation time for App ".concat(string4) : new String("Failed to store app set ID creation time for App "));
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                        // The new id replaces the old one only after the id, the usage and the
                        // creation time have all been stored.
                        string = string2;
                    } catch (AppSetIdException e2) {
                        taskCompletionSource.setException(e2);
                        return;
                    }
                }
                taskCompletionSource.setResult(new AppSetIdInfo(string, 1));
                return;
            }
            case 1: {
                // Type 1: target holds an AtomicReference and data is a TaskScheduler.
                // requireNonNull stops a null reference before a listener wrapping it is added on
                // the direct executor.
                ReferenceHolder referenceHolder = (ReferenceHolder) this.target;
                TaskScheduler taskScheduler = (TaskScheduler) this.data;
                AtomicReference reference = referenceHolder.reference;
                Objects.requireNonNull(reference);
                taskScheduler.addListener(new ActionDispatcher(reference, 2), ExecutorHolder.directExecutor);
                return;
            }
            case 2:
                evaluateScript();
                return;
            case 3:
                ((ManagedService) this.target).prepare();
                if (FeatureToggle.isMainThread()) {
                    ((ManagedService) this.target).getWorker().post(this);
                    return;
                }
                // For example, scheduledAt 500 gives i = 1, the field is cleared to 0, and execute
                // runs; with 0 nothing runs. Clearing first means a repeat run of this task
                // without rescheduling does nothing.
                if (((DelayedWork) this.data).scheduledAt != 0) {
                    i = 1;
                }
                ((DelayedWork) this.data).scheduledAt = 0L;
                if (i != 0) {
                    ((DelayedWork) this.data).execute();
                    return;
                }
                return;
            case 4:
                initializeApp();
                return;
            case 5: {
                ((UploadHolder) this.data).core.ensureInitialized();
                if (((ConditionalProperty) this.target).property.getValue() == null) {
                    MeasurementCore measurementCore = ((UploadHolder) this.data).core;
                    ConditionalProperty conditionalProperty = (ConditionalProperty) this.target;
                    measurementCore.getClass();
                    String str = conditionalProperty.appId;
                    Logger.checkNotNull(str);
                    AppRecord appRecordI = measurementCore.getAppRecord(str);
                    if (appRecordI != null) {
                        measurementCore.removeConditionalProperty(conditionalProperty, appRecordI);
                        return;
                    }
                    return;
                }
                MeasurementCore measurementCore2 = ((UploadHolder) this.data).core;
                ConditionalProperty conditionalProperty2 = (ConditionalProperty) this.target;
                measurementCore2.getClass();
                String str2 = conditionalProperty2.appId;
                Logger.checkNotNull(str2);
                AppRecord appRecordI2 = measurementCore2.getAppRecord(str2);
                if (appRecordI2 != null) {
                    measurementCore2.setConditionalProperty(conditionalProperty2, appRecordI2);
                    return;
                }
                return;
            }
            case 6: {
                // Type 6: runs only on Android 11 (API 30) and later. A trigger is queued when its
                // source has no saved timestamp or the saved one is older: saved 100 and trigger
                // 100 is skipped, trigger 150 is added. processTriggers runs even when nothing was
                // added.
                ConsentManager consentManager = (ConsentManager) this.target;
                List list = (List) this.data;
                consentManager.checkThread();
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray sparseArrayD = consentManager.getPreferenceStore().getTriggerTimestamps();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        TriggerRecord triggerRecord = (TriggerRecord) it.next();
                        int i2 = triggerRecord.source;
                        if (!sparseArrayD.contains(i2) || ((Long) sparseArrayD.get(i2)).longValue() < triggerRecord.timestamp) {
                            consentManager.getPendingTriggers().add(triggerRecord);
                        }
                    }
                    consentManager.processTriggers();
                    return;
                }
                return;
            }
            case 7: {
                // Type 7: target is the new interceptor and data the service. Replacing an
                // existing interceptor with a different non-null one fails the state check, while
                // null or the same object is always accepted.
                ConsentManager consentManager = ((AppMeasurementDynamiteService) this.data).b.consentManager;
                AppComponent.checkActive(consentManager);
                CameraIntentHelper cameraIntentHelper = (CameraIntentHelper) this.target;
                consentManager.checkThread();
                consentManager.checkInitialized();
                if (cameraIntentHelper != null) {
                    Object current = consentManager.eventInterceptor;
                    if (cameraIntentHelper != current) {
                        Logger.checkState(current == null, "EventInterceptor already set.");
                    }
                }
                consentManager.eventInterceptor = cameraIntentHelper;
                return;
            }
            case 8: {
                // Type 8: the settings' current id is replaced, and refresh runs only when the old
                // id was non-null and different. null to "a" does not refresh, "a" to "b" does,
                // and "a" to "a" does not.
                BaseServiceComponent baseServiceComponent = (ConsentManager) this.target;
                String str3 = (String) this.data;
                SettingsStore settings = baseServiceComponent.getSettings();
                String str4 = settings.currentId;
                int i3 = (str4 == null || str4.equals(str3)) ? 0 : 1;
                settings.currentId = str3;
                if (i3 != 0) {
                    baseServiceComponent.getSettings().refresh();
                    return;
                }
                return;
            }
            case 9: {
                // Type 9: the session id is null when analytics storage consent is denied, when
                // the session has expired at the current time, or when i() on the session id store
                // returns 0. Otherwise that value is sent on the target.
                SessionIdProvider sessionIdProvider = ((ConsentManager) this.data).getSessionIdProvider();
                Long sessionId;
                if (!sessionIdProvider.getPreferenceStore().getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    sessionIdProvider.getLogger().notice.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    PreferenceStore preferenceStore = sessionIdProvider.getPreferenceStore();
                    ((Clock) sessionIdProvider.getClock()).getClass();
                    if (!preferenceStore.isSessionExpired(System.currentTimeMillis()) && sessionIdProvider.getPreferenceStore().sessionIdStore.i() != 0L) {
                        sessionId = sessionIdProvider.getPreferenceStore().sessionIdStore.i();
                    } else {
                        sessionId = null;
                    }
                }
                if (sessionId != null) {
                    ShadowSnapshotTask shadowSnapshotTask = ((AppComponent) ((ConsentManager) this.data).app).snapshotTask;
                    AppComponent.checkLoaded(shadowSnapshotTask);
                    shadowSnapshotTask.sendLong((W_2) this.target, sessionId);
                    return;
                }
                try {
                    ((W_2) this.target).T(null);
                    return;
                } catch (RemoteException e3) {
                    DiagnosticLogger diagnosticLogger = ((AppComponent) ((ConsentManager) this.data).app).logger;
                    AppComponent.checkInitialized(diagnosticLogger);
                    diagnosticLogger.error.log(e3, "getSessionId failed with exception");
                    return;
                }
            }
            case 10: {
                // Type 10: the new DMA consent is stored only if canOverride accepts its source
                // against the stored source. Otherwise it is logged as ignored, and nothing is
                // written or sent.
                ConsentManager consentManager2 = (ConsentManager) this.data;
                PreferenceStore preferenceStoreQ = consentManager2.getPreferenceStore();
                DmaConsent dmaConsent = (DmaConsent) this.target;
                preferenceStoreQ.checkThread();
                preferenceStoreQ.checkThread();
                DmaConsent dmaConsentB = DmaConsent.parse(preferenceStoreQ.getPreferences().getString("dma_consent_settings", null));
                if (ConsentSettings.canOverride(dmaConsent.source, dmaConsentB.source)) {
                    SharedPreferences.Editor editorEdit = preferenceStoreQ.getPreferences().edit();
                    editorEdit.putString("dma_consent_settings", dmaConsent.serialized);
                    editorEdit.apply();
                    consentManager2.getLogger().verbose.log((DmaConsent) this.target, "Setting DMA consent(FE)");
                    Scheduler schedulerX = consentManager2.getScheduler();
                    schedulerX.checkThread();
                    schedulerX.checkInitialized();
                    // When the service is available and reports a version below 241200, consent
                    // goes through updateConsent(false); in every other case a ConsentTask is
                    // posted to the scheduler.
                    if (schedulerX.isServiceAvailable() && schedulerX.getSnapshotTask().getServiceVersion() < 241200) {
                        consentManager2.getScheduler().updateConsent(false);
                        return;
                    }
                    Scheduler schedulerX2 = consentManager2.getScheduler();
                    schedulerX2.checkThread();
                    schedulerX2.checkInitialized();
                    schedulerX2.post(new ConsentTask(schedulerX2, 0));
                    return;
                }
                consentManager2.getLogger().info.log(((DmaConsent) this.target).source, "Lower precedence consent source ignored, proposed source");
                return;
            }
            case 11:
                ((ConsentManager) this.data).setMeasurementEnabled((Boolean) this.target, true);
                return;
            case 12: {
                // Type 12: with no connected service, only an error is logged. A null record sends
                // screen id 0 and null names. onScreenSent runs only after a send that did not
                // throw.
                Scheduler scheduler = (Scheduler) this.data;
                ScreenService screenService = scheduler.service;
                if (screenService == null) {
                    scheduler.getLogger().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ConsentRecord consentRecord = (ConsentRecord) this.target;
                    if (consentRecord == null) {
                        screenService.sendCurrentScreen(0L, null, null, scheduler.getContext().getPackageName());
                    } else {
                        screenService.sendCurrentScreen(consentRecord.screenId, consentRecord.screenName, consentRecord.screenClass, scheduler.getContext().getPackageName());
                    }
                    scheduler.onScreenSent();
                    return;
                } catch (RemoteException e4) {
                    scheduler.getLogger().error.log(e4, "Failed to send current screen to the service");
                    return;
                }
            }
            case 13: {
                // Type 13: the service is cleared and connect is called only when a service was
                // still set, so a second disconnect notice for the same connection does not
                // reconnect again.
                Scheduler scheduler2 = ((ConnectionHolder) this.data).scheduler;
                ComponentName componentName = (ComponentName) this.target;
                scheduler2.checkThread();
                if (scheduler2.service != null) {
                    scheduler2.service = null;
                    scheduler2.getLogger().verbose.log(componentName, "Disconnected from device MeasurementService");
                    scheduler2.checkThread();
                    scheduler2.connect();
                    return;
                }
                return;
            }
            case 14: {
                ((MeasurementCore) this.target).ensureInitialized();
                MeasurementCore measurementCore3 = (MeasurementCore) this.target;
                Runnable runnable = (Runnable) this.data;
                measurementCore3.getWorker().checkThread();
                if (measurementCore3.pendingTasks == null) {
                    measurementCore3.pendingTasks = new ArrayList<>();
                }
                measurementCore3.pendingTasks.add(runnable);
                ((MeasurementCore) this.target).processPendingTasks();
                return;
            }
            case 15: {
                // Type 15: builds the core's upload components in a fixed order, with the database
                // first and the service config given the non-null client config. A count mismatch
                // is only logged before the core is marked initialized. Then old records are
                // pruned, stale trigger URIs are deleted, the first open time is filled in, and
                // the core starts.
                MeasurementCore measurementCore4 = (MeasurementCore) this.data;
                measurementCore4.getWorker().checkThread();
                measurementCore4.clientComponent = new ClientComponent(measurementCore4);
                DatabaseComponent databaseComponent = new DatabaseComponent(measurementCore4);
                databaseComponent.initializeUploadComponent();
                measurementCore4.database = databaseComponent;
                ServiceConfig serviceConfigN = measurementCore4.getServiceConfig();
                ClientConfig clientConfig = measurementCore4.clientConfig;
                Logger.checkNotNull(clientConfig);
                serviceConfigN.clientConfig = clientConfig;
                AlarmComponent alarmComponent = new AlarmComponent(measurementCore4);
                alarmComponent.initializeUploadComponent();
                measurementCore4.alarmComponent = alarmComponent;
                UploadComponent uploadComponent = new UploadComponent(measurementCore4);
                uploadComponent.initializeUploadComponent();
                measurementCore4.uploadComponent = uploadComponent;
                TriggerComponent triggerComponent = new TriggerComponent(measurementCore4);
                triggerComponent.initializeUploadComponent();
                measurementCore4.triggerComponent = triggerComponent;
                ReceiverComponent receiverComponent = new ReceiverComponent(measurementCore4);
                receiverComponent.initializeUploadComponent();
                measurementCore4.receiverComponent = receiverComponent;
                measurementCore4.configComponent = new ConfigComponent(measurementCore4);
                if (measurementCore4.expectedUploadComponents != measurementCore4.initializedUploadComponents) {
                    DiagnosticLogger diagnosticLoggerA1 = measurementCore4.getLogger();
                    Integer numValueOf = Integer.valueOf(measurementCore4.expectedUploadComponents);
                    Integer numValueOf2 = Integer.valueOf(measurementCore4.initializedUploadComponents);
                    diagnosticLoggerA1.error.log(numValueOf, "Not all upload components initialized", numValueOf2);
                }
                measurementCore4.initialized = true;
                MeasurementCore measurementCore5 = (MeasurementCore) this.data;
                measurementCore5.getWorker().checkThread();
                DatabaseComponent databaseComponent2 = measurementCore5.database;
                MeasurementCore.checkComponent(databaseComponent2);
                databaseComponent2.pruneRecords();
                DatabaseComponent databaseComponentR = measurementCore5.database;
                MeasurementCore.checkComponent(databaseComponentR);
                databaseComponentR.checkThread();
                databaseComponentR.checkInitialized();
                // Trigger cleanup only runs when the database file already exists and the
                // configured maximum age is not 0.
                if (databaseComponentR.getContext().getDatabasePath("google_app_measurement.db").exists()) {
                    ConfigFlag maxAge = FeatureFlags.TRIGGER_URI_MAX_AGE;
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase sQLiteDatabaseZ = databaseComponentR.getDatabase();
                        ((Clock) databaseComponentR.getClock()).getClass();
                        // Rows are deleted when the timestamp is more than the maximum age away
                        // from now in either direction. With a max age of 86,400,000, now at
                        // 1,000,000,000 and a row at 900,000,000, the gap is 100,000,000, so the
                        // row is deleted.
                        int iDelete = sQLiteDatabaseZ.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (iDelete > 0) {
                            databaseComponentR.getLogger().verbose.log(Integer.valueOf(iDelete), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // When i() on the alarm component's first-open store returns 0, it is passed the
                // current time through a() before start runs.
                if (measurementCore5.alarmComponent.firstOpenTime.i() == 0L) {
                    eL firstOpenStore = measurementCore5.alarmComponent.firstOpenTime;
                    ((Clock) measurementCore5.getClock()).getClass();
                    firstOpenStore.a(System.currentTimeMillis());
                }
                measurementCore5.start();
                return;
            }
            case 16: {
                try {
                    // Type 16: waits on the registration future. An ExecutionException reports its
                    // cause and any other Error or RuntimeException reports itself through
                    // onRegisterTriggerError, and the success steps are skipped.
                    BitmapScaler.getUninterruptibly((Future) this.target);
                } catch (ExecutionException e5) {
                    ((TaggedHolder) this.data).onRegisterTriggerError(e5.getCause());
                    return;
                } catch (Error | RuntimeException e6) {
                    ((TaggedHolder) this.data).onRegisterTriggerError(e6);
                    return;
                }
                TaggedHolder taggedHolder = (TaggedHolder) this.data;
                ((ConsentManager) taggedHolder.owner).checkThread();
                // With timestamps enabled, the trigger's source and time are saved, registering is
                // cleared and the backoff is set back to 1 before the next trigger is processed.
                // Without the flag, only registering is cleared and the backoff stays as it was.
                if (((ConsentManager) taggedHolder.owner).getServiceConfig().isEnabled(null, FeatureFlags.TRIGGER_TIMESTAMPS)) {
                    SparseArray sparseArrayD2 = ((ConsentManager) taggedHolder.owner).getPreferenceStore().getTriggerTimestamps();
                    TriggerRecord triggerRecord = (TriggerRecord) taggedHolder.value;
                    sparseArrayD2.put(triggerRecord.source, triggerRecord.timestamp);
                    ((ConsentManager) taggedHolder.owner).getPreferenceStore().saveTriggerTimestamps(sparseArrayD2);
                    ConsentManager owner = (ConsentManager) taggedHolder.owner;
                    owner.registering = false;
                    owner.triggerBackoff = 1;
                    owner.getLogger().debug.log(((TriggerRecord) taggedHolder.value).uri, "Successfully registered trigger URI");
                    ((ConsentManager) taggedHolder.owner).processTriggers();
                } else {
                    ConsentManager owner = (ConsentManager) taggedHolder.owner;
                    owner.registering = false;
                    owner.processTriggers();
                    ((ConsentManager) taggedHolder.owner).getLogger().debug.log(((TriggerRecord) taggedHolder.value).uri, "registerTriggerAsync ran. uri");
                }
                return;
            }
            case 17:
                // Type 17: data is the CallbackUtil and target the ResultHolder, both passed to
                // deliver.
                CallbackUtil.deliver((CallbackUtil) this.data, (ResultHolder) this.target);
                return;
            case 18:
                // Type 18: the dispatcher lock is held for the whole delivery, so a listener
                // change under that lock waits for it. The task's exception is read under the
                // task's own lock, and onFailure is called after that lock is released.
                synchronized (((ExecutorDispatcher) this.data).lock) {
                    ExecutorDispatcher dispatcher = (ExecutorDispatcher) this.data;
                    if ((CancelListener) dispatcher.listener != null) {
                        CancelListener listener = (CancelListener) dispatcher.listener;
                        PendingTask task = (PendingTask) (MLTask) this.target;
                        Exception exception;
                        synchronized (task.lock) {
                            exception = task.exception;
                        }
                        listener.onFailure(exception);
                    }
                }
                return;
            case 19:
                // Type 19: like the failure path, but a stored exception is thrown out of run() as
                // a RuntimeException instead of calling the listener; otherwise the result is
                // passed to onSuccess.
                synchronized (((ExecutorDispatcher) this.data).lock) {
                    ExecutorDispatcher dispatcher = (ExecutorDispatcher) this.data;
                    if ((OnCanceledListener2) dispatcher.listener != null) {
                        OnCanceledListener2 listener = (OnCanceledListener2) dispatcher.listener;
                        PendingTask task = (PendingTask) (MLTask) this.target;
                        Object result;
                        synchronized (task.lock) {
                            if (task.exception != null) {
                                throw new RuntimeException(task.exception);
                            }
                            result = task.result;
                        }
                        listener.onSuccess(result);
                    }
                }
                return;
            case 20:
                // Type 20: the finally block disposes the observer's resource even when onError
                // itself throws.
                try {
                    ((EventObserver) this.data).downstream.onError((Throwable) this.target);
                    return;
                } finally {
                    ((EventObserver) this.data).disposable.dispose();
                }
            case 21:
                ((EventObserver) this.data).downstream.onNext(this.target);
                return;
            case 22:
                ((EventFlowable) this.data).source.subscribe((EventSubscriber) this.target);
                return;
            case 23:
                ((EventProcessor) this.data).queue.offer(new SignalWrapper((SubscriptionEvent) this.target, false));
                if (((EventProcessor) this.data).tryEnterDrain()) {
                    ((EventProcessor) this.data).drain();
                    return;
                }
                return;
            case 24:
                ((CancellableItem) this.target).cancelled = true;
                ((CancellableTask) this.data).items.remove((CancellableItem) this.target);
                return;
            case 25: {
                // Type 25: needs a current OpenGL context on this thread, because glGenTextures
                // has to create the texture that backs the SurfaceTexture. The camera then draws
                // into it, with the renderer as preview callback, and an IOException is only
                // printed.
                int[] iArr = new int[1];
                GLES20.glGenTextures(1, iArr, 0);
                ((CameraPreviewRenderer) this.data).surfaceTexture = new SurfaceTexture(iArr[0]);
                try {
                    ((Camera) this.target).setPreviewTexture(((CameraPreviewRenderer) this.data).surfaceTexture);
                    ((Camera) this.target).setPreviewCallback((CameraPreviewRenderer) this.data);
                    ((Camera) this.target).startPreview();
                    return;
                } catch (IOException e7) {
                    e7.printStackTrace();
                    return;
                }
            }
            case 26: {
                // Type 26: the new program replaces the old one, which is released before the new
                // one is built and made current. The size is then set from the renderer's current
                // width and height.
                CameraPreviewRenderer cameraPreviewRenderer = (CameraPreviewRenderer) this.data;
                ShaderProgram shaderProgram = cameraPreviewRenderer.program;
                cameraPreviewRenderer.program = (ShaderProgram) this.target;
                if (shaderProgram != null) {
                    shaderProgram.release();
                }
                ((CameraPreviewRenderer) this.data).program.build();
                GLES20.glUseProgram(((CameraPreviewRenderer) this.data).program.programId);
                CameraPreviewRenderer cameraPreviewRenderer2 = (CameraPreviewRenderer) this.data;
                cameraPreviewRenderer2.program.setSize(cameraPreviewRenderer2.width, cameraPreviewRenderer2.height);
                return;
            }
            case 27:
                // Type 27: the texture loads only while textureId is -1 and the bitmap exists and
                // has not been recycled, so later runs keep the first texture.
                if (((BlendFilter) this.data).textureId == -1) {
                    Bitmap bitmap = (Bitmap) this.target;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // The texture unit is selected before loadTexture, so the new texture is
                        // bound on that unit.
                        GLES20.glActiveTexture(33987);
                        ((BlendFilter) this.data).textureId = jp.co.cyberagent.android.gpuimage.util.OpenGlUtils.loadTexture((Bitmap) this.target, -1, false);
                    }
                }
                return;
            default: {
                // run queued tasks, yielding to the dispatcher after 16 when it needs the thread
                do {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable th) {
                        // Each task's Throwable goes to the coroutine exception handler instead of
                        // leaving run(), so one failing task doesn't stop the loop.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
                    }
                    TaskQueue taskQueue = (TaskQueue) this.data;
                    AtomicIntegerFieldUpdater updater = TaskQueue.runningWorkers;
                    // A null poll means the queue is empty, and run() returns without
                    // re-dispatching.
                    Runnable next = taskQueue.pollTask();
                    if (next == null) {
                        return;
                    }
                    // After 16 tasks have run, the loop exits only if the dispatcher needs a
                    // dispatch. For example, with 20 queued and a dispatch needed, the 17th is
                    // already in target when the loop ends.
                    this.target = next;
                } while (++i < 16 || !((TaskQueue) this.data).dispatcher.isDispatchNeeded());
                TaskQueue taskQueue = (TaskQueue) this.data;
                // Dispatching this same object carries the task already polled into target, so it
                // runs first on the next pass.
                taskQueue.dispatcher.dispatch(taskQueue, this);
                return;
            }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.type) {
            case 16: {
                ToStringHelper toStringHelper = new ToStringHelper(MeasurementTask.class.getSimpleName(), 0);
                TaggedHolder taggedHolder = (TaggedHolder) this.data;
                AdHelper adHelper = new AdHelper();
                ((AdHelper) toStringHelper.tail).next = adHelper;
                toStringHelper.tail = adHelper;
                adHelper.value = taggedHolder;
                return toStringHelper.toString();
            }
            default:
                return super.toString();
        }
    }
}
