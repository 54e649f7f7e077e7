/*
 * Lets the user confirm a pending reservation by entering a code, which is sent with the booking
 * ID from globalCART to the "confirmBooking" API command. On success the cart's booking fields are
 * cleared and DepositNoticeActivity opens with the due date and reference number taken from the
 * reply. A resend link calls "sendReservationConfirmationCode" and then stays disabled while a
 * progress ring fills over 300000 ms in 100 ms ticks run by a shared Handler. Pending ticks on
 * that handler are dropped in onDestroy.
 */
package com.melvonix.cart

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.melvonix.MainActivity
import com.melvonix.R
import com.melvonix.globalCART
import com.melvonix.helpers.APIHelper
import com.melvonix.helpers.FileHelper
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import java.util.Timer
import java.util.TimerTask

import kotlin.reflect.KFunction0

class ConfirmReservationActivity : AppCompatActivity() {

    var spinner: ProgressBar ?= null

    lateinit var prgBar: CircularProgressBar
    /**
     * Milliseconds elapsed toward the resend time limit; setting it back to 0 restarts the
     * countdown.
     */
    private var prgBarVal: Long = 0
    lateinit var linkResend: TextView
    /**
     * Shared by setProgressBar's repeating posts so onDestroy can remove all of them at once.
     */
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_reservation)

        spinner = findViewById<ProgressBar>(R.id.spinner)
        spinner?.setVisibility(View.VISIBLE);

        getSupportActionBar()?.setDisplayShowHomeEnabled(true)
        getSupportActionBar()?.setLogo(R.drawable.melvonix32px)
        getSupportActionBar()?.setDisplayUseLogoEnabled(true)
        getSupportActionBar()?.setTitle("  Reservation Confirmation")

        prgBar = findViewById(R.id.prgRefresh)

        val btnConfirm = findViewById<TextView>(R.id.btnConfirm)
        btnConfirm.setOnClickListener {
            val fileHelper = FileHelper()
            if (fileHelper.checkForInternet(this)) {
                // hideSpinner is passed as the callback that confirmBooking runs after issuing the
                // request.
                confirmBooking(::hideSpinner)
            } else {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        }

        linkResend = findViewById(R.id.linkResend)
        linkResend.setOnClickListener {
            // Resetting the counter before calling setProgressBar makes the ring start again from
            // empty.
            prgBarVal = 0
            setProgressBar()
            val data = mutableMapOf(
                "BookingID" to globalCART.BOOKING_ID
            )
            APIHelper().sendAPICommand("sendReservationConfirmationCode", data) { response ->
                val resent = response?.toString()
                // Only an exact "OK" reply counts as success; a null response gives null here and
                // falls through to the failure toast.
                if (resent == "OK") {
                    Toast.makeText(this, "Confirmation code was successfully resent.", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this, "Unable to resend confirmation code.", Toast.LENGTH_LONG).show()
                }
            }
        }
        // Starts the countdown as the screen opens, so resend stays unavailable for the first 5
        // minutes (300000 ms).
        setProgressBar()

        spinner?.setVisibility(View.GONE);
    }

    /**
     * The callback is called after sendAPICommand returns, outside the response lambda, so its
     * timing does not depend on the reply.
     */
    private fun confirmBooking(callback: KFunction0<Unit>) {
        spinner?.setVisibility(View.VISIBLE);

        val data = mutableMapOf(
            "BookingID" to globalCART.BOOKING_ID,
            "Code" to findViewById<EditText>(R.id.txtCode).text.toString()
        )

        APIHelper().sendAPICommand("confirmBooking", data) { response ->

            val parts = response.toString().split(";")
            if (parts[0]=="TRUE") {
                globalCART.CHILD = 0
                globalCART.ADULT = 0
                globalCART.CHECK_IN = ""
                globalCART.CHECK_OUT = ""
                globalCART.STATUS_ID = 0;
                globalCART.ROOMS_COUNT = 0;

                val intent = Intent(this, DepositNoticeActivity::class.java)
                intent.putExtra("BookingID", globalCART.BOOKING_ID)
                intent.putExtra("DueDate", parts[1])
                intent.putExtra("ReferenceNo", parts[2])
                // BOOKING_ID is cleared only after it has been copied into the intent extras.
                globalCART.BOOKING_ID = ""
                finish()
                startActivity(intent)

            } else if (parts[0] == "INVALID") {
                Toast.makeText(this, "Invalid or wrong confirmation code.", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, "Failed to confirm booking. Please try again later or restart app.", Toast.LENGTH_LONG).show()
            }

        }

        callback()
    }
    /**
     * TimerTask runs on the timer's own thread, so the view change is posted to the main thread;
     * the timer cancels itself after its single run 2000 ms later.
     */
    private fun hideSpinner() {
        val handler = Handler()
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                handler.post {
                    spinner?.setVisibility(View.GONE)
                }
                timer.cancel()
            }
        }
        timer.schedule(task, 2000)
    }

    // Keeps the resend link disabled while the progress ring fills up over the time limit.
    private fun setProgressBar() {
        // At 100 ms per tick the limit takes 3000 ticks; for example, after 1500 ticks prgBarVal
        // is 150000 and the ring shows 50.
        val timeLimit: Long = 300000
        val timeDelay: Long = 100
        val nextCount: Long = timeDelay
        handler.postDelayed({
            if (prgBarVal < timeLimit) {
                prgBarVal += nextCount
                linkResend.isEnabled = false
                linkResend.setTextColor(Color.LTGRAY);
                prgBar.visibility = View.VISIBLE;
                setProgressBar()
            } else {
                linkResend.isEnabled = true
                linkResend.setTextColor(Color.rgb(76, 175, 80));
                prgBar.visibility = View.GONE;
            }
            // Updated on every tick, including the last, so the ring reaches 100 when prgBarVal
            // hits 300000.
            prgBar.progress = ((prgBarVal.toFloat() / timeLimit) * 100)
        }, timeDelay)
    }

    override fun onDestroy() { handler.removeCallbacksAndMessages(null); super.onDestroy() }

    /**
     * Back always opens MainActivity as a new activity instead of returning to the previous
     * screen.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        finish()
        startActivity(intent)
    }

}
