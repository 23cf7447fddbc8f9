/*
 * Keeps the configured ad unit entries per ad format as static lists of AdmobModelUnitAds, plus
 * one collapsible banner entry and the app id, all reachable through the Companion. Getters hand
 * out the live lists, so callers fill and read them in place. reset empties every list in place
 * and swaps in a fresh banner entry.
 */
package com.privotra.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AdmobID {
    public static final Companion Companion = new Companion(null);
    /**
     * Each list holds the unit entries for one ad format; nothing here orders the entries or
     * removes duplicates.
     */
    private static ArrayList<AdmobModelUnitAds> listIdReward = new ArrayList();
    private static String admobAppId = "ca-app-pub-0000000000000000~0000000000";
    private static ArrayList<AdmobModelUnitAds> listIdNative = new ArrayList();
    /**
     * Unlike the other lists this one is public, so it can also be replaced directly without the
     * setter's null check.
     */
    public static ArrayList<AdmobModelUnitAds> listIdInterstitial = new ArrayList();
    private static ArrayList<AdmobModelUnitAds> listIdOpenAds = new ArrayList();
    private static ArrayList<AdmobModelUnitAds> listIdRewardInterstitial = new ArrayList();
    /**
     * Starts as a default entry with an empty id, not null, so reading it before configuration
     * gives defaults rather than failing.
     */
    public static AdmobModelUnitAds idCollapsibleBanner = new AdmobModelUnitAds();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final String getAdmobAppId() {
            return admobAppId;
        }

        public final AdmobModelUnitAds getIdCollapsibleBanner() {
            return idCollapsibleBanner;
        }

        public final ArrayList<AdmobModelUnitAds> getListIdInterstitial() {
            return listIdInterstitial;
        }

        public final ArrayList<AdmobModelUnitAds> getListIdNative() {
            return listIdNative;
        }

        public final ArrayList<AdmobModelUnitAds> getListIdOpenAds() {
            return listIdOpenAds;
        }

        public final ArrayList<AdmobModelUnitAds> getListIdReward() {
            return listIdReward;
        }

        public final ArrayList<AdmobModelUnitAds> getListIdRewardInterstitial() {
            return listIdRewardInterstitial;
        }

        /**
         * Lists are cleared rather than replaced, so references taken earlier from the getters now
         * see them empty. The banner, by contrast, becomes a new default object, so an old
         * reference keeps its former id and settings.
         */
        public final void reset() {
            getListIdNative().clear();
            getListIdInterstitial().clear();
            getListIdReward().clear();
            getListIdRewardInterstitial().clear();
            getListIdOpenAds().clear();
            setIdCollapsibleBanner(new AdmobModelUnitAds());
        }

        public final void setAdmobAppId(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            AdmobID.admobAppId = str;
        }

        public final void setIdCollapsibleBanner(AdmobModelUnitAds ads) {
            Intrinsics.checkNotNullParameter(ads, "<set-?>");
            AdmobID.idCollapsibleBanner = ads;
        }

        /**
         * Setters swap the whole list object. A reference obtained before the swap keeps pointing
         * at the old list and no longer sees later changes.
         */
        public final void setListIdInterstitial(ArrayList<AdmobModelUnitAds> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            AdmobID.listIdInterstitial = arrayList;
        }

        public final void setListIdNative(ArrayList<AdmobModelUnitAds> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            AdmobID.listIdNative = arrayList;
        }

        public final void setListIdOpenAds(ArrayList<AdmobModelUnitAds> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            AdmobID.listIdOpenAds = arrayList;
        }

        public final void setListIdReward(ArrayList<AdmobModelUnitAds> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            AdmobID.listIdReward = arrayList;
        }

        public final void setListIdRewardInterstitial(ArrayList<AdmobModelUnitAds> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            AdmobID.listIdRewardInterstitial = arrayList;
        }
    }
}
