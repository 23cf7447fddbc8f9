/*
 * Wraps a magic frame response parsed by Gson: four nullable link and folder strings defaulting to
 * null, plus a listData array of ListMagicFrameArt items defaulting to an empty list.
 */
package com.privotra.libs.resource.models.frameart

import com.google.gson.annotations.SerializedName as JsonKey

import java.util.ArrayList

data class MagicFrameResponse(
    @JsonKey("linkStart")
    var linkStart: String? = null,
    @JsonKey("rootFolder")
    var rootFolder: String? = null,
    @JsonKey("dataFolder")
    var dataFolder: String? = null,
    @JsonKey("thumbFolder")
    var thumbFolder: String? = null,
    @JsonKey("listData")
    var listData: ArrayList<ListMagicFrameArt>? = arrayListOf()
)
