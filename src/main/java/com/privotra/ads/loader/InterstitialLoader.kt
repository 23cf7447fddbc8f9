/*
 * Keeps at most one loaded interstitial in a process-wide singleton, along with the flags that
 * gate loading and showing. In release mode, loading walks a queue of unit ids and moves to the
 * next id whenever one fails. Shows are throttled by the time since the last dismissal, and after
 * a dismissal or a failed show the ad is dropped and a new load starts. activityCurrent must be
 * set first: while it is null, every load and show returns without doing anything, not even
 * calling the callback. The NoLoad variants mirror the plain ones but skip the isDisShowAds check.
 */
package com.privotra.ads.loader

import B2.a_2
import android.annotation.SuppressLint
import android.app.Activity
import com.privotra.ads.AdmobControl
import com.privotra.ads.AdmobID
import com.privotra.ads.AdmobModelUnitAds
import com.privotra.ads.listener.OnUserOperationCallBack
import q2.f_2
import q2.g_2
import q2.m_2
import q2.n_2

@SuppressLint("StaticFieldLeak")
object InterstitialLoader {
    var isLoadingAds: Boolean = false
    var isAdShowedFullScreenContent: Boolean = false
    var timeDelayToShow: Long = 0

    private var timeDefaultToShow = 90000
    /**
     * True when more than delay ms have passed since the last dismissal. Because timeDelayToShow
     * starts at 0 it is true on the first call, and with delay 90000 a check 60000 ms after a
     * dismissal gives false.
     */
    fun checkFull(delay: Int) = (System.currentTimeMillis() - timeDelayToShow) > delay

    /**
     * Resets the flags, the throttle and the loaded ad to their start values; activityCurrent and
     * the id queue are left as they are.
     */
    fun destroy() {
        isLoadingAds = false
        isAdShowedFullScreenContent = false
        timeDelayToShow = 0
        timeDefaultToShow = 90000
        mInterstitialAd = null
    }

    //Instance ads
    internal var mInterstitialAd: a_2? = null

    //List of interstitial unit ids still to try
    var listIdInterstitialClone = ArrayList<AdmobModelUnitAds>()

    //eCmp AD
    var currentEcpmType = "HIGH_ECPM"

    /**
     * A load already in progress blocks a second one, because both would share the id queue and
     * mInterstitialAd.
     */
    fun loadInterstitial() {
        //If premium => return ads
        if (AdmobControl.isPremium || AdmobControl.isDisShowAds) return
        //Context is null (not init ads call) => return ads
        if (activityCurrent == null) return
        //If ads is loading => return ads
        if (isLoadingAds) return
        loadInterstitialWithLoop()
    }

    fun loadInterstitialNoLoad() {
        //If premium => return ads
        if (AdmobControl.isPremium) return
        //Context is null (not init ads call) => return ads
        if (activityCurrent == null) return
        //If ads is loading => return ads
        if (isLoadingAds) return
        loadInterstitialWithLoop()
    }

    /**
     * back gets onCloseAds on every path except a null activityCurrent. It is called at once when
     * ads are off, loading, throttled or missing, and otherwise only after the shown ad is
     * dismissed or fails to show.
     */
    fun showInterstitial(
        back: OnUserOperationCallBack?, delay: Int = timeDefaultToShow
    ) {
        if (activityCurrent == null) return

        //If premium => return ads
        if (AdmobControl.isPremium || AdmobControl.isDisShowAds) {
            back?.onCloseAds()
            return
        }
        //If ads is loading => return ads
        if (isLoadingAds) {
            back?.onCloseAds()
            return
        }
        if (mInterstitialAd != null) {
            if ((System.currentTimeMillis() - timeDelayToShow) > delay) {
                mInterstitialAd?.b(object : m_2() {
                    override fun onAdClicked() {
                    }

                    override fun onAdDismissedFullScreenContent() {
                        // Called when ad dismissed full screen content.
                        // Set the ad reference to null so you don't show the ad a second time.
                        timeDelayToShow = System.currentTimeMillis()
                        back?.onCloseAds()
                        mInterstitialAd = null
                        isAdShowedFullScreenContent = false
                        loadInterstitial()
                    }

                    // A failed show does not update timeDelayToShow, so the next show is not held
                    // back by the throttle.
                    override fun onAdFailedToShowFullScreenContent(adError: q2.a_2) {
                        back?.onCloseAds()
                        mInterstitialAd = null
                        isAdShowedFullScreenContent = false
                        loadInterstitial()
                    }

                    override fun onAdImpression() {
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        isAdShowedFullScreenContent = true
                    }
                })
                mInterstitialAd?.c(activityCurrent!!)
            } else back?.onCloseAds()
        } else {
            // With no ad ready the caller continues immediately and a load starts for a later
            // show.
            back?.onCloseAds()
            loadInterstitial()
        }
    }

