/*
 * Models the spiral JSON reply: a shared start link and root folder, frontend and backend strings,
 * a timeAds number, and the folder list built from ListFolderSpiral entries.
 */
package com.privotra.libs.resource.models.spiral

import com.google.gson.annotations.SerializedName as b_2

/**
 * With every parameter defaulted, Gson uses the no-arg constructor, so a missing list_folder key
 * leaves an empty list, while an explicit JSON null would still set it to null.
 */
data class SpiralResponse(
    @b_2("start_link")
    var startLink: String? = null,
    @b_2("root_folder")
    var rootFolder: String? = null,
    @b_2("type_photo")
    var typePhoto: String? = null,
    @b_2("frontend")
    var frontend: String? = null,
    @b_2("time_ads")
    var timeAds: Int? = null,
    @b_2("backend")
    var backend: String? = null,
    @b_2("list_folder")
    var listFolder: ArrayList<ListFolderSpiral> = arrayListOf()
)
