/*
 * Gson model of the drip response, combining link and folder roots, a photo type, and optional
 * drip and background sections.
 */
package com.privotra.libs.resource.models.drip

import com.google.gson.annotations.SerializedName as b_2

data class DripResponse(
	@field:b_2("start_link") var startLink: String? = null,
	@field:b_2("root_folder") var rootFolder: String? = null,
	@field:b_2("type_photo") var typePhoto: String? = null,
	@field:b_2("drip") var drip: DripItem? = null,
	@field:b_2("background") var background: BackgroundDripItem? = null
)
