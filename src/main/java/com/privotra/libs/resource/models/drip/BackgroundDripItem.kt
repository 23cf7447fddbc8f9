/*
 * Gson model of a drip background group, with localized names, a required folder name and its
 * background folder list, read from snake_case keys.
 */
package com.privotra.libs.resource.models.drip

import com.google.gson.annotations.SerializedName as b_2

data class BackgroundDripItem(
	@field:b_2("name_vi") var nameVi: String? = null,
	@field:b_2("name_en") var nameEn: String? = null,
	@field:b_2("name_folder") var nameFolder: String,
	@field:b_2("list_folder_background") var listFolderBackground: ArrayList<ListFolderBackgroundDrip> = ArrayList()
)
