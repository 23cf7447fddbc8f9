/*
 * Carries an effect response read from JSON by Gson: a start link, a root folder and a list of
 * effect folders.
 */
package com.privotra.libs.resource.models.effect

import com.google.gson.annotations.SerializedName

data class EffectDataResponse(
		@SerializedName("start_link")
		var startLink: String? = null,

		@SerializedName("root_folder")
		var rootFolder: String? = null,

		@SerializedName("list_folder")
		var listFolder: ArrayList<ListFolder>? = ArrayList()
) {
	companion object {
		/**
		 * A fixed path segment held in the companion, so it is shared by all instances.
		 */
		val FOLDER_CONTENT = "/Overlay/"
	}
}
