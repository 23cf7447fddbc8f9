/*
 * Wraps a photo frame response parsed by Gson: two nullable strings and a listData array of
 * ListFrameData entries, which defaults to an empty list.
 */
package com.privotra.libs.resource.models.frame

import com.google.gson.annotations.SerializedName as JsonKey

import java.util.ArrayList

data class PhotoFrameResponse(
    @JsonKey("linkStart")
    var linkStart: String? = null,
    @JsonKey("rootFolder")
    var rootFolder: String? = null,
    @JsonKey("listData")
    var listData: ArrayList<ListFrameData>? = arrayListOf()
)
