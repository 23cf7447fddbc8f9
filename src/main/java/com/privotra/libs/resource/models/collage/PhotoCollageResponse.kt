/*
 * Gson model of a collage response; the JSON key listData fills listDatumCollages, which starts
 * empty but stays nullable.
 */
package com.privotra.libs.resource.models.collage

import com.google.gson.annotations.SerializedName as b_2

data class PhotoCollageResponse(
    @field:b_2("linkStart") var linkStart: String? = null,
    @field:b_2("rootFolder") var rootFolder: String? = null,
    @field:b_2("listData") var listDatumCollages: ArrayList<ListDataCollage>? = ArrayList()
)
