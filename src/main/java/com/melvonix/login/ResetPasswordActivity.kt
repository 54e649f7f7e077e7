/*
 * Lets a user set a new password with a reset code. The Save button checks that the four fields
 * are filled and the two passwords match, then sends the user name, new password and code to the
 * server, returning to the login screen on a true reply. A resend link asks the server for another
 * code for the user name passed in by the calling activity. It then stays disabled while a
 * countdown bar fills over about five minutes. The countdown is a chain of delayed posts on one
 * shared Handler, with elapsed time kept in prgBarVal, and onDestroy clears that Handler's queue.
 */
package com.melvonix.login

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
import com.melvonix.R
import com.melvonix.globalVARS
import com.melvonix.helpers.APIHelper
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import java.util.Timer
import java.util.TimerTask
import kotlin.reflect.KFunction0

class ResetPasswordActivity : AppCompatActivity() {
    lateinit var Username: EditText
    lateinit var txtCode: EditText
    lateinit var txtPass1: EditText
    lateinit var txtPass2: EditText

    lateinit var lblUsernameErr: TextView
    lateinit var lblResetCodeErr: TextView
    lateinit var lblPassword1Err: TextView
    lateinit var lblPassword2Err: TextView

    lateinit var linkResend: TextView
    lateinit var prgBar: CircularProgressBar

    /**
     * Elapsed countdown time in milliseconds, raised by 100 on each tick; setting it back to 0
     * restarts the countdown from an empty bar.
     */
    private var prgBarVal: Long = 0
    /**
     * Shared by every countdown tick so onDestroy can drop any pending one in a single call; it is
     * built with the activity on the main thread, so ticks run there and may change views.
     */
    private val handler = Handler()

    var spinner: ProgressBar? = null

    /**
     * Filled in onCreate from the "Username" extra; because toString is called on a nullable
     * value, a missing extra leaves the text "null" here. Only the resend request uses it; the
     * reset itself sends the typed user name.
     */
    var sUserName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.title = "  Reset Password"

        spinner = findViewById<ProgressBar>(R.id.spinner);
        spinner?.visibility = View.VISIBLE

        //get data passed from the calling activity
        sUserName = intent.getStringExtra("Username").toString()

        Username = findViewById<EditText>(R.id.txtUsername)
        lblUsernameErr = findViewById<TextView>(R.id.lblUsernameErr)
        txtCode = findViewById<EditText>(R.id.txtResetCode)
        txtPass1 = findViewById<EditText>(R.id.txtPassword)
        txtPass2 = findViewById<EditText>(R.id.txtPassword2)

        lblPassword1Err = findViewById<TextView>(R.id.lblPasswordErr)
        lblPassword2Err = findViewById<TextView>(R.id.lblPasswordErr2)

        lblResetCodeErr = findViewById<TextView>(R.id.lblResetCodeErr)

        var btnSave = findViewById<TextView>(R.id.btnSave)
        // Passes hideSpinner so that validation can hide the spinner it shows once its checks are
        // done.
        btnSave.setOnClickListener {
            validateInputs(::hideSpinner)
        }

        // Resend Reset Code
        linkResend = findViewById<TextView>(R.id.linkResend)
        // Restarts the countdown before sending, so the link turns grey again on the next tick.
        linkResend.setOnClickListener {
            prgBarVal = 0
            setProgressBar()

            val data = mutableMapOf<String, Any?>("Username" to sUserName)

            // the new code goes to the guest by SMS; the reply carries none
            val api = APIHelper()
            api.sendAPICommand("sendPasswordResetCode", data) {
            }

        }

        val linkLogin = findViewById<TextView>(R.id.linkLogin)
        linkLogin.setOnClickListener {

            val intent = Intent(this, LoginActivity::class.java)
            // Clears every activity in this task before starting login, so Back from the login
            // screen cannot return here.
            finishAffinity() //this will close this window and actvity
            startActivity(intent)

        }

        prgBar = findViewById(R.id.prgRefresh)
        // Starts the first countdown as the screen opens, so a code can be resent only after about
        // five minutes.
        setProgressBar()

