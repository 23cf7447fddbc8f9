/*
 * Carries seven Boolean flags that Gson parses from a JSON response, each read by its own key;
 * none has a default, so Kotlin code must pass every value.
 */
package com.privotra.photoeditor.remover.remote.ads

import com.google.gson.annotations.SerializedName as b_2

data class DataAdmobControlResponse(

    @b_2("showCollapseBanner")
    val showCollapseBanner: Boolean,

    @b_2("offShowAdsLanguage")
    val offShowAdsLanguage: Boolean,


    @b_2("offShowFullAdsLanguage")
    val offShowFullAdsLanguage: Boolean,

    @b_2("offShowNativeAdsIntro")
    val offShowNativeAdsIntro: Boolean,

    @b_2("offShowFullAdsIntro")
    val offShowFullAdsIntro: Boolean,

    @b_2("offShowAdsRate")
    val offShowAdsRate: Boolean,

    @b_2("offShowFullAdsRate")
    val offShowFullAdsRate: Boolean,
)
