/*
 * Holds one frame entry read from JSON, each property bound to its JSON key by Gson's
 * SerializedName, imported under the alias JsonKey.
 */
package com.privotra.libs.resource.models.frame

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every property is nullable with a null default, so a key absent from the JSON leaves that
 * property null.
 */
data class ListFrameData(
    @JsonKey("id")
    var id: Int?=null,
    @JsonKey("idInapp")
    var idInapp:String?=null,
    @JsonKey("folderName")
    var folderName: String?=null,
    @JsonKey("type")
    var type: Int?=null,
    @JsonKey("nameVi")
    var nameVi: String?=null,
    @JsonKey("nameEn")
    var nameEn: String?=null,
    @JsonKey("thumb")
    var thumb: String?=null,
    @JsonKey("frame")
    var frame: String?=null,
    @JsonKey("pre")
    var pre: String?=null,
    @JsonKey("total")
    var total: Int?=null,
    @JsonKey("data")
    var data: String?=null
)