        spinner?.visibility = View.GONE
    }

    /**
     * Waits two seconds on a Timer thread, then posts the hide through a Handler made here on the
     * main thread, since views may only be changed on the thread that owns them; cancel ends the
     * Timer thread after this single run.
     */
    private fun hideSpinner() {
        val handler = Handler()

        val timer = Timer()
        val milliSeconds: Long = 2000
        val task = object : TimerTask() {
            override fun run() {
                handler.post {
                    if (spinner != null) {
                        spinner?.visibility = View.GONE
                    }
                }
                timer.cancel()
            }
        }
        timer.schedule(task, milliSeconds)
    }

    //validate the New Password Inputs
    private fun validateInputs(callback: KFunction0<Unit>) {

        // Shown on every path; callback() at the end starts the two-second hide.
        spinner?.visibility = View.VISIBLE

        val errMsg = "Invalid Inputs"

        // Set by any empty field; all four fields are checked, so every empty one gets its
        // Required label at once, not just the first.
        var isError: Boolean = false

        //check if field is empty, show red placeholder
        if (Username.text.isNullOrEmpty()) {
            isError = true
            lblUsernameErr.text = "Required"
        }

        //check if field is empty, show red placeholder
        if (txtCode.text.isNullOrEmpty()) {
            isError = true
            lblResetCodeErr.text = "Required"
        }

        //check if field is empty, show red placeholder
        if (txtPass1.text.isNullOrEmpty()) {
            isError = true
            lblPassword1Err.text = "Required"
        }
        //check if field is empty, show red placeholder
        if (txtPass2.text.isNullOrEmpty()) {
            isError = true
            lblPassword2Err.text = "Required"
        }

        if (!isError) {
            //the reset code goes with the new password; the server checks it
            val resetCode: EditText = findViewById(R.id.txtResetCode)

            val pass1 = txtPass1.text.toString()
            val pass2 = txtPass2.text.toString()

            // Compared as plain strings, so case and spaces count; on a mismatch nothing is sent.
            if (pass1 == pass2) {

                val data = mutableMapOf<String, Any?>(
                        "Username" to Username.text.toString(),
                        "NewPassword" to txtPass1.text.toString(),
                        "ResetCode" to resetCode.text.toString())

                val api = APIHelper()
                api.sendAPICommand("resetPassword", data) {
                    val response = it.toString()

                    // Only these three exact texts count as success; a reply such as "True" or
                    // "yes" leads to the failure toast.
                    if ((response == "true") ||
                            (response == "TRUE") ||
                            (response == "1")) {

                        Toast.makeText(this, "Password reset successful.",
                                Toast.LENGTH_LONG).show()

                        //go back to the login screen
                        val intent = Intent(this, LoginActivity::class.java)
                        finishAffinity() //this will close this window and actvity
                        startActivity(intent)

                    } else {

                        Toast.makeText(this, "Failed to password reset code.", Toast.LENGTH_LONG).show()
                    }

                }

            } else {
                Toast.makeText(this, "Passwords did not match", Toast.LENGTH_LONG).show()
            }

        } else {
            Toast.makeText(this, errMsg, Toast.LENGTH_LONG).show()
        }
        // Called on every path, whether validation failed, the passwords differed or the request
        // was sent.
        callback()

    }

    /**
     * Each call posts one tick 100 ms later. A tick below the 300000 ms limit adds 100, keeps the
     * link disabled and calls this again, so the chain runs 3000 ticks, about five minutes. Then
     * the link turns green and enabled, the bar hides and no further tick is posted.
     */
    private fun setProgressBar() {
        // progress bar variables
        val timeLimit: Long = 300000
        val timeDelay: Long = 100
        var progVal: Float = 0f

        handler.postDelayed({
            // If the time limit is not exceeded, keep the resend link disabled
            if (prgBarVal < timeLimit) {

                // Advance the elapsed time
                prgBarVal += timeDelay

                // Set on every tick, not once, so a restarted countdown disables the link again
                // within 100 ms.
                linkResend.isEnabled = false
                linkResend.setTextColor(Color.LTGRAY)

                prgBar.visibility = View.VISIBLE

                // Recursively call handler until time limit is exceeded
                setProgressBar()

            } else {

                linkResend.isEnabled = true
                linkResend.setTextColor(Color.rgb(76, 175, 80))

                prgBar.visibility = View.GONE

            }

            // Long divided by Float gives a fractional percentage, e.g. 150000 / 300000 * 100 =
            // 50; integer division would stay 0 until the limit.
            progVal = (prgBarVal / timeLimit.toFloat()) * 100
            prgBar.progress = progVal

        }, timeDelay)
    }

    /**
     * Drops any pending countdown tick so none runs against this activity's views after it is
     * destroyed.
     */
    override fun onDestroy() { handler.removeCallbacksAndMessages(null); super.onDestroy() }

}
