/*
 * Describes one effect folder read from JSON by Gson: names and descriptions in two languages, a
 * thumbnail, display settings such as color, mode and default alpha, and counts and start indices
 * for its files and previews. Entries of this type fill the listFolder list of EffectDataResponse.
 */
package com.privotra.libs.resource.models.effect

import com.google.gson.annotations.SerializedName

/**
 * nameEn, nameFolder and totalFile have no defaults, so Kotlin code that builds this class must
 * pass them.
 */
data class ListFolder(

	@SerializedName("name_vi")
	var nameVi: String? = null,

	@SerializedName("name_en")
	var nameEn: String,

	@SerializedName("name_folder")
	var nameFolder: String,

	@SerializedName("thumb_folder")
	var thumbFolder: String? = null,

	@SerializedName("color")
	var color: String? = null,

	@SerializedName("mode")
	var mode: String? = null,

	@SerializedName("start_index")
	var startIndex: Int? = null,

	@SerializedName("total_file")
	var totalFile: Int,

	@SerializedName("default_alpha")
	var defaultAlpha: Int? = null,

	@SerializedName("type")
	var type: String? = null,

	@SerializedName("size_free")
	var sizeFree: Int? = null,

	@SerializedName("event_name")
	var eventName: String? = null,

	@SerializedName("description_en")
	var descriptionEn: String? = null,

	@SerializedName("description_vi")
	var descriptionVi: String? = null,

	@SerializedName("total_preview")
	var totalPreview: Int? = null,

	@SerializedName("start_preview_index")
	var startPreviewIndex: Int? = null,

	@SerializedName("type_preview")
	var typePreview: String? = null
)
