/*
 * Serializable Gson model for one collage layer, made of a type string, an imageMask string and a
 * MaskPoint.
 */
package com.privotra.libs.resource.models.collage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LayerObject(
    @SerializedName("type")
    var type: String,
    @SerializedName("imageMask")
    var imageMask: String,
    @SerializedName("point")
    var point: MaskPoint
) : Serializable
