/*
 * Runs one of several jobs as a Callable, picked by taskType and fed by three untyped fields that
 * each case casts to the types it needs. Case 0 pages through owned purchases over the billing
 * service binder and hands the gathered list to a PurchaseListener, and case 2 sends an
 * acknowledge request. Cases 3 to 6 add signal parameters to ad URLs, collect ad signals or build
 * an ad request. Case 7 passes a string and a JSON object to a PurchaseVerifier, case 8 runs
 * startup checks and then throws, and every other value prunes and reads stored trigger URIs. A
 * caller must pair each taskType with objects of the matching types, since a mismatch fails with
 * ClassCastException at the cast.
 */
package billing;

import app.photoeditor.callbacks.PurchaseListener;

import app.remover.CollageImageProcessor;
import app.remover.Logger;

import adsignals.SignalRequest;

import adsignals.AdUrlHelper;

import adsignals.AdSignalsHolder;

import adquery.AdSignals;

import wrapper.ViewWrapper;

import wrapper.ObjectWrapper;

import adclient.AdRequestInfo;

import adclient.AdsSettings;

import adlog.AdLog;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.D5_2;
import com.google.android.gms.internal.ads.L8;
import com.google.android.gms.internal.ads.Ze;
import com.google.android.gms.internal.ads.iu;
import com.google.android.gms.internal.ads.z5_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.j1_2;
import com.google.android.gms.internal.play_billing.k1_2;
import com.google.android.gms.internal.play_billing.s_2;

import verification.PurchaseVerifier;

import acknowledge.AcknowledgeParams;

import collector.AdSignalCollector;

