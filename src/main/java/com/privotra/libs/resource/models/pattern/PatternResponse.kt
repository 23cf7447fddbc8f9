/*
 * Wraps a list of pattern groups together with the start URL and root folder they sit under.
 */
package com.privotra.libs.resource.models.pattern

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so Gson can use the no-arg constructor, and keys absent from the
 * JSON keep these defaults.
 */
data class PatternResponse(
    @b_2("start_url")
    var startUrl: String? = null,
    @b_2("root_folder")
    var rootFolder: String? = null,
    @b_2("listPatterns")
    var listPatterns: ArrayList<ListPatterns>? = arrayListOf()
)
