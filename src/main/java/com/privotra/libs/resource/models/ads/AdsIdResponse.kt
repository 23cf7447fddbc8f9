/*
 * Gson root object mapping the my_app JSON array to a list of MyApp entries.
 */
package com.privotra.libs.resource.models.ads

import com.google.gson.annotations.SerializedName

data class AdsIdResponse(
    @SerializedName("my_app")
    var myApp: ArrayList<MyApp> = ArrayList()
)
