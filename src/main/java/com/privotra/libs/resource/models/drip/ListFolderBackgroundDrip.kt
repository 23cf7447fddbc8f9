/*
 * Maps one background folder entry from JSON through Gson, using the snake_case keys given in the
 * SerializedName annotations.
 */
package com.privotra.libs.resource.models.drip

import com.google.gson.annotations.SerializedName

data class ListFolderBackgroundDrip(
	@SerializedName("name_vi")
	var nameVi: String? = null,

	@SerializedName("name_en")
	var nameEn: String? = null,

	@SerializedName("thumb_folder")
	var thumbFolder: String? = null,

	@SerializedName("name_folder")
	var nameFolder: String,

	@SerializedName("total_file")
	var totalFile: Int
)
