/*
 * Gson model of drip assets, with localized names, the folder holding them and its file count.
 */
package com.privotra.libs.resource.models.drip

import com.google.gson.annotations.SerializedName as b_2

data class DripItem(
	@field:b_2("name_vi") var nameVi: String? = null,
	@field:b_2("name_en") var nameEn: String? = null,
	@field:b_2("name_folder") var nameFolder: String,
	@field:b_2("total_file") var totalFile: Int
)
