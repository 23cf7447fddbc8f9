/*
 * Keeps one app-open ad in static state behind the INSTANCE singleton, loading it and showing it
 * for the current activity. loadAd starts a load only when none is running and no fresh ad is
 * held; in release builds each attempt takes the next unit from a copy of the configured list and
 * a failure retries until the copy is empty. showAdIfAvailable checks premium state, freshness,
 * the interstitial's showing flag and a minimum gap since the last dismissal; its callbacks drop
 * the used ad and start the next load. setActivityCurrent must be called first, since both paths
 * stop without that activity.
 */
package com.privotra.ads.loader;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.google.android.gms.internal.ads.H8;
import com.google.android.gms.internal.ads.L8;
import com.google.android.gms.internal.ads.U6_2;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.ads.k9;
import com.privotra.ads.AdmobControl;
import com.privotra.ads.AdmobID;
import com.privotra.ads.AdmobModelUnitAds;
import com.privotra.ads.listener.OnShowAdCompleteListener;

import java.util.ArrayList;
import java.util.Date;

import q2.f_2;
import q2.g_2;
import q2.m_2;
import q2.n_2;

import w2.s_2;

@SuppressLint("StaticFieldLeak")
public final class AppOpenAdLoader {

    private static Activity activityCurrent;
    /**
     * True from the start of a show until dismissal or show failure; while true, showAdIfAvailable
     * returns without calling its listener.
     */
    private static boolean isAdShowedFullScreenContent = false;


    static s2.a_2 appOpenAd = null;
    static boolean isLoadingAd = false;
    static boolean checkLoaded = false;
    static long loadedTime = 0;

    /**
     * Time of the last dismissal in ms; 0 at start and after destroy, so the first show always
     * passes the gap check.
     */
    static long timeDelayToShow = 0;
    /**
     * Minimum ms between a dismissal and the next show; in release it is replaced by the picked
     * unit's reload time on each attempt, and destroy restores 10000.
     */
    private static int timeDefaultToShow = 10000;//10s
    private static boolean enableShow = true;
    private static String currentEcpmType = "HIGH_ECPM";


    /**
     * Working copy of the release unit list, consumed from the front and emptied on a successful
     * load so the next round starts again from the full list.
     */
    private static ArrayList<AdmobModelUnitAds> listIdOpenAppClone = new ArrayList<>();


    public static final AppOpenAdLoader INSTANCE = new AppOpenAdLoader();

    public final void showAdIfAvailable(Activity activity) {
        showAdIfAvailable(activity, new OnShowAdCompleteListener() {
            public void onShowAdComplete() {
            }
        });
    }

    public final void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
        // Without a current activity, or while this ad or an interstitial is on screen, the call
        // returns without invoking the listener.
        if (activityCurrent == null || isAdShowedFullScreenContent) {
            return;
        } else if (InterstitialLoader.INSTANCE.isAdShowedFullScreenContent()) {
            return;
        }
        if (AdmobControl.Companion.isPremium()) {
            checkLoaded = true;
            onShowAdCompleteListener.onShowAdComplete();
            return;
        }
        // Missing or stale ad: the caller continues at once and a new load starts.
        if (!isAdAvailable()) {
            onShowAdCompleteListener.onShowAdComplete();
            loadAd();
            return;
        }
        if (appOpenAd == null) {
            return;
        }
        // Example with the default gap: dismissed at t=100000, a call at t=105000 gives 5000, not
        // above 10000, so the listener runs and nothing is shown; from t=110001 the gap passes.
        if (System.currentTimeMillis() - timeDelayToShow > timeDefaultToShow) {
            s2.a_2 ad = appOpenAd;
            if (ad != null) {
                m_2 callback = (m_2) new m_2() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AppOpenAdLoader loader = AppOpenAdLoader.INSTANCE;
                        // Starts the gap, drops the used ad and reloads so the next call can find
                        // one.
                        timeDelayToShow = System.currentTimeMillis();
                        appOpenAd = null;
                        INSTANCE.setAdShowedFullScreenContent(false);
                        onShowAdCompleteListener.onShowAdComplete();
                        INSTANCE.loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(q2.a_2 adError) {
                        appOpenAd = null;
                        INSTANCE.setAdShowedFullScreenContent(false);
                        onShowAdCompleteListener.onShowAdComplete();
                        INSTANCE.loadAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        INSTANCE.setAdShowedFullScreenContent(true);
                    }
                };
                ((U6_2) ad).b.b = callback;
            }

