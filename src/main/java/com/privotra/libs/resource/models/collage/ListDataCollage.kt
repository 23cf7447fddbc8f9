/*
 * Serializable Gson model for one collage group, with an id, folderName, nameVi and nameEn labels,
 * a total count and a data list of DataCollage items. Every field is nullable.
 */
package com.privotra.libs.resource.models.collage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ListDataCollage(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("folderName")
    var folderName: String? = null,
    @SerializedName("nameVi")
    var nameVi: String? = null,
    @SerializedName("nameEn")
    var nameEn: String? = null,
    @SerializedName("total")
    var total: Int? = null,
    @SerializedName("data")
    var data: ArrayList<DataCollage>? = ArrayList()
) : Serializable
