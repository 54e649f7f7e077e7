/*
 * One key-value pair that Gson maps to the JSON keys responseKey and responseVal.
 */
package com.melvonix.models

import com.google.gson.annotations.SerializedName

data class WebResponse(
    @SerializedName("responseKey") val responseKey: String,
    @SerializedName("responseVal") val responseVal: String
)
