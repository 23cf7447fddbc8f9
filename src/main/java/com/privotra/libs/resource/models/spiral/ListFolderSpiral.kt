/*
 * Describes one folder in a spiral listing: its names, thumbnail and image folders, free size and
 * file count.
 */
package com.privotra.libs.resource.models.spiral

import com.google.gson.annotations.SerializedName as b_2

/**
 * nameFolder and totalFile have no default, so no no-arg constructor exists; Gson then skips the
 * constructor, and a missing key leaves nameFolder null and totalFile 0 despite their types.
 */
data class ListFolderSpiral(
    @b_2("name_vi")
    var nameVi: String? = null,
    @b_2("name_en")
    var nameEn: String? = null,
    @b_2("name_folder")
    var nameFolder: String,
    @b_2("thumb_folder")
    var thumbFolder: String? = null,
    @b_2("image_folder")
    var imageFolder: String? = null,
    @b_2("size_free")
    var sizeFree: Int? = null,
    @b_2("total_file")
    var totalFile: Int
)