import analytics.AppLogger;
import analytics.LogIdentity;
import analytics.ComponentHolder;
import app.core.AppComponent;
import analytics.TriggerStorage;
import analytics.TriggerUri;
import analytics.TriggerRequest;
import analytics.ServiceTask;
import analytics.AppManager;
import analytics.SimpleTypeFactory;
import analytics.AppFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseTask implements Callable {
    /**
     * Selects the branch in call(). Values 0, 2 and 3 to 8 have their own cases, and every other
     * value, including 1, reaches the default branch.
     */
    public final int taskType;

    /**
     * Which of the three payload slots holds what depends on the case; case 0, for example, reads
     * its client from extra, its item type from data and its listener from target.
     */
    public final Object data;
    public final Object target;
    public final Object extra;

    /**
     * Takes extra first and taskType last; the next constructor takes the same four values with
     * data, target and extra in that order.
     */
    public PurchaseTask(Object extra, Object data, Object target, int taskType) {
        this.taskType = taskType;
        this.data = data;
        this.target = target;
        this.extra = extra;
    }

    /**
     * The trailing int is never read; it only gives this overload a signature distinct from the
     * one above.
     */
    public PurchaseTask(Object data, Object target, Object extra, int taskType, int unused) {
        this.taskType = taskType;
        this.data = data;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fixes taskType to 7, so call() passes the string in data and the JSON object in extra to the
     * verifier.
     */
    public PurchaseTask(PurchaseVerifier verifier, String signature, JSONObject data) {
        this.taskType = 7;
        this.target = verifier;
        this.data = signature;
        this.extra = data;
    }

    /**
     * Fixes taskType to 8, whose branch reads only extra, the ServiceTask, before throwing.
     */
    public PurchaseTask(ServiceTask serviceTask, SimpleTypeFactory simpleTypeFactory, String purchaseString) {
        this.taskType = 8;
        this.target = simpleTypeFactory;
        this.data = purchaseString;
        this.extra = serviceTask;
    }

    /**
     * Throws x as the inferred type T. Because the cast is erased at runtime, any Throwable,
     * checked or not, reaches the caller unchanged and unwrapped, and the RuntimeException return
     * type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    @Override
    public final Object call() throws Exception {
        // Catches every Throwable, including the exceptions thrown on purpose by cases 3, 5 and 8,
        // only to pass it on unchanged through rethrow.
        try {
            switch (taskType) {

                // Requires extra to be a connected BillingClientImpl, data the item type and
                // target a PurchaseListener. On every failure handled inside the loop the listener
                // still gets a list, an empty one.
                case 0: {
                    // Query owned purchases
                    final BillingClientImpl billingClient = (BillingClientImpl) extra;
                    String skuType = (String) data;
                    s_2.d("BillingClient", "Querying owned items, item type: " + skuType);
                    // Created once, outside the loop, so purchases from every page accumulate in
                    // one list.
                    List<Purchase> purchases = new ArrayList<>();
                    boolean subscriptionStatus = billingClient.subscriptionsEnabled;
                    boolean pendingSubsStatus = billingClient.pendingPurchasesEnabled;
                    PurchaseConfig config = billingClient.config;
                    boolean pendingPurchases = config.geminiApv2;
                    boolean pendingSubs = config.prepaid;
                    String billingLibraryVersion = billingClient.billingLibraryVersion;
                    // Built once and sent with every page request on the path that carries an
                    // extra bundle.
                    Bundle extraParams = new Bundle();
                    extraParams.putString("playBillingLibraryVersion", billingLibraryVersion);
                    // Each extra flag needs both a client flag and a config flag.
                    // enablePendingPurchases needs subscriptionsEnabled and geminiApv2, and
                    // enablePendingPurchaseForSubscriptions needs pendingPurchasesEnabled and
                    // prepaid.
                    if (subscriptionStatus && pendingPurchases) {
                        extraParams.putBoolean("enablePendingPurchases", true);
                    }
                    if (pendingSubsStatus && pendingSubs) {
                        extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
                    }
                    // A null token asks for the first page, and each later page sends the token
                    // returned by the previous one.
                    String continueToken = null;
                    // Stays null until a branch below ends the loop. Every exit from the loop
                    // assigns it, holding the result together with the gathered list on success or
                    // a null list on failure.
                    CollageImageProcessor params = null;
                    // Pages through the owned items using the continuation token
                    queryLoop:
                    while (true) {
                        Bundle ownedBundle;
                        try {
                            // Chooses between two request shapes. With subscriptionsEnabled it
                            // sends version 19 or 9 plus the extra bundle through transaction 11;
                            // otherwise it sends version 3 without the bundle through transaction
                            // 4. The fields must be written in the order the service reads them.
                            if (billingClient.subscriptionsEnabled) {
                                j1_2 service = billingClient.billingService;
                                int apiV = billingClient.pendingPurchasesEnabled ? 19 : 9;
                                String pName = billingClient.context.getPackageName();
                                h1_2 bServiceStub = (h1_2) service;
                                Parcel reqParcel = bServiceStub.n0();
                                reqParcel.writeInt(apiV);
                                reqParcel.writeString(pName);
                                reqParcel.writeString(skuType);
                                reqParcel.writeString(continueToken);
                                int i1 = k1_2.a;
                                // Writing 1 before the bundle marks a non-null parcelable, the
                                // AIDL convention the reading side expects before it calls
                                // Bundle.CREATOR.
                                reqParcel.writeInt(1);
                                extraParams.writeToParcel(reqParcel, 0);
                                Parcel respParcel = bServiceStub.A0(11, reqParcel);
                                ownedBundle = (Bundle) k1_2.a(respParcel, Bundle.CREATOR);
                                // The reply parcel is recycled as soon as the bundle has been read
                                // from it, so it must not be touched after this line.
                                respParcel.recycle();
                            } else {
                                j1_2 billingService = billingClient.billingService;
                                String packageName = billingClient.context.getPackageName();
                                h1_2 bStub = (h1_2) billingService;
                                Parcel reqParcel = bStub.n0();
                                reqParcel.writeInt(3);
                                reqParcel.writeString(packageName);
                                reqParcel.writeString(skuType);
                                reqParcel.writeString(continueToken);
                                Parcel respParcel = bStub.A0(4, reqParcel);
                                ownedBundle = (Bundle) k1_2.a(respParcel, Bundle.CREATOR);
                                respParcel.recycle();
                            }
                        } catch (Exception e) {
                            // Any binder failure ends the query at once with the exception result,
                            // logged as code 52. Purchases gathered from earlier pages are
                            // dropped, because the result's list stays null.
                            BillingResult exceptionResult = BillingResponses.exception;
                            billingClient.logEvent(BillingLogger.createLogEvent(52, 9, exceptionResult));
                            s_2.f("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
                            params = new CollageImageProcessor(exceptionResult, null, 3);
                            break;
                        }
                        BillingResult genericError = BillingResponses.genericError;
                        iu check;
                        // Validation runs in a fixed order: null bundle (code 54), a non-zero
                        // response code (23), any of the three keys missing (55), then a null SKU,
                        // data or signature list (56, 57, 58). Only a bundle that passes all of
                        // them yields okResult with code 1.
                        if (ownedBundle == null) {
                            s_2.e("BillingClient", "getPurchase() got null owned items list");
                            check = new iu(genericError, 54, 4);
                        } else {
                            Bundle res = ownedBundle;
                            int billingResponse = s_2.a(ownedBundle, "BillingClient");
                            String debugMsg = s_2.c(ownedBundle, "BillingClient");
                            BillingResult bBuilder = BillingResult.newBuilder();
                            bBuilder.responseCode = billingResponse;
                            bBuilder.debugMessage = debugMsg;
                            BillingResult resultOwned = bBuilder.build();
                            if (billingResponse != 0) {
                                s_2.e("BillingClient", "getPurchase() failed. Response code: "
                                        + billingResponse);
                                check = new iu(resultOwned, 23, 4);
                            } else if (res.containsKey("INAPP_PURCHASE_ITEM_LIST")
                                    && res.containsKey("INAPP_PURCHASE_DATA_LIST")
                                    && res.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                                ArrayList<String> skus = res.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                                ArrayList<String> purchases2 =
                                        res.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                                ArrayList<String> signatures = res.getStringArrayList(
                                        "INAPP_DATA_SIGNATURE_LIST");
                                if (skus == null) {
                                    s_2.e("BillingClient",
                                            "Bundle returned from getPurchase() contains null SKUs list.");
                                    check = new iu(genericError, 56, 4);
                                } else if (purchases2 == null) {
                                    s_2.e("BillingClient", "Bundle returned from getPurchase() contains "
                                            + "null purchases list.");
                                    check = new iu(genericError, 57, 4);
                                } else if (signatures == null) {
                                    s_2.e("BillingClient",
                                            "Bundle returned from getPurchase() contains null signatures list.");
                                    check = new iu(genericError, 58, 4);
                                } else {
                                    check = new iu(BillingResponses.okResult, 1, 4);
                                }
                            } else {
                                s_2.e("BillingClient",
                                        "Bundle returned from getPurchase() doesn't contain required"
                                                + " fields.");
                                check = new iu(genericError, 55, 4);
                            }
                        }

                        BillingResult checkResult = (BillingResult) check.d;
                        // The result is compared by reference, so only the shared okResult
                        // instance counts as success. A failing page logs its code and ends the
                        // loop with a null list.
                        if (checkResult != BillingResponses.okResult) {
                            billingClient.logEvent(BillingLogger.createLogEvent(check.c, 9, checkResult));
                            params = new CollageImageProcessor(checkResult, null, 3);
                            break;
                        }
                        ArrayList<String> skus1 = ownedBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                        ArrayList<String> purchases1 =
                                ownedBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                        ArrayList<String> signatures1 = ownedBundle.getStringArrayList(
                                "INAPP_DATA_SIGNATURE_LIST");
                        boolean hasBadPurchase = false;
                        // The three lists are read in parallel by index, so the signature and SKU
                        // lists must be at least as long as the data list. A shorter list throws
                        // IndexOutOfBoundsException, which call() rethrows before the listener is
                        // reached.
                        for (int i2 = 0; i2 < purchases1.size(); ++i2) {
                            String purchaseData = purchases1.get(i2);
                            String signature = signatures1.get(i2);
                            String sku = skus1.get(i2);
                            s_2.d("BillingClient", "Sku is owned: " + sku);
                            try {
                                Purchase purchase = new Purchase(purchaseData, signature);
                                JSONObject purchaseJson = purchase.c;
                                // Reads token and falls back to purchaseToken when token is
                                // absent. A purchase with neither is still kept, but it flags the
                                // page.
                                String tokenData = purchaseJson.optString(
                                        "token", purchaseJson.optString("purchaseToken"));
                                // A purchase may come back with an empty purchase token.
                                if (TextUtils.isEmpty(tokenData)) {
                                    s_2.e("BillingClient", "BUG: empty/null token!");
                                    hasBadPurchase = true;
                                }
                                purchases.add(purchase);
                            } catch (JSONException e) {
                                // A page whose data does not parse as JSON aborts the whole query
                                // with code 51. That discards the purchases from this page and
                                // from all earlier pages.
                                s_2.f("BillingClient", "Got an exception trying to decode the purchase!", e);
                                BillingResult result2 = BillingResponses.genericError;
                                int i = 51;
                                billingClient.logEvent(BillingLogger.createLogEvent(i, 9, result2));
                                CollageImageProcessor collageImageProcessor = new CollageImageProcessor(result2, null, 3);
                                params = collageImageProcessor;
                                break queryLoop;
                            }
                        }
                        // Logged once per page, however many purchases on that page had an empty
                        // token.
                        if (hasBadPurchase) {
                            int i = 26;
                            billingClient.logEvent(BillingLogger.createLogEvent(i,
                                    9, BillingResponses.genericError));
                        }
                        continueToken = ownedBundle.getString(
                                "INAPP_CONTINUATION_TOKEN");
                        s_2.d("BillingClient", "Continuation token: " + continueToken);
                        // An absent or empty token ends paging with okResult. For example, two
                        // pages of 3 and 2 purchases end with all 5 in the list.
                        if (TextUtils.isEmpty(continueToken)) {
                            params = new CollageImageProcessor(BillingResponses.okResult, purchases, 3);
                            break;
                        }
                    }
                    PurchaseListener listener =
                            (PurchaseListener) target;
                    // The list here is null on every failure path and holds the gathered purchases
                    // on success.
                    List<Purchase> gpList = (List<Purchase>) params.value;
                    if (gpList != null) {
                        listener.onResult(gpList);
                        break;
                    } else {
                        com.google.android.gms.internal.play_billing.d_2 emptyListHolder =
                                com.google.android.gms.internal.play_billing.f_2.c;
                        // On failure the listener receives j_2.g in place of a list, so it is
                        // never handed null.
                        listener.onResult(com.google.android.gms.internal.play_billing.j_2.g);
                        break;
                    }
                }

                // Requires extra to be a BillingClientImpl, data the AcknowledgeParams carrying
                // the purchase token and target a PurchaseListener. The request sends version 9,
                // the package name, the token and the extra bundle through transaction 902.
                case 2: {
                    // Acknowledge purchase
                    BillingClientImpl billingClient1 = (BillingClientImpl) extra;
                    AcknowledgeParams params2 = (AcknowledgeParams) data;
                    PurchaseListener listener2 = (PurchaseListener) target;
                    Bundle bundleObj = null;
                    try {
                        j1_2 billingService = billingClient1.billingService;
                        String packageName = billingClient1.context.getPackageName();
                        String purchaseToken = params2.purchaseToken;
                        String playBillingLibVersion = billingClient1.billingLibraryVersion;
                        Bundle extraParams = new Bundle();
                        extraParams.putString("playBillingLibraryVersion",
                                playBillingLibVersion);
                        h1_2 billingService2 = (h1_2) billingService;
                        Parcel reqParcel = billingService2.n0();
                        reqParcel.writeInt(9);
                        reqParcel.writeString(packageName);
                        reqParcel.writeString(purchaseToken);
                        int i = k1_2.a;
                        reqParcel.writeInt(1);
                        extraParams.writeToParcel(reqParcel, 0);
                        Parcel respParcel = billingService2.A0(902, reqParcel);
                        Bundle localBundle = (Bundle) k1_2.a(respParcel, Bundle.CREATOR);
                        respParcel.recycle();
                        bundleObj = localBundle;
                    } catch (Exception e) {
                        // A binder failure logs code 28 with source 3 and notifies the listener
                        // through onError, skipping the response parsing below.
                        s_2.f("BillingClient", "Error acknowledge purchase!", e);
                        BillingResult billingRes = BillingResponses.exception;
                        int i = 28;
                        billingClient1.logEvent(BillingLogger.createLogEvent(i, 3, billingRes));
                        listener2.onError();
                        break;
                    }
                    // s_2.a and s_2.c read the response code and the debug message out of the
                    // reply bundle, and the two are then built into a BillingResult.
                    int respCode = s_2.a(bundleObj, "BillingClient");
                    String debugMsg = s_2.c(bundleObj, "BillingClient");
                    BillingResult result = BillingResponses.defaultResult;
                    BillingResult bResultBuilder = BillingResult.newBuilder();
                    bResultBuilder.responseCode = respCode;
                    bResultBuilder.debugMessage = debugMsg;
                    bResultBuilder.build();
                    listener2.onError();
                    break;
                }

                // Requires data to be the AdUrlHelper, target the impression URLs and extra the
                // wrapped view. The signal string stays empty when the helper has no signal
                // provider, and an empty string makes the task fail.
                case 3: {
                    // Append view signals to the impression URLs
                    AdUrlHelper helper = (AdUrlHelper) data;
                    List<Uri> list = (List<Uri>) target;
                    ViewWrapper viewWrapper = (ViewWrapper) extra;
                    String viewSignalsString = "";
                    z5_2 signalProvider = helper.signalSource.b;
                    if (signalProvider != null) {
                        viewSignalsString = signalProvider.g(helper.context, (View) ObjectWrapper.unwrap(viewWrapper), null);
                    }
                    // Only URLs the helper recognizes get an ms parameter, and the others are
                    // copied unchanged in place. For example, [a, b] with only a recognized
                    // becomes [a with ms, b], and the order is kept.
                    if (!TextUtils.isEmpty(viewSignalsString)) {
                        ArrayList<Uri> arrayList = new ArrayList<>();
                        for (Uri uri : list) {
                            if (!AdUrlHelper.isGoogleUrl(uri, helper.googleHosts, helper.googlePaths)) {
                                AdLog.logMessage("Not a Google URL: " + uri);
                                arrayList.add(uri);
                            } else {
                                arrayList.add(AdUrlHelper.appendQueryParameter(uri, "ms", viewSignalsString));
                            }
                        }
                        // The result is empty only when the input list was empty, and that case is
                        // reported as a failure rather than returned.
                        if (!arrayList.isEmpty()) {
                            ArrayList<Uri> arrayList2 = arrayList;
                            return arrayList2;
                        }
                        throw new Exception("Empty impression URLs result.");
                    }
                    throw new Exception("Failed to get view signals.");
                }

                // Collects signals from the request settings into the two holders and reports
                // success as Boolean.TRUE. A failure inside collect propagates through rethrow.
                case 4: {
                    // update signal info
                    SignalRequest signalRequest = (SignalRequest) data;
                    AdSignals adSignals = (AdSignals) target;
                    AdSignalsHolder adSignal = (AdSignalsHolder) extra;
                    AdSignalCollector.collect(signalRequest.settings,
                            adSignals, adSignal);
                    return Boolean.TRUE;
                }

                // Requires data to be the AdUrlHelper, target the click link and extra the wrapped
                // view.
                case 5: {
                    // insert click signal
                    AdUrlHelper helper2 = (AdUrlHelper) data;
                    Uri adLink = (Uri) target;
                    ViewWrapper viewWrapper22 = (ViewWrapper) extra;
                    helper2.getClass();
                    Uri modifiedUri = adLink;
                    try {
                        // When flag L8.bb is on and a click signal source exists, that source
                        // appends the signals; otherwise the general signal source does.
                        android.net.Uri p = (Boolean) AdsSettings.instance.flags.a(L8.bb) ?
                                helper2.clickSignalSource != null ? helper2.clickSignalSource.a(adLink, helper2.context, (View) ObjectWrapper.unwrap(viewWrapper22), null) : helper2.signalSource.a(adLink, helper2.context, (View) ObjectWrapper.unwrap(viewWrapper22), null)
                                : helper2.signalSource.a(adLink, helper2.context, (View) ObjectWrapper.unwrap(viewWrapper22), null);
                        modifiedUri = p;
                    } catch (D5_2 e2) {
                        // A D5_2 failure is only logged, and it leaves modifiedUri as the original
                        // link for the check below.
                        AdLog.logError("", e2);
                    }
                    // Success is judged by the ms query parameter alone. A link that lacked it and
                    // could not be updated fails, while a link that already carried ms passes.
                    if (modifiedUri.getQueryParameter("ms") == null) {
                        throw new Exception("Failed to append spam signals to click url.");
                    }
                    return modifiedUri;
                }

                case 6: {
                    // Build the ad request from the click parameters
                    AdUrlHelper adUrlHelper = (AdUrlHelper) data;
                    Ze param = (Ze) target;
                    Bundle bundle2 = (Bundle) extra;
                    Context cont = adUrlHelper.context;
                    String aUnit = param.b;
                    AdRequestInfo adRequestInfo = param.f;
                    // Passes the helper's context, param.b, param.c, param.d, the request info
                    // from param.f and the bundle from extra to buildRequest, and returns its
                    // result.
                    return adUrlHelper.buildRequest(cont, aUnit, param.c, param.d, adRequestInfo, bundle2);
                }

                case 7:
                    // Requires target to be a PurchaseVerifier, data the string and extra the JSON
                    // object, as the third constructor sets them.
                    PurchaseVerifier purchaseVerifier = (PurchaseVerifier) target;
                    return purchaseVerifier.verify((String) data, (JSONObject) extra);

                case 8: {
                    // Starts the manager and checks that it is initialized and running on its
                    // worker thread, then always throws IllegalStateException, so this task never
                    // returns a value.
                    ServiceTask serviceTask = (ServiceTask) extra;
                    AppManager appManager = serviceTask.manager;
                    appManager.ensureStarted();
                    ComponentHolder componentHolder = appManager.componentHolder;
                    AppManager.requireInitialized(componentHolder);
                    componentHolder.checkOnWorkerThread();
                    ((AppComponent) componentHolder.owner).getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                default: {
                    // Prune registered trigger URIs and return the stored ones
                    ServiceTask serviceTask2 = (ServiceTask)extra;
                    AppManager appManager4 = serviceTask2.manager;
                    appManager4.ensureStarted();
                    TriggerRequest triggerRequest = (TriggerRequest)data;
                    BaseBundle baseBundle = (Bundle)target;
                    appManager4.getScheduler().checkOnWorkerThread();
                    s4_2.a();


                    // When the trigger URI flag is off for this app, or the app id is null,
                    // nothing is pruned or read and an empty list comes back.
                    if (!appManager4.getConfig().isFlagEnabled(triggerRequest.appId, AppFlags.triggerUrisFlag)) {
                        // Return an empty list if the flag is off.
                        return new ArrayList(0);
                    } else {
                        String appId2 = triggerRequest.appId;
                        if (appId2 == null) {
                            return new ArrayList(0);
                        } else {
                            // Delete trigger URIs up to the given timestamps.
                            if (baseBundle != null) {
                                // uriSources and uriTimestamps are paired by index. Pruning runs
                                // only when both arrays are present with equal lengths. A mismatch
                                // is logged, but the code still falls through to the read below.
                                int[] intArray = baseBundle.getIntArray("uriSources");
                                long[] timestamps = baseBundle.getLongArray("uriTimestamps");
                                if (intArray != null) {
                                    if (timestamps == null || timestamps.length != intArray.length) {
                                        appManager4.getLogger().errorLog.log("Uri sources and timestamps do not match");
                                    } else {
                                        for (int i = 0; i < intArray.length; ++i) {
                                            TriggerStorage tStorage = appManager4.triggerStorage;
                                            AppManager.requireInitialized(tStorage); int source = intArray[i]; long timestamp = timestamps[i];
                                            Logger.checkNotEmpty(appId2);
                                            tStorage.checkOnWorkerThread();
                                            tStorage.checkInitialized();
                                            try {
                                                // Deletes this app's rows for one source whose
                                                // timestamp is at or before the given one. For
                                                // example, source 2 with timestamp 1000 removes rows
                                                // of source 2 stamped 1000 or earlier and keeps the
                                                // later ones.
                                                int numDeletedUris = tStorage.getDatabase().delete("trigger_uris",
                                                        "app_id=? and source=? and timestamp_millis<=?",
                                                        new String[]{appId2, String.valueOf(source), String.valueOf(timestamp)});
                                                tStorage.getLogger().verboseLog.logWithArgs(appId2,
                                                        "Pruned " + numDeletedUris + " trigger URIs. appId, source, timestamp",
                                                        source, timestamp);
                                            } catch (SQLiteException exception) {
                                                // A failed delete is only logged, and the loop moves
                                                // on to the next source and timestamp pair.
                                                AppLogger appLoggerSub = tStorage.getLogger();
                                                LogIdentity appIdentity = AppLogger.appIdOf(appId2);
                                                appLoggerSub.errorLog.logWithArg(appIdentity, "Error pruning trigger URIs. appId", exception);
                                            }
                                        }
                                    }
                                }
                            }
                            // Return the stored trigger URIs.
                            TriggerStorage pendingStorage = appManager4.triggerStorage;
                            AppManager.requireInitialized(pendingStorage);
                            Logger.checkNotEmpty(appId2);
                            pendingStorage.checkOnWorkerThread();
                            pendingStorage.checkInitialized();
                            List<TriggerUri> pendingTriggers = new ArrayList<>();
                            Cursor cursor = null;
                            try {
                                // Reads every row for the app, ordered by rowid. The column order
                                // listed here fixes the indexes 0, 1 and 2 read below.
                                cursor = pendingStorage.getDatabase().query("trigger_uris",
                                        new String[]{"trigger_uri", "timestamp_millis", "source"},
                                        "app_id=?", new String[]{appId2}, null, null, "rowid", null);
                                if (!cursor.moveToFirst()) {
                                    return pendingTriggers;
                                } else {
                                    do {
                                        String uri = cursor.getString(0);
                                        // A null trigger_uri becomes an empty string, so each
                                        // TriggerUri holds a non-null string.
                                        if (uri == null) {
                                            uri = "";
                                        }
                                        long timestamp = cursor.getLong(1);
                                        int source = cursor.getInt(2);
                                        pendingTriggers.add(new TriggerUri(source, uri, timestamp));
                                    } while(cursor.moveToNext());
                                    return pendingTriggers;
                                }
                            } catch (SQLiteException exception) {
                                // A query failure yields an empty list. The finally block closes
                                // the cursor on every path, including the early returns.
                                AppLogger appLoggerSub2 = pendingStorage.getLogger();
                                appLoggerSub2.errorLog.logWithArg(AppLogger.appIdOf(appId2), "Error querying trigger uris. appId", exception);
                                return Collections.emptyList();
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        }
                    }
                }
            }
            // Reached only by cases 0 and 2, which report through their listener and then break
            // out of the switch.
            return null;
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword is there only to satisfy the compiler.
            throw rethrow(throwable);
        }
    }
}
