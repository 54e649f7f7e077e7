/*
 * This Application subclass publishes itself through a static instance once it is created. It
 * builds one shared Volley request queue the first time one is needed, and every added request
 * goes through that queue.
 */
package com.melvonix.helpers

import android.app.Application
import android.util.Log

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class VolleySingleton : Application() {
    companion object {
        private val TAG = VolleySingleton::class.java.simpleName

        @get:Synchronized
        var instance: VolleySingleton? = null
            private set

    }

    private var requestQueue: RequestQueue? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun getRequestQueue(): RequestQueue? {
        return requestQueue ?: Volley.newRequestQueue(applicationContext).also { requestQueue = it }
    }

    fun <T> addToRequestQueue(request: Request<T>) {
        // Every request gets the same tag, so all of them can be cancelled together by that tag.
        request.tag = TAG
        Log.e("VOLLEY-DEBUG", request.url.toString())
        getRequestQueue()?.add(request)
    }

}
