/*
 * Gson-mapped, Serializable pair of integer coordinates marking where a mask starts and ends, each
 * point held in its own nested x/y class.
 */
package com.privotra.libs.resource.models.collage

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

data class MaskPoint(
	@field:b_2("startPoint") var startPoint: StartPoint,
	@field:b_2("endPoint") var endPoint: EndPoint
) : Serializable {
	
	data class StartPoint(
		@field:b_2("x") var x: Int,
		@field:b_2("y") var y: Int
	) : Serializable
	
	data class EndPoint(
		@field:b_2("x") var x: Int,
		@field:b_2("y") var y: Int
	) : Serializable
}
