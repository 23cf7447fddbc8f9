/*
 * Describes one magic frame art item from JSON, mapping keys such as name_vi onto Kotlin
 * properties; unlike the frame models, no property is nullable or has a default.
 */
package com.privotra.libs.resource.models.frameart

import com.google.gson.annotations.SerializedName as JsonKey

data class ListMagicFrameArt(
    @JsonKey("name")
    var name: String,
    @JsonKey("name_vi")
    var nameVi: String,
    @JsonKey("folder")
    var folder: String,
    @JsonKey("icon")
    var icon: String,
    @JsonKey("cover")
    var cover: String,
    @JsonKey("totalImage")
    var totalImage: Int,
    @JsonKey("lock")
    var lock: Boolean,
    @JsonKey("type")
    var type: String
)
