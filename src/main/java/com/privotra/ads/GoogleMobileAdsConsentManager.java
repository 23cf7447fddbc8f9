/*
 * Wraps the User Messaging Platform consent state for the app in one lazily created singleton.
 * gatherConsent requests a consent info update and routes both its success and failure outcomes
 * toward an OnConsentGatheringCompleteListener. The static helpers load and show the consent form
 * only if required and forward any FormError to that listener. getCanRequestAds and
 * isPrivacyOptionsRequired read the kept ConsentInformation, and AdmobControl checks
 * getCanRequestAds right after calling gatherConsent.
 */
package com.privotra.ads;

import app.splash.ClickAction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import segmentation.SegmentationFailureCallback;

public final class GoogleMobileAdsConsentManager {
    public static final Companion Companion = new Companion(null);
    /**
     * Declared volatile so the unlocked first read in getInstance sees a fully constructed
     * manager.
     */
    private static volatile GoogleMobileAdsConsentManager instance;
    private final ConsentInformation consentInformation;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError formError);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Only the first call's context is used; later calls return the same manager whatever
         * context they pass. The second null check inside the lock stops two threads that both saw
         * null from each creating a manager.
         */
        public final GoogleMobileAdsConsentManager getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            GoogleMobileAdsConsentManager manager = GoogleMobileAdsConsentManager.instance;
            if (manager == null) {
                synchronized (this) {
                    manager = GoogleMobileAdsConsentManager.instance;
                    if (manager == null) {
                        manager = new GoogleMobileAdsConsentManager(context, null);
                        GoogleMobileAdsConsentManager.instance = manager;
                    }
                }
            }
            return manager;
        }
    }

    /**
     * The marker is ignored, and construction goes straight to the private constructor.
     */
    public GoogleMobileAdsConsentManager(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    private GoogleMobileAdsConsentManager(Context context) {
        // ConsentInformation is fetched once and kept, and every status query below reads it.
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        this.consentInformation = consentInformation;
    }

    public static void loadAndShowConsentForm(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        showConsentForm(activity, onConsentGatheringCompleteListener);
    }

    public static void notifyConsentGatheringComplete(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, FormError formError) {
        notifyGatheringComplete(onConsentGatheringCompleteListener, formError);
    }

    /**
     * UMP decides whether a form is needed. When no form is shown, the callback still fires with a
     * null FormError, so the listener hears back either way.
     */
    private static final void showConsentForm(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(onConsentGatheringCompleteListener, "$onConsentGatheringCompleteListener");
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, e -> onConsentFormDismissed(onConsentGatheringCompleteListener, e));
    }

    private static final void onConsentFormDismissed(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, FormError formError) {
        Intrinsics.checkNotNullParameter(onConsentGatheringCompleteListener, "$onConsentGatheringCompleteListener");
        onConsentGatheringCompleteListener.consentGatheringComplete(formError);
    }

    /**
     * Same forwarding as onConsentFormDismissed, reachable through the public
     * notifyConsentGatheringComplete.
     */
    private static final void notifyGatheringComplete(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, FormError formError) {
        Intrinsics.checkNotNullParameter(onConsentGatheringCompleteListener, "$onConsentGatheringCompleteListener");
        onConsentGatheringCompleteListener.consentGatheringComplete(formError);
    }

    public final void gatherConsent(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onConsentGatheringCompleteListener, "onConsentGatheringCompleteListener");
        // Built with no test device or debug geography, so these settings add no debug overrides
        // to the request.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity).build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build();
        // The third argument is the success listener and the fourth is the failure listener of
        // requestConsentInfoUpdate. Both receive the caller's listener so it can be told when
        // gathering ends.
        this.consentInformation.requestConsentInfoUpdate(activity, params, new SegmentationFailureCallback(activity, 10, onConsentGatheringCompleteListener), new ClickAction(onConsentGatheringCompleteListener, 18));
    }

    /**
     * Reads the stored state without waiting for a pending update. It can therefore return true
     * before gatherConsent completes if consent was given in an earlier session.
     */
    public final boolean getCanRequestAds() {
        return this.consentInformation.canRequestAds();
    }

    public final boolean isPrivacyOptionsRequired() {
        // Returns true only for the REQUIRED status; NOT_REQUIRED and UNKNOWN both give false.
        return this.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Shows the privacy options form, and the caller's listener receives the dismissal result
     * directly from UMP.
     */
    public final void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onConsentFormDismissedListener, "onConsentFormDismissedListener");
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener);
    }
}
