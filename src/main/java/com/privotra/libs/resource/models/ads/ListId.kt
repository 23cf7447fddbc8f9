/*
 * Gson model for one list_id entry; ecpm is a string and timeReload defaults to 1.
 */
package com.privotra.libs.resource.models.ads

import com.google.gson.annotations.SerializedName

data class ListId(
    @SerializedName("id")
    var id: String? = "",

    @SerializedName("time_reload")
    var timeReload: Int? = 1,
    @SerializedName("ecpm")
    var ecpm: String? = ""
)
