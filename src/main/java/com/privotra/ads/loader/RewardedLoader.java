/*
 * Keeps one rewarded ad in rewardedAd and one rewarded interstitial in rewardedInterstitialAd as
 * process-wide static state. In release builds each load takes the next unit id from a queue
 * copied from AdmobID's list, and a failed load retries with the following id until the queue is
 * empty; in other builds the single id from AdmobControl is used. The shared isLoadingAds flag
 * gates every public load and show call, so a load must succeed or run out of ids before another
 * load or a show can proceed. Showing an ad installs a callback that drops the held ad when it is
 * dismissed or fails to show, then loads a replacement.
 */
package com.privotra.ads.loader;

import kotlin.jvm.functions.Function1;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.google.android.gms.internal.ads.Dh;
import com.google.android.gms.internal.ads.se;
import com.google.android.gms.internal.ads.ye;
import com.privotra.ads.AdmobControl;
import com.privotra.ads.AdmobID;
import com.privotra.ads.AdmobModelUnitAds;

import java.util.ArrayList;

import q2.f_2;
import q2.g_2;
import q2.m_2;
import q2.n_2;

/**
 * activityCurrent holds an Activity in a static field, which lint flags as a possible leak; this
 * annotation silences that check.
 */
@SuppressLint("StaticFieldLeak")
public final class RewardedLoader {
    /**
     * Non-null from a successful load until destroy, dismissal, show failure or an exhausted retry
     * chain clears it; showReward presents only this instance.
     */
    static J2.c_2 rewardedAd;
    /**
     * Same lifecycle as rewardedAd, but for the interstitial paths: set by either interstitial
     * load and cleared by dismissal, show failure or running out of ids.
     */
    static K2.a_2 rewardedInterstitialAd;
    /**
     * Every load and show needs this to be non-null; while it is null they return without doing
     * anything.
     */
    private static Activity activityCurrent;
    /**
     * One flag for both ad kinds, so a rewarded load in flight also blocks interstitial loads and
     * any show, and the reverse.
     */
    private static boolean isLoadingAds = false;
    public static final RewardedLoader INSTANCE = new RewardedLoader();

    /**
     * Unit ids still to try, consumed from the front; each queue is refilled from AdmobID only
     * once it is empty.
     */
    private static ArrayList<AdmobModelUnitAds> listIdRewardedClone = new ArrayList<>();
    private static ArrayList<AdmobModelUnitAds> listIdRewardedInterstitialClone = new ArrayList<>();

    private RewardedLoader() {
    }

    /**
     * Public entry points that hand the reward item to the listener through the private helpers.
     */
    public static void notifyRewardInterstitialEarned(Function1 listener, Dh rewardItem) {
        showRewardInterstitialEarned(listener, rewardItem);
    }

    public static void notifyRewardEarned(Function1 listener, Dh rewardItem) {
        showRewardEarned(listener, rewardItem);
    }

