/*
 * Wraps a JSON response holding URL and folder strings plus the list of sticker packs, each parsed
 * as a ListStickers.
 */
package com.privotra.libs.resource.models.sticker

import com.google.gson.annotations.SerializedName as b_2

data class StickerResponse(
    @b_2("start_url")
    var startUrl: String? = null,
    @b_2("root_folder")
    var rootFolder: String? = null,
    @b_2("prefix_")
    var prefix_: String? = null,

    @b_2("listStickers")
    var listStickers: ArrayList<ListStickers>? = arrayListOf()

)
