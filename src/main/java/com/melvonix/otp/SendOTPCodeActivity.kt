/*
 * Lets the user request a new one-time code. The send button posts sendOTPCode for the current
 * USER_ID, opens ResetOTPActivity on an "OK" reply or shows a toast otherwise, and hides the
 * spinner two seconds after the reply. Cancel reopens OTPActivity with globalVARS.OTP as its "OTP"
 * extra. The spinner is visible from onCreate until a send attempt completes.
 */
package com.melvonix.otp

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.R
import com.melvonix.globalVARS
import com.melvonix.helpers.APIHelper
import java.util.Timer
import java.util.TimerTask

class SendOTPCodeActivity : AppCompatActivity() {

    /**
     * Nullable because it is only assigned in onCreate.
     */
    var spinner: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_otpcode)

        spinner = findViewById(R.id.spinner)
        spinner?.visibility = View.VISIBLE

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.title = "  Send OTP Code"

        val btnSend = findViewById<TextView>(R.id.btnSendCode)
        btnSend.setOnClickListener {
            sendCode { hideSpinner() }
        }

        val btnCancel = findViewById<TextView>(R.id.btnCancel)
        btnCancel.setOnClickListener {
            // Passes the stored code back so OTPActivity has a value to compare entered digits
            // against.
            startActivity(Intent(this, OTPActivity::class.java).putExtra("OTP", globalVARS.OTP))
        }

        spinner?.visibility = View.VISIBLE
    }


    /**
     * Hides the spinner two seconds after it is called. The timer runs on its own thread, so the
     * view change is posted to the calling thread's looper through the Handler.
     */
    private fun hideSpinner() {
        val handler = Handler()
        val timer = Timer()

        val doAsynchronousTask: TimerTask = object : TimerTask() {
            override fun run() {
                handler.post(java.lang.Runnable {
                    spinner?.visibility = View.GONE
                })
                // Cancelling after the single run lets the timer's thread end.
                timer.cancel()
            }
        }

        timer.schedule(doAsynchronousTask, 2000)
    }



    private fun sendCode(callback: () -> Unit) {
        val data = mutableMapOf<String,String>()
        data["Username"] = globalVARS.USER_ID

        APIHelper().sendAPICommand("sendOTPCode", data) { response ->
            if (response == "OK") {
                // MOVE TO ANOTHER ACTIVITY TO ENTER THE CODE SENT BY SMS
                val intent = Intent(this, ResetOTPActivity::class.java)

                startActivity(intent)
            } else {
                Toast.makeText(this, "Failed to send OTP Reset Code. Please try again later or restart app.", Toast.LENGTH_SHORT).show()
            }
            // Runs on both branches, so the spinner is hidden after success or failure.
            callback.invoke()
        }
    }
}