    /**
     * Sets the flag itself and never checks it, so loadReward does the gating. Example with ids A
     * and B: the first call loads A and leaves [B]; if A fails, the queue is non-empty, so this
     * method runs again with B and leaves []; if B also fails, the flag is cleared and the next
     * loadReward refills [A, B].
     */
    final void loadRewardWithLoop() {
        isLoadingAds = true;
        String unitId = AdmobControl.Companion.getUnitRewardedId();
        if (AdmobControl.Companion.isRelease()) {
            // Refilling only when the queue is drained lets a retry chain continue through the
            // remaining ids instead of restarting at the first.
            if (listIdRewardedClone.isEmpty() && AdmobID.Companion.getListIdReward().size() > 0) {
                for (AdmobModelUnitAds item : AdmobID.Companion.getListIdReward()) {
                    listIdRewardedClone.add(item);
                }
            }
            // No ids are configured, so clear the flag to keep later calls from being blocked, and
            // stop.
            if (listIdRewardedClone.isEmpty()) {
                isLoadingAds = false;
                return;
            }
            // Removing the head is what makes the next retry use a different id.
            unitId = listIdRewardedClone.get(0).getUnitAdsId();
            listIdRewardedClone.remove(0);
        }
        if (activityCurrent != null) {
            f_2 builder = new f_2();
            J2.c_2.a(activityCurrent, unitId, new g_2(builder),
                    new B2.b_2() {
                        // A success ends the chain; any ids still queued are kept and tried first
                        // in the next cycle.
                        public void onAdLoaded(J2.c_2 p0) {
                            INSTANCE.setLoadingAds(false);
                            rewardedAd = p0;
                        }

                        @Override
                        public void onAdLoaded(Object ad) {
                            onAdLoaded((J2.c_2) ad);
                        }

                        @Override
                        public void onAdFailedToLoad(n_2 adError) {
                            // An empty queue means every id has failed, so the flag is released;
                            // otherwise the flag stays set and the next id is tried at once.
                            if (INSTANCE.getListIdRewardedClone().isEmpty()) {
                                INSTANCE.setLoadingAds(false);
                                INSTANCE.getListIdRewardedClone().clear();
                                rewardedAd = null;
                            } else {
                                INSTANCE.loadRewardWithLoop();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Invokes the Kotlin lambda with the reward item and ignores its return value.
     */
    private static final void showRewardEarned(Function1 onUserEarnedRewardListener, J2.b_2 rewardItem) {
        onUserEarnedRewardListener.invoke(rewardItem);
    }

    private static final void showRewardInterstitialEarned(Function1 onUserEarnedRewardListener, J2.b_2 rewardItem) {
        onUserEarnedRewardListener.invoke(rewardItem);
    }

    /**
     * Resets only the rewarded ad and the flag; rewardedInterstitialAd and both queues keep their
     * contents.
     */
    public final void destroy() {
        isLoadingAds = false;
        rewardedAd = null;
    }

    /**
     * Returns the live list rather than a copy, so a caller that changes it changes the queue the
     * loads consume.
     */
    public final ArrayList<AdmobModelUnitAds> getListIdRewardedClone() {
        return listIdRewardedClone;
    }

    public final ArrayList<AdmobModelUnitAds> getListIdRewardedInterstitialClone() {
        return listIdRewardedInterstitialClone;
    }

    /**
     * True only between a successful load and the end of the show.
     */
    public final boolean hasRewardAd() {
        return rewardedAd != null;
    }

    public final boolean hasRewardInterstitial() {
        return rewardedInterstitialAd != null;
    }

    public final boolean isLoadingAds() {
        return isLoadingAds;
    }

    /**
     * Loads an interstitial and shows it as soon as it arrives. On failure with ids left, the flag
     * is released and this method runs again with the same listener, so whichever attempt succeeds
     * still reports to it.
     */
    public final void loadAndShowRewardInterstitial(Function1 onUserEarnedRewardListener) {
        if (!AdmobControl.Companion.isPremium() && !AdmobControl.Companion.isDisShowAds() && activityCurrent != null && !isLoadingAds) {
            String unitId = AdmobControl.Companion.getUnitRewardedInterstitialId();
            if (AdmobControl.Companion.isRelease()) {
                if (listIdRewardedInterstitialClone.isEmpty()) {
                    for (AdmobModelUnitAds item : AdmobID.Companion.getListIdRewardInterstitial()) {
                        listIdRewardedInterstitialClone.add(item);
                    }
                }
                unitId = listIdRewardedInterstitialClone.get(0).getUnitAdsId();
                listIdRewardedInterstitialClone.remove(0);
            }
            // Set after the id is taken and before the request, so a second call during the load
            // is stopped by the gate.
            isLoadingAds = true;
            if (activityCurrent != null) {
                f_2 builder = new f_2();
                K2.a_2.a(activityCurrent, unitId, new g_2(builder),
                        new B2.b_2() {
                            public void onAdLoaded(K2.a_2 p0) {
                                // The flag must be cleared first, because showRewardInterstitial
                                // refuses to show while a load is marked in progress.
                                INSTANCE.setLoadingAds(false);
                                rewardedInterstitialAd = p0;
                                INSTANCE.showRewardInterstitial(onUserEarnedRewardListener);
                            }

                            @Override
                            public void onAdLoaded(Object ad) {
                                onAdLoaded((K2.a_2) ad);
                            }

                            @Override
                            public void onAdFailedToLoad(n_2 adError) {
                                if (INSTANCE.getListIdRewardedInterstitialClone().isEmpty()) {
                                    INSTANCE.setLoadingAds(false);
                                    INSTANCE.getListIdRewardedInterstitialClone().clear();
                                    rewardedInterstitialAd = null;
                                } else {
                                    // Release the loading flag so the retry with the next ad unit is not skipped.
                                    INSTANCE.setLoadingAds(false);
                                    INSTANCE.loadAndShowRewardInterstitial(onUserEarnedRewardListener);
                                }
                            }
                        }
                );
            }
        }
    }

    /**
     * Returns silently for premium users, when ads are switched off, without an activity, or while
     * any load is running.
     */
    public final void loadReward() {
        if (!AdmobControl.Companion.isPremium() && !AdmobControl.Companion.isDisShowAds() && activityCurrent != null && !isLoadingAds) {
            loadRewardWithLoop();
        }
    }

    /**
     * Same id selection and retry as loadAndShowRewardInterstitial, but the loaded ad is only
     * stored for a later showRewardInterstitial.
     */
    public final void loadRewardInterstitial() {
        if (!AdmobControl.Companion.isPremium() && !AdmobControl.Companion.isDisShowAds() && activityCurrent != null && !isLoadingAds) {
            String unitId = AdmobControl.Companion.getUnitRewardedInterstitialId();
            if (AdmobControl.Companion.isRelease()) {
                if (listIdRewardedInterstitialClone.isEmpty()) {
                    for (AdmobModelUnitAds item : AdmobID.Companion.getListIdRewardInterstitial()) {
                        listIdRewardedInterstitialClone.add(item);
                    }
                }
                unitId = listIdRewardedInterstitialClone.get(0).getUnitAdsId();
                listIdRewardedInterstitialClone.remove(0);
            }
            isLoadingAds = true;
            if (activityCurrent != null) {
                f_2 builder = new f_2();
                K2.a_2.a(activityCurrent, unitId, new g_2(builder),
                        new B2.b_2() {
                            // Stores the ad without showing it; the retry path re-enters through
                            // the public gate, which is why the failure branch clears the flag.
                            public void onAdLoaded(K2.a_2 p0) {
                                INSTANCE.setLoadingAds(false);
                                rewardedInterstitialAd = p0;
                            }

                            @Override
                            public void onAdLoaded(Object ad) {
                                onAdLoaded((K2.a_2) ad);
                            }

                            @Override
                            public void onAdFailedToLoad(n_2 adError) {
                                if (INSTANCE.getListIdRewardedInterstitialClone().isEmpty()) {
                                    INSTANCE.setLoadingAds(false);
                                    INSTANCE.getListIdRewardedInterstitialClone().clear();
                                    rewardedInterstitialAd = null;
                                } else {
                                    // Release the loading flag so the retry with the next ad unit is not skipped.
                                    INSTANCE.setLoadingAds(false);
                                    INSTANCE.loadRewardInterstitial();
                                }
                            }
                        }
                );
            }
        }
    }

    /**
     * Replaces the queue object; the next release-build load uses this list and refills it only if
     * it is empty.
     */
    public final void setListIdRewardedClone(ArrayList<AdmobModelUnitAds> arrayList) {
        listIdRewardedClone = arrayList;
    }

    public final void setListIdRewardedInterstitialClone(ArrayList<AdmobModelUnitAds> arrayList) {
        listIdRewardedInterstitialClone = arrayList;
    }

    /**
     * The load callbacks clear the flag through this; clearing it from outside while a request is
     * in flight allows a second load to start.
     */
    public final void setLoadingAds(boolean loadingAds) {
        isLoadingAds = loadingAds;
    }

    /**
     * Unlike the load gate, this one does not check isDisShowAds. When no ad is held it starts a
     * load and drops the listener, so the caller must call showReward again once hasRewardAd is
     * true.
     */
    public final void showReward(Function1 onUserEarnedRewardListener) {
        if (activityCurrent != null && !AdmobControl.Companion.isPremium() && !isLoadingAds) {
            if (rewardedAd != null) {
                if (rewardedAd != null) {
                    if (rewardedAd != null) {
                        // Registers the full-screen content callback on the ad implementation.
                        ((se) rewardedAd).c.b = new m_2() {
                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing the ad before loading makes hasRewardAd report false
                                // until the replacement arrives.
                                rewardedAd = null;
                                INSTANCE.loadReward();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(q2.a_2 p0) {
                                rewardedAd = null;
                                INSTANCE.loadReward();
                            }

                            @Override
                            public void onAdImpression() {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        };
                    }
                    // The listener is wrapped in an AdCallbackDispatcher built with 1; the
                    // interstitial path builds one with 2.
                    rewardedAd.b(activityCurrent, new AdCallbackDispatcher(1, onUserEarnedRewardListener));
                }
            } else {
                // Nothing to show yet, so request an ad; this call shows nothing, even after the
                // load succeeds.
                INSTANCE.loadReward();
            }
        }
    }

    /**
     * Same flow as showReward, but for rewardedInterstitialAd and with loadRewardInterstitial as
     * the reload path.
     */
    public final void showRewardInterstitial(Function1 onUserEarnedRewardListener) {
        if (activityCurrent != null && !AdmobControl.Companion.isPremium() && !isLoadingAds) {
            if (rewardedInterstitialAd != null) {
                if (rewardedInterstitialAd != null) {
                    if (rewardedInterstitialAd != null) {
                        // Registers the full-screen content callback on the ad implementation.
                        ((ye) rewardedInterstitialAd).c.b = new m_2() {
                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Reloads through loadRewardInterstitial rather than
                                // loadAndShowRewardInterstitial, so the next ad is preloaded and
                                // not shown automatically.
                                rewardedInterstitialAd = null;
                                INSTANCE.loadRewardInterstitial();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(q2.a_2 adError) {
                                rewardedInterstitialAd = null;
                                INSTANCE.loadRewardInterstitial();
                            }

                            @Override
                            public void onAdImpression() {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        };
                    }
                    rewardedInterstitialAd.b(activityCurrent, new AdCallbackDispatcher(2, onUserEarnedRewardListener));
                }
            } else {
                // No interstitial is held, so start a load; it is stored for a later call instead
                // of being shown here.
                INSTANCE.loadRewardInterstitial();
            }
        }
    }
}
