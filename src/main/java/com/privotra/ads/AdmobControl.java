/*
 * Holds app-wide ad settings as static fields exposed through the Companion, and drives two
 * startup flows. checkConsentGDPR asks GoogleMobileAdsConsentManager to gather consent and tells
 * an AdsConsentListener when ads may be requested. init first marks AppLovin consent. It then
 * starts the MobileAdsSettingManager singleton under its lock only when that singleton is neither
 * initializing nor initialized, and it queues or immediately runs the caller's callback. Finally
 * it unmutes app audio. The Companion getters and setters read and write the statics directly, so
 * every caller shares one copy of each value.
 */
package com.privotra.ads;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.remover.Logger;

import app.gl.holder.ProgramHolder;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.internal.ads.L8;
import com.google.android.gms.internal.ads.Vb;
import com.google.android.gms.internal.ads.k9;
import com.google.android.ump.FormError;
import com.privotra.ads.listener.AdsConsentListener;

import java.util.ArrayList;

import org.json.JSONException;

import adsconfig.SimpleTypeFactory;

import adsinit.AdsInitStatus;

import segmentation.SegmentationFailureCallback;

import adsclient.AdsClientSettings;
import adsclient.InitializeTask;
import adsclient.MobileAdsSettingManager;
import adsclient.RequestConfigurationParcel;
import adsclient.SettingManagerClient;
import adsclient.SettingManagerInitListener;

public final class AdmobControl {
    public static final Companion Companion = new Companion(null);
    /**
     * Tier names matched by getValueEcpm; a new AdmobModelUnitAds starts with ALL_PRICES_ECPM.
     */
    public static final String HIGH_ECPM = "HIGH_ECPM";
    public static final String MEDIUM_ECPM = "MEDIUM_ECPM";
    public static final String ALL_PRICES_ECPM = "ALL_PRICES_ECPM";
    /**
     * Durations in milliseconds, at 1000 per second. SECOND_EDIT repeats the 90000 of SECOND_90
     * and SECOND_RESOURCE repeats the 120000 of SECOND_120, so changing one member of a pair
     * leaves the other unchanged.
     */
    public static final int ONE_SECOND = 1000;
    public static final int SECOND_10 = 10000;
    public static final int SECOND_30 = 30000;
    public static final int SECOND_60 = 60000;
    public static final int SECOND_90 = 90000;
    public static final int SECOND_120 = 120000;
    public static final int SECOND_150 = 150000;
    public static final int SECOND_EDIT = 90000;
    public static final int SECOND_RESOURCE = 120000;
    public static final int SECOND_NORMAL = 40000;
    public static final int SECOND_NOW = 5000;
    private static boolean showCollapseBanner = false;
    /**
     * These default ids are replaced through the Companion setters. Public fields such as
     * unitInterstitialId and isPremium can also be written directly, which skips the setters' null
     * checks.
     */
    private static String appIdSample = "ca-app-pub-0000000000000000~0000000000";
    private static String unitNativeId = "ca-app-pub-0000000000000000/0000000001";
    public static String unitInterstitialId = "ca-app-pub-0000000000000000/0000000002";
    private static String unitRewardedId = "ca-app-pub-0000000000000000/0000000003";
    private static String unitRewardedInterstitialId = "ca-app-pub-0000000000000000/0000000004";
    private static String unitAppOpenId = "ca-app-pub-0000000000000000/0000000005";
    public static boolean isPremium = false;
    public static boolean isRelease = true;
    private static boolean offShowFullAdsIntro = false;
    private static boolean offShowNativeAdsIntro = false;
    private static boolean offShowAdsLanguage = false;
    private static boolean offShowFullAdsLanguage = false;
    private static boolean offShowAdsRate = false;
    private static boolean offShowFullAdsRate = false;
    public static boolean isDisShowAds = false;
    public static String unitCollapsibleBannerId = "ca-app-pub-0000000000000000/0000000006";

    /**
     * The public constructor taking a DefaultConstructorMarker only delegates to the private one,
     * and the single instance lives in the static Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public static void onConsentFormResult(AdsConsentListener listener, GoogleMobileAdsConsentManager manager, FormError formError) {
            handleConsentFormResult(listener, manager, formError);
        }

        public static void onInitComplete(Function0 onInt, AdsInitStatus status) {
            invokeOnInit(onInt, status);
        }

        /**
         * A non-null formError still calls onConsent and returns, so a consent error does not
         * block ads. Without an error, the listener runs only when the manager reports that ads
         * can be requested; otherwise it is not called here at all.
         */
        private static final void handleConsentFormResult(AdsConsentListener listener, GoogleMobileAdsConsentManager googleMobileAdsConsentManager, FormError formError) {
            Intrinsics.checkNotNullParameter(listener, "$listener");
            Intrinsics.checkNotNullParameter(googleMobileAdsConsentManager, "$googleMobileAdsConsentManager");
            if (formError != null) {
                listener.onConsent();
                return;
            }
            if (googleMobileAdsConsentManager.getCanRequestAds())
                listener.onConsent();
            googleMobileAdsConsentManager.isPrivacyOptionsRequired();
        }

