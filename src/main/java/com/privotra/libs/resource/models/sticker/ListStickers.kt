/*
 * Holds one sticker pack entry that Gson fills from JSON keys; only totalImage has no default, so
 * Kotlin callers must supply it.
 */
package com.privotra.libs.resource.models.sticker

import com.google.gson.annotations.SerializedName as b_2

data class ListStickers(

    @b_2("folder")
    var folder: String? = null,
    @b_2("icon")
    var icon: String? = null,
    @b_2("name_en")
    var nameEn: String? = null,
    @b_2("name_vi")
    var nameVi: String? = null,
    @b_2("locked")
    var locked:Boolean ?= null,
    @b_2("size_free")
    var sizeFree:Int ?= null,
    @b_2("totalImage")
    var totalImage: Int,
)
