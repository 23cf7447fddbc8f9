// Stand-in for AppLovin com.applovin.sdk.AppLovinPrivacySettings: only stores the consent flags.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;
    private static Boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    /**
     * Ignores context and keeps the flag only in memory, unlike AppLovin, which persists it.
     */
    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    public static boolean hasUserConsent(Context context) {
        return hasUserConsent != null && hasUserConsent;
    }

    public static boolean isUserConsentSet(Context context) {
        return hasUserConsent != null;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }

    public static boolean isDoNotSell(Context context) {
        return doNotSell != null && doNotSell;
    }
}
