package com.melvonix.helpers

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.melvonix.globalVARS
import com.melvonix.models.WebRequest
import com.melvonix.models.WebResponse

/**
 * Posts one command with its data to the app's API and hands the reply's responseVal to the
 * callback on the main thread; a network or parse error hands "", so every caller hears back.
 */
class APIHelper {

    fun sendAPICommand(fName: String, data: Map<*, *>? = null, callback: (String?) -> Unit) {
        val values = mutableMapOf<String, String>()
        // Keys are turned to text, and null values are sent as "", so the server always gets
        // strings.
        data?.forEach { (key, value) -> values[key.toString()] = value?.toString() ?: "" }
        // The body is serialised once, before the request, so every send of this request posts the
        // same bytes.
        val body = Gson().toJson(WebRequest(fName, "YOUR_API_KEY", globalVARS.REAL_USER_ID, globalVARS.DEVICE_ID, values))

        val request = object : StringRequest(Request.Method.POST, API_URL,
            Response.Listener { response ->
                val reply = try {
                    // An empty reply parses to null, and a malformed one throws. Both end as ""
                    // below.
                    Gson().fromJson(response, WebResponse::class.java)?.responseVal
                } catch (e: JsonParseException) {
                    null
                }
                callback(reply ?: "")
            },
            Response.ErrorListener { callback("") }) {
            override fun getBodyContentType() = "application/json; charset=utf-8"
            override fun getBody() = body.toByteArray(Charsets.UTF_8)
        }
        // VolleySingleton must be set up before the first command, or this line throws.
        VolleySingleton.instance!!.addToRequestQueue(request)
    }

    companion object {
        const val API_URL = "https://booking-api.example/usr/api/v1/api.php"
    }
}
