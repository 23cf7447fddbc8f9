/*
 * Gson model for one my_app entry: its package_name, app_id and a data array of DataId groups.
 */
package com.privotra.libs.resource.models.ads

import com.google.gson.annotations.SerializedName

data class MyApp(
    @SerializedName("package_name")
    var packageName: String? = "",

    @SerializedName("app_id")
    var appId: String? = "",

    @SerializedName("data")
    var data: ArrayList<DataId>? = ArrayList()
)
