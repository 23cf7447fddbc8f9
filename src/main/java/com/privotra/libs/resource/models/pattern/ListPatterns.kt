/*
 * Describes one pattern group, filled by Gson from the JSON keys named in the annotations.
 */
package com.privotra.libs.resource.models.pattern

import com.google.gson.annotations.SerializedName as b_2

/**
 * No parameter has a default, so there is no no-arg constructor; Gson then builds the object
 * without running it, and a missing key leaves its property null or 0 despite the non-null types.
 */
data class ListPatterns(
    @b_2("folder")
    var folder: String,
    @b_2("icon")
    var icon: String,
    @b_2("name_en")
    var nameEn: String,
    @b_2("totalImage")
    var totalImage: Int
)