            // The flag is set before the call so a repeated request cannot start a second show;
            // when enableShow is false neither the call on the ad nor the listener runs here.
            if (enableShow) {
                isAdShowedFullScreenContent = true;
                s2.a_2 currentAd = appOpenAd;
                if (currentAd != null) {
                    currentAd.b(activity);
                }
            }
        } else {
            onShowAdCompleteListener.onShowAdComplete();
        }
    }

    private final boolean isAdAvailable() {
        // Fresh means loaded under 4 hours ago: 4 × 3600000 = 14400000 ms since loadedTime.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4L);
    }

    private final void loadAdWithLoop() {

        // Set first so overlapping loadAd calls skip; each early exit below resets it.
        isLoadingAd = true;

        String unitAdsId = AdmobControl.Companion.getUnitAppOpenId();
        if (AdmobControl.Companion.isRelease()) {
            // Refilled only when empty, so a retry after a failure continues with the next unit
            // instead of restarting.
            if (listIdOpenAppClone.isEmpty()) {
                if (AdmobID.Companion.getListIdOpenAds().size() > 0) {
                    for (AdmobModelUnitAds admob : AdmobID.Companion.getListIdOpenAds()) {
                        listIdOpenAppClone.add(admob);
                    }
                }
            }

            if (listIdOpenAppClone.isEmpty()) {
                isLoadingAd = false;
                return;
            }
            // The front unit's settings are read before it is removed, so each attempt uses a
            // different id.
            timeDefaultToShow = listIdOpenAppClone.get(0).getTimeReloadAds();
            unitAdsId = listIdOpenAppClone.get(0).getUnitAdsId();
            currentEcpmType = listIdOpenAppClone.get(0).getTypeECPM();
            listIdOpenAppClone.remove(0);
        }


        f_2 builder = new f_2();
        g_2 request = new g_2(builder);
        B2.b_2 callback = new B2.b_2() {
            public void onAdLoaded(s2.a_2 ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                checkLoaded = true;
                loadedTime = (new Date()).getTime();
                // Clearing here makes the next load refill from AdmobID and begin at its first
                // unit.
                listIdOpenAppClone.clear();
            }

            @Override
            public void onAdLoaded(Object ad) {
                onAdLoaded((s2.a_2) ad);
            }

            @Override
            public void onAdFailedToLoad(n_2 loadAdError) {
                isLoadingAd = false;
                // Example with units A, B, C: A fails leaving [B, C], so B is tried; B fails
                // leaving [C], so C is tried; C fails with the copy empty, so retries stop until a
                // later loadAd refills it.
                if (listIdOpenAppClone.isEmpty()) {
                    listIdOpenAppClone.clear();
                    appOpenAd = null;
                } else {
                    INSTANCE.loadAd();
                }
            }
        };

        Activity activity = activityCurrent;
        if (activity != null) {
            V1.c_2.r(unitAdsId, "adUnitId cannot be null.");
            V1.c_2.m("#008 Must be called on the main UI thread.");
            L8.a(activity);
            // load on a background executor when the flags allow it, else load directly
            if ((Boolean) k9.d.l()) {
                H8 flag = L8.ma;
                if ((Boolean) s_2.d.c.a(flag)) {
                    A2.b_2.b.execute(new k.g_2(activity, unitAdsId, request, callback, 4, 0));
                    return;
                }
            }
            new d7_2(activity, unitAdsId, request.a, 3, callback).a();
        } else {
            // Nothing is requested without an activity; clearing the flag lets a later loadAd try
            // again.
            isLoadingAd = false;
        }
    }

    public final void loadAd() {
        if (AdmobControl.Companion.isPremium()) {
            return;
        }
        if (!isLoadingAd && !isAdAvailable()) {
            loadAdWithLoop();
        }
    }

    private final boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        return (new Date()).getTime() - loadedTime < 3600000L * numHours;
    }


    /**
     * Resets the show state and drops the held ad; loadedTime, the loading flag, the unit copy and
     * activityCurrent keep their values.
     */
    public final void destroy() {
        isAdShowedFullScreenContent = false;
        timeDelayToShow = 0L;
        timeDefaultToShow = 10000;
        appOpenAd = null;
    }

    /**
     * @param enable set event show is ready or not to ready
     *               if it ready then show, it not don't show
     */
    public final void enableShowAds(boolean enable) {
        enableShow = enable;
    }

    public final Activity getActivityCurrent() {
        return activityCurrent;
    }

    /**
     * Both loading and showing stop while this is null, and it stays in a static field until
     * replaced.
     */
    public final void setActivityCurrent(Activity activity) {
        activityCurrent = activity;
    }

    public final String getCurrentEcpmType() {
        return currentEcpmType;
    }

    public final void setCurrentEcpmType(String newType) {
        currentEcpmType = newType;
    }

    public final boolean isCheckLoaded() {
        return checkLoaded;
    }


    private AppOpenAdLoader() {
    }

    public final boolean isAdShowedFullScreenContent() {
        return isAdShowedFullScreenContent;
    }

    public final void setAdShowedFullScreenContent(boolean isAdShow) {
        isAdShowedFullScreenContent = isAdShow;
    }

    public final ArrayList<AdmobModelUnitAds> getListIdOpenAppClone() {
        return listIdOpenAppClone;
    }

    /**
     * Replaces the working copy itself, so later attempts read from and remove entries of the list
     * passed in.
     */
    public final void setListIdOpenAppClone(ArrayList<AdmobModelUnitAds> admobAdsList) {
        listIdOpenAppClone = admobAdsList;
    }
}
