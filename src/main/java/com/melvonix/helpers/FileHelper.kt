package com.melvonix.helpers

import android.content.Context
import android.net.ConnectivityManager
import com.melvonix.globalVARS

class FileHelper {

    /**
     * With no active network, activeNetworkInfo is null and this returns false.
     */
    fun checkForInternet(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    companion object {
        // Read at each use: the device and the user are only known after the splash and the login.
        val DID_URL: String get() = "&did=" + globalVARS.DEVICE_ID
        val UID_URL: String get() = "&uid=" + globalVARS.REAL_USER_ID
    }
}
