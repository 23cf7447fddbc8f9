/*
 * Gson model pairing a style string with its list_id array of ListId entries.
 */
package com.privotra.libs.resource.models.ads

import com.google.gson.annotations.SerializedName

data class DataId(
    @SerializedName("style")
    var style: String? = "",

    @SerializedName("list_id")
    var listId: ArrayList<ListId>? = ArrayList()
)
