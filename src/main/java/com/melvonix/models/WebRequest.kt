/*
 * Gson maps each field to the JSON key named in its annotation; data defaults to a fresh empty
 * mutable map callers can fill after construction.
 */
package com.melvonix.models

import com.google.gson.annotations.SerializedName

data class WebRequest(
    @SerializedName("fName"  ) val fName  : String,
    @SerializedName("apiKEY" ) val apiKEY : String,
    @SerializedName("uid"    ) val uid    : String,
    @SerializedName("did"    ) val did    : String,
    @SerializedName("data"   ) val data   : MutableMap<String, String> = mutableMapOf()

) {
}