        /**
         * Sets AppLovin user consent to true for the given context, independent of the consent
         * state gathered through the manager.
         */
        private void inApplovin(Context context) {
            try {
                // keeps the checked catch clause below valid
                if (false) {
                    throw (JSONException) null;
                }
                AppLovinPrivacySettings.setHasUserConsent(true, context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * The status is null-checked but not passed on, because the callback takes no arguments.
         */
        private static final void invokeOnInit(Function0 onInt, AdsInitStatus status) {
            Intrinsics.checkNotNullParameter(onInt, "$onInt");
            Intrinsics.checkNotNullParameter(status, "it");
            onInt.invoke();
        }

        /**
         * Consent gathering starts asynchronously through the callback. canRequestAds is then read
         * at once, so consent stored from an earlier session lets the listener run without waiting
         * for the update.
         */
        public final void checkConsentGDPR(Activity activity, AdsConsentListener adsConsentListener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(adsConsentListener, "listener");
            GoogleMobileAdsConsentManager googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.Companion.getInstance(activity.getApplicationContext());
            googleMobileAdsConsentManager.gatherConsent(activity, new SegmentationFailureCallback(adsConsentListener, 9, googleMobileAdsConsentManager));
            if (googleMobileAdsConsentManager.getCanRequestAds())
                adsConsentListener.onConsent();
        }

        public final String getAppIdSample() {
            return appIdSample;
        }

        public final boolean getOffShowAdsLanguage() {
            return offShowAdsLanguage;
        }

        public final boolean getOffShowAdsRate() {
            return offShowAdsRate;
        }

        public final boolean getOffShowFullAdsIntro() {
            return offShowFullAdsIntro;
        }

        public final boolean getOffShowFullAdsLanguage() {
            return offShowFullAdsLanguage;
        }

        public final boolean getOffShowFullAdsRate() {
            return offShowFullAdsRate;
        }

        public final boolean getOffShowNativeAdsIntro() {
            return offShowNativeAdsIntro;
        }

        public final boolean getShowCollapseBanner() {
            return showCollapseBanner;
        }

        public final String getUnitAppOpenId() {
            return unitAppOpenId;
        }

        public final String getUnitCollapsibleBannerId() {
            return unitCollapsibleBannerId;
        }

        public final String getUnitInterstitialId() {
            return unitInterstitialId;
        }

        public final String getUnitNativeId() {
            return unitNativeId;
        }

        public final String getUnitRewardedId() {
            return unitRewardedId;
        }

        public final String getUnitRewardedInterstitialId() {
            return unitRewardedInterstitialId;
        }

        /**
         * Maps a tier name to a rank. "HIGH_ECPM" gives 0 and "MEDIUM_ECPM" gives 1. Any other
         * string falls through to 2, including "ALL_PRICES_ECPM" or a misspelt name such as
         * "HIGH_ECMP".
         */
        public final int getValueEcpm(String str) {
            int i;
            Intrinsics.checkNotNullParameter(str, "typeEcpm");
            if (Intrinsics.areEqual(str, "HIGH_ECPM")) {
                i = 0;
            } else if (Intrinsics.areEqual(str, "MEDIUM_ECPM")) {
                i = 1;
            } else
                i = 2;
            return i;
        }

        /**
         * Order matters. AppLovin consent is set before the ad SDK starts, and the mute call comes
         * last because it needs a client to exist.
         */
        public final void init(Context context, Function0 onInt) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onInt, "onInt");
            inApplovin(context);
            // The holder wraps onInt for the listener queue; the already-initialized branch below
            // calls onInt directly instead.
            ProgramHolder holder = new ProgramHolder(onInt);
            MobileAdsSettingManager mobileAds = MobileAdsSettingManager.getInstance();
            boolean startInit = false;
            // The three-way choice under the lock lets only one caller start initialization. A
            // concurrent caller finds initializing set and just queues its holder, and a caller
            // arriving after initialization finished gets its callback at once with the current
            // status.
            synchronized (mobileAds.lock) {
                if (mobileAds.initializing) {
                    ((ArrayList) mobileAds.listeners).add(holder);
                } else if (mobileAds.initialized) {
                    onInitComplete(onInt, mobileAds.getInitializationStatus());
                } else {
                    mobileAds.initializing = true;
                    ((ArrayList) mobileAds.listeners).add(holder);
                    startInit = true;
                }
            }
            // startInit is read after the first lock is released, so the slower setup runs under
            // settingManagerLock rather than while holding the listener lock.
            if (startInit) {
                synchronized (mobileAds.settingManagerLock) {
                    try {
                        mobileAds.prepareClient(context);
                        ((SettingManagerClient) mobileAds.client).setInitListener(new SettingManagerInitListener(mobileAds));
                        ((SettingManagerClient) mobileAds.client).setAdapterCreator(new Vb());
                        SimpleTypeFactory simpleTypeFactory = (SimpleTypeFactory) mobileAds.requestConfiguration;
                        // A value of -1 in both fields means neither was set, so the configuration
                        // parcel is pushed only when at least one field has a value. For example,
                        // childDirectedTreatment 1 with underAgeOfConsent -1 still sends it.
                        if (simpleTypeFactory.childDirectedTreatment != -1 || simpleTypeFactory.underAgeOfConsent != -1) {
                            try {
                                ((SettingManagerClient) mobileAds.client).setRequestConfiguration(new RequestConfigurationParcel(((SimpleTypeFactory) mobileAds.requestConfiguration)));
                            } catch (RemoteException e) {
                                AdsLog.logError("Unable to set request configuration parcel.", e);
                            }
                        }
                    } catch (RemoteException e) {
                        // The exception is only logged, and execution continues to the thread
                        // choice below.
                        AdsLog.logWarning("MobileAdsSettingManager initialization failed", e);
                    }
                    L8.a(context);
                    // Both off-thread paths also need the L8.la flag. The k9.a flag is checked
                    // first and picks the background executor, and k9.b picks the secondary
                    // executor. With neither flag, initialization runs synchronously on this
                    // thread.
                    if (((Boolean) k9.a.l()).booleanValue() && ((Boolean) AdsClientSettings.instance.flags.a(L8.la)).booleanValue()) {
                        AdsLog.log("Initializing on bg thread");
                        AdsExecutors.backgroundExecutor.execute(new InitializeTask(mobileAds, context, 0));
                    } else if (((Boolean) k9.b.l()).booleanValue() && ((Boolean) AdsClientSettings.instance.flags.a(L8.la)).booleanValue()) {
                        AdsExecutors.secondaryExecutor.execute(new InitializeTask(mobileAds, context, 1));
                    } else {
                        AdsLog.log("Initializing on calling thread");
                        mobileAds.initializeOnThread(context);
                    }
                }
            }
            // The mute state is set on every init call, including calls that were only queued or
            // arrived after initialization finished.
            MobileAdsSettingManager mobileAdsForMute = MobileAdsSettingManager.getInstance();
            synchronized (mobileAdsForMute.settingManagerLock) {
                // Guarded by a check that the client exists, so this call depends on a client
                // having been prepared by this or an earlier init.
                Logger.checkState((mobileAdsForMute.client != null), "MobileAds.initialize() must be called prior to setting app muted state.");
                try {
                    ((SettingManagerClient) mobileAdsForMute.client).setAppMuted(false);
                } catch (RemoteException e2) {
                    AdsLog.logError("Unable to set app mute state.", e2);
                }
            }
        }

        public final boolean isDisShowAds() {
            return isDisShowAds;
        }

        public final boolean isPremium() {
            return isPremium;
        }

        public final boolean isRelease() {
            return isRelease;
        }

        /**
         * String setters reject null through the Kotlin check, while the boolean setters accept
         * any value.
         */
        public final void setAppIdSample(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            appIdSample = str;
        }

        public final void setDisShowAds(boolean z) {
            isDisShowAds = z;
        }

        public final void setOffShowAdsLanguage(boolean z) {
            offShowAdsLanguage = z;
        }

        public final void setOffShowAdsRate(boolean z) {
            offShowAdsRate = z;
        }

        public final void setOffShowFullAdsIntro(boolean z) {
            offShowFullAdsIntro = z;
        }

        public final void setOffShowFullAdsLanguage(boolean z) {
            offShowFullAdsLanguage = z;
        }

        public final void setOffShowFullAdsRate(boolean z) {
            offShowFullAdsRate = z;
        }

        public final void setOffShowNativeAdsIntro(boolean z) {
            offShowNativeAdsIntro = z;
        }

        public final void setPremium(boolean z) {
            isPremium = z;
        }

        public final void setRelease(boolean z) {
            isRelease = z;
        }

        public final void setShowCollapseBanner(boolean z) {
            showCollapseBanner = z;
        }

        public final void setUnitAppOpenId(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            unitAppOpenId = str;
        }

        public final void setUnitCollapsibleBannerId(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            unitCollapsibleBannerId = str;
        }

        public final void setUnitInterstitialId(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            unitInterstitialId = str;
        }

        public final void setUnitNativeId(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            unitNativeId = str;
        }

        public final void setUnitRewardedId(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            unitRewardedId = str;
        }

        public final void setUnitRewardedInterstitialId(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            unitRewardedInterstitialId = str;
        }
    }
}
