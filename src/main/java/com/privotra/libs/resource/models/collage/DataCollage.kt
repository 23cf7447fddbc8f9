/*
 * Gson model for one collage item: a numeric id, category, previewImage and thumbnailImage
 * strings, a folderName, and a listLayer of LayerObject entries.
 */
package com.privotra.libs.resource.models.collage

import com.google.gson.annotations.SerializedName

data class DataCollage(
    @SerializedName("id")
    var id: Int,
    @SerializedName("category")
    var category: String,
    @SerializedName("previewImage")
    var previewImage: String,
    @SerializedName("thumbnailImage")
    var thumbnailImage: String,
    @SerializedName("folderName")
    var folderName: String,

    @SerializedName("listLayer")
    var listLayer: ArrayList<LayerObject>? = ArrayList()
)
