/*
 * Models a JSON reply that carries a start link, a root folder, a photo type and one nested pixlab
 * object.
 */
package com.privotra.libs.resource.models.pixlab

import com.google.gson.annotations.SerializedName as b_2

/**
 * All defaults are null, so any key missing from the JSON simply leaves its property null.
 */
data class PixlabResponse(
    @b_2("start_link")
    var startLink: String? = null,
    @b_2("root_folder")
    var rootFolder: String? = null,
    @b_2("type_photo")
    var typePhoto: String? = null,
    @b_2("pixlab")
    var pixlab: PixlabItem? = null
)
