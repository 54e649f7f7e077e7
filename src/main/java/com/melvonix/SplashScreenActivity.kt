/*
 * Runs at startup. It records the device ID and default search dates, checks connectivity, then
 * chains API calls that pick the next screen. Without internet it goes to NoInternetActivity. With
 * internet, the getDeviceOTP reply chooses the route: a 4-character OTP leads to OTPActivity, an
 * empty reply leads to LoginActivity, and anything else ends in an error. Both of the first two
 * routes copy any pending reservation into globalCART before the handoff. Each handoff waits 3000
 * ms and finishes the splash first. hasInternet is set in initialization and read in
 * callNextActivity, so the check must run first.
 */
package com.melvonix

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.general.NoInternetActivity
import com.melvonix.helpers.APIHelper
import com.melvonix.helpers.FileHelper
import com.melvonix.helpers.UtilsHelper
import com.melvonix.login.LoginActivity
import com.melvonix.otp.OTPActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class SplashScreenActivity : AppCompatActivity() {

    /**
     * Set to true only when the connectivity check passes; callNextActivity reads it to choose
     * between the online and offline routes.
     */
    var hasInternet:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // permitAll turns off StrictMode's thread checks, so disk or network access on the main
        // thread is not flagged for the rest of the process.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        // The device ID is stored globally before any API call is made.
        globalVARS.DEVICE_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        
        var txtProgress : TextView = findViewById(R.id.txtProgress)
        txtProgress.text = "Initializing app..."
        var formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        var now :LocalDate = LocalDate.now()
        // Check-out defaults to one day after check-in; LocalDate rolls over month and year ends
        // on its own.
        var tom :LocalDate = now.plusDays(1)
        globalSEARCH.CHECK_IN = now.format(formatter)
        globalSEARCH.CHECK_OUT = tom.format(formatter)
        initialization();
    }

    override fun onBackPressed() { // disable back button
    }

    private fun initialization() {
        var txtProgress : TextView = findViewById(R.id.txtProgress)
        var shutdown = false
        try {
            txtProgress.text = "Checking for app requirements..."
            var fileHelper = FileHelper()
            if (fileHelper.checkForInternet(this)) {
                hasInternet = true
                txtProgress.text = "Accessing online server for updates..."
                try {
                    var apiHelper: APIHelper = APIHelper()
                    // Navigation continues the same way whatever this reply contains.
                    apiHelper.sendAPICommand("getLatestInitOrders"){
                        if ((it!=null && it.toString() != "")) {
                            callNextActivity()   // move to next activity
                        } else {
                            callNextActivity()   // move to next activity
                        }
                    }
                } catch (e: Exception) {
                    Log.e("API-ERROR", "Error on API Service: " + e.message)
                    Toast.makeText(this, "Error : " + e.message, Toast.LENGTH_LONG).show()
                    // An exception while issuing the call ends the app below instead of moving on.
                    shutdown = true
                }
            } else {
                // hasInternet stays false here, so callNextActivity takes the NoInternetActivity
                // route.
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()
                Log.e("ERR-CONNECTION", "No Internet Connection")
                callNextActivity()
            }


        } catch (e : Exception) {
            Log.e("APP-INITIALIZATION", e.message!!)
            Toast.makeText(this, "App Initialization Error: " + e.message!!, Toast.LENGTH_LONG).show()
            shutdown = true
        }

        // finishAndRemoveTask closes the splash and also removes the task from the recent apps
        // list.
        if (shutdown) {
            finishAndRemoveTask()
        }
    }

    private fun callNextActivity() {
        if (hasInternet) {
            // A 4-character device OTP leads to the OTP screen; no OTP leads to the regular login.
            // Pending reservations of the device are loaded into the cart on both routes.
            var apiHelper = APIHelper()
            apiHelper.sendAPICommand("getDeviceOTP"){
                // A reply of "1234" takes the OTP route, "" takes the login route, and "12345" or
                // a null reply reaches showFetchOTPError through the length check.
                if (it!="") {
                    var OTP = it?.toString()
                    if (OTP != null && OTP.length ==4) {
                        // create intent
                        globalVARS.OTP = OTP
                        var map = mutableMapOf<String, String>("OTP" to globalVARS.OTP)
                        APIHelper().sendAPICommand("getUsernameByDeviceIDAndOTP", map){
                            if (it?.toString() != "") {
                                globalVARS.USER_ID = it.toString()
                                // The reservation call is nested so globalCART is filled before
                                // the OTP screen is scheduled.
                                APIHelper().sendAPICommand("getDevicePendingReservations"){
                                    Log.e("TEST-FLOW", "Got pending reservations results")
                                    if (it!="") {
                                        // [code, ci, co, a, c, room_count]
                                        var arr = it.toString().split(";")
                                        // The reply must hold at least six semicolon-separated
                                        // fields, with the last three numeric. A reply whose last
                                        // fields are "2;1;3" sets ADULT 2, CHILD 1 and ROOMS_COUNT
                                        // 3, and the dates are converted from yyyy-MM-dd to
                                        // MM/dd/yyyy.
                                        globalCART.BOOKING_ID = arr[0]
                                        globalCART.CHECK_IN = UtilsHelper.formatDate(arr[1], "yyyy-MM-dd", "MM/dd/yyyy")
                                        globalCART.CHECK_OUT = UtilsHelper.formatDate(arr[2], "yyyy-MM-dd", "MM/dd/yyyy")
                                        globalCART.ADULT = arr[3].toInt()
                                        globalCART.CHILD = arr[4].toInt()
                                        globalCART.ROOMS_COUNT = arr[5].toInt()
                                        // STATUS_ID is reset to 0 for every loaded reservation.
                                        globalCART.STATUS_ID = 0
                                    }
                                    Log.e("TEST-FLOW", "will now open OTP")
                                    var intent = Intent(this, OTPActivity::class.java)
                                    // The OTP travels both in the intent extra and in globalVARS.
                                    intent.putExtra("OTP", globalVARS.OTP)
                                    // The splash finishes before the next screen starts, so Back
                                    // cannot return to it.
                                    Handler().postDelayed({
                                        finish();
                                        // switch to next activity
                                        startActivity(intent)
                                    }, 3000)
                                }
                            } else { // show error
                                showFetchOTPError()
                            }
                        }

                    } else { // show error
                        showFetchOTPError()
                    }
                } else {
                    // With no OTP, the same reservation parsing runs before the login screen
                    // opens.
                    APIHelper().sendAPICommand("getDevicePendingReservations"){
                        Log.e("TEST-FLOW2", "Got pending reservations results")
                        if (it!="") {
                            // [code, ci, co, a, c, room_count]
                            var arr = it.toString().split(";")
                            globalCART.BOOKING_ID = arr[0]
                            globalCART.CHECK_IN = UtilsHelper.formatDate(arr[1], "yyyy-MM-dd", "MM/dd/yyyy")
                            globalCART.CHECK_OUT = UtilsHelper.formatDate(arr[2], "yyyy-MM-dd", "MM/dd/yyyy")
                            globalCART.ADULT = arr[3].toInt()
                            globalCART.CHILD = arr[4].toInt()
                            globalCART.ROOMS_COUNT = arr[5].toInt()
                            globalCART.STATUS_ID = 0
                        }
                        // create intent
                        Log.e("TEST-FLOW2", "will now open regular login")
                        var intent = Intent(this, LoginActivity::class.java)
                        Handler().postDelayed({
                            finish();
                            // switch to next activity
                            startActivity(intent)
                        }, 3000)
                    }

                }
            }
        } else {
            // create intent
            var intent = Intent(this, NoInternetActivity::class.java)
            Handler().postDelayed({
                // finishAffinity clears the whole task before the offline screen starts.
                finishAffinity();
                // switch to next activity
                startActivity(intent)
            }, 3000)
        }
    }

    /**
     * Shows the error, then closes the task after the same 3000 ms delay used for the handoffs,
     * giving the toast time to be read.
     */
    private fun showFetchOTPError() {
        Log.e("OTP-ERROR", "FETCH OTP ERROR")
        Toast.makeText(this, "Fetch OTP Error. Please try again later or restart app.", Toast.LENGTH_LONG).show()
        Handler().postDelayed({
            finishAndRemoveTask();
        }, 3000)
    }
}
