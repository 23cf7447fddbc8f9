/*
 * Loads a collapsible banner into a given container and shows a loading layout there until the ad
 * arrives. The private loader picks the unit id and derives an ad size from the container width
 * and the screen height. It then builds the request and swaps in the loaded ad view from its
 * listener. The two public entry points differ only in which account flags stop the load.
 */
package com.privotra.ads.loader

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.internal.ads.Zx
import com.privotra.ads.AdmobControl
import com.privotra.ads.AdmobID
import com.privotra.ads.R
import q2.c_2
import q2.f_2
import q2.g_2
import q2.h_2
import q2.j_2

object BannerLoader {
    private fun loadCollapsibleBannerLoop(
        context: Context, viewAd: ViewGroup
    ) {
        // Outside release mode the id from AdmobControl is used. In release mode the AdmobID id
        // replaces it, and an empty one ends the call before any view is touched.
        var idUnitCollapsible = AdmobControl.unitCollapsibleBannerId
        if (AdmobControl.isRelease) {
            idUnitCollapsible = AdmobID.idCollapsibleBanner.unitAdsId
            if (idUnitCollapsible.isEmpty()) return
        }
        val metrics = context.resources.displayMetrics
        val adWidthPixels = viewAd.width.toFloat()
        val density: Float = metrics.density
        // If the ad hasn't been laid out, default to the full screen width
        val adWidth: Int =
            ((if (adWidthPixels == 0f) metrics.widthPixels.toFloat() else adWidthPixels) / density).toInt()
        val presetSize: h_2 = h_2.i
        val clientUtil: Zx = A2.d_2.b
        val resources = (context.applicationContext ?: context).resources
        val appMetrics = resources?.displayMetrics
        val screenHeight = if (resources != null && appMetrics != null && resources.configuration != null) {
            Math.round(appMetrics.heightPixels / appMetrics.density)
        } else {
            -1
        }
        val adSize: h_2
        if (screenHeight == -1) {
            adSize = h_2.m
        } else {
            // Cap the height at 15% of the screen height (at most 90), with a minimum of 50
            val calHeight = Math.min(90, Math.round(screenHeight * 0.15f))
            // Example: with adWidth 360 and screenHeight 800 the cap is min(90, 120) = 90 and
            // round(360 / 320 * 50) = 56, so the second size argument is 56. A width of 700 would
            // give round(700 / 728 * 90) = 87.
            val calWidth = Math.max(
                Math.min(
                    if (adWidth > 655) Math.round(
                        adWidth / 728f * 90f
                    )
                    else if (adWidth > 632) 81
                    else if (adWidth > 526) Math.round(
                        adWidth / 468f * 60f
                    )
                    else if (adWidth > 432) 68
                    else Math.round(adWidth / 320f * 50f), calHeight
                ), 50
            )
            adSize = h_2(adWidth, calWidth)
        }
        adSize.d = true
        // Any failure while inflating the loading layout is swallowed, so the ad request is still
        // sent.
        try {
            val loading =
                LayoutInflater.from(context).inflate(R.layout.loading_ads_banner, null) as ViewGroup
            viewAd.removeAllViews()
            viewAd.addView(loading)
        } catch (ignored: Exception) {
        }
        val adView = j_2(context)
        adView.adUnitId = idUnitCollapsible
        adView.setAdSize(adSize)
        val extras = Bundle()
        extras.putString("collapsible", "bottom")
        val builder: f_2 = f_2().f(extras)
        val adRequest = g_2(builder)
        // Only a successful load replaces the loading layout; after a failure the loading layout
        // stays in the container.
        adView.adListener = object : c_2() {
            override fun onAdLoaded() {
                viewAd.removeAllViews()
                viewAd.addView(adView)
            }
        }
        adView.a(adRequest)
    }

    fun loadCollapseBanner(context: Context, viewAd: ViewGroup) {
        if (AdmobControl.isPremium || AdmobControl.isDisShowAds) {
            return
        }
        loadCollapsibleBannerLoop(context, viewAd)
    }

    /**
     * Unlike loadCollapseBanner, this ignores isDisShowAds and is skipped only for premium users.
     */
    fun loadCollapseBannerAlwaysShow(context: Context, viewAd: ViewGroup) {
        //If premium => return ads
        if (AdmobControl.isPremium) return
        loadCollapsibleBannerLoop(context, viewAd)
    }
}