    /**
     * Same flow as showInterstitial, but premium is the only account flag checked and reloads go
     * through loadInterstitialNoLoad.
     */
    fun showInterstitialNoLoad(
        back: OnUserOperationCallBack?, delay: Int = timeDefaultToShow
    ) {
        if (activityCurrent == null) return
        //If premium => return ads
        if (AdmobControl.isPremium) {
            back?.onCloseAds()
            return
        }
        //If ads is loading => return ads
        if (isLoadingAds) {
            back?.onCloseAds()
            return
        }
        if (mInterstitialAd != null) {
            if ((System.currentTimeMillis() - timeDelayToShow) > delay) {
                mInterstitialAd?.b(object : m_2() {
                    override fun onAdClicked() {
                    }

                    override fun onAdDismissedFullScreenContent() {
                        // Called when ad dismissed full screen content.
                        // Set the ad reference to null so you don't show the ad a second time.
                        timeDelayToShow = System.currentTimeMillis()
                        back?.onCloseAds()
                        mInterstitialAd = null
                        isAdShowedFullScreenContent = false
                        loadInterstitialNoLoad()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: q2.a_2) {
                        back?.onCloseAds()
                        mInterstitialAd = null
                        isAdShowedFullScreenContent = false
                        loadInterstitialNoLoad()
                    }

                    override fun onAdImpression() {
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        isAdShowedFullScreenContent = true
                    }
                })
                mInterstitialAd?.c(activityCurrent!!)
            } else back?.onCloseAds()
        } else {
            back?.onCloseAds()
            loadInterstitialNoLoad()
        }
    }

    var activityCurrent: Activity? = null

    /**
     * In release mode each call takes the head of listIdInterstitialClone and refills the list
     * from AdmobID.listIdInterstitial when it is empty. Otherwise the single AdmobControl id is
     * used and the queue stays empty, so one failure ends the attempt.
     */
    internal fun loadInterstitialWithLoop() {
        if (activityCurrent == null) return
        // Set before the id check so callers see a load in progress; the empty-list branch below
        // turns it off again.
        isLoadingAds = true
        var idUnitInterstitial = AdmobControl.unitInterstitialId
        if (AdmobControl.isRelease) {
            if (listIdInterstitialClone.isEmpty()) {
                if (AdmobID.listIdInterstitial.size > 0) {
                    for (id in AdmobID.listIdInterstitial) {
                        listIdInterstitialClone.add(id)
                    }
                }
            }
            if (listIdInterstitialClone.isEmpty()) {
                isLoadingAds = false
                return
            } else {
                currentEcpmType = listIdInterstitialClone[0].typeECPM
                idUnitInterstitial = listIdInterstitialClone[0].unitAdsId
                listIdInterstitialClone.removeAt(0)
            }
        }
        val builder = f_2()
        val adRequest = g_2(builder)
        a_2.a(activityCurrent!!,
            idUnitInterstitial,
            adRequest,
            object : B2.b_2<a_2>() {
                // Clearing the queue makes the next load refill it and start again from the first
                // id.
                override fun onAdLoaded(interstitialAd: a_2) {
                    isLoadingAds = false
                    listIdInterstitialClone.clear()
                    mInterstitialAd = interstitialAd
                }

                // Example with ids A, B and C: when A fails B is tried, and when B fails C is
                // tried. If C also fails the queue is empty, so loading stops with no ad.
                override fun onAdFailedToLoad(loadAdError: n_2) {
                    isLoadingAds = false
                    if (listIdInterstitialClone.isEmpty()) {
                        listIdInterstitialClone.clear()
                        mInterstitialAd = null
                    } else {
                        loadInterstitialWithLoop()
                    }
                }
            })
    }
}
