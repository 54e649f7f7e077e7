/*
 * This screen is where a newly registered user enters the confirmation code sent by the server. On
 * first display it asks the server for a code unless a shared global flag says one was already
 * sent. Submitting the code opens the login screen when the server answers TRUE. A resend link
 * asks again and is then locked behind a five-minute countdown. A Handler drives the countdown by
 * reposting itself every 100 ms, tracking the elapsed time in prgBarVal and drawing it on a
 * circular progress bar.
 */
package com.melvonix.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.melvonix.R
import com.melvonix.globalVARS
import com.melvonix.helpers.APIHelper
import com.melvonix.helpers.FileHelper
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class AccountConfirmationActivity : AppCompatActivity() {
    /**
     * These are the user details passed in by the previous screen, and they are sent again with
     * each confirmation-code request.
     */
    private var Email = ""
    private var MobileNo = ""
    private var FName = ""
    private var LName = ""


    lateinit var linkResend: TextView
    lateinit var prgBar : CircularProgressBar

    /**
     * This is the elapsed countdown time in milliseconds: 0 starts the lock and 300000 ends it.
     */
    private var prgBarVal : Long = 0
    private val handler = Handler()

    // back navigation is disabled on this screen
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_confirmation)
        supportActionBar?.setDisplayShowHomeEnabled(true);
        supportActionBar?.setLogo(R.drawable.melvonix32px);
        supportActionBar?.setDisplayUseLogoEnabled(true);
        supportActionBar?.setTitle("  Account Confirmation");

        // A missing extra becomes the text "null" here, because toString on a null String gives
        // that.
        Email = intent.getStringExtra("Email").toString()
        MobileNo = intent.getStringExtra("MobileNo").toString()
        FName = intent.getStringExtra("FName").toString()
        LName = intent.getStringExtra("LName").toString()

        prgBar = findViewById(R.id.prgRefresh)

        // The flag is set right after the request is sent, without waiting for the reply, so
        // recreating this screen sends no further code even if that request failed.
        if(!globalVARS.CONF_SENT){
            val data: MutableMap<String, String?> = mutableMapOf(
                "Username" to globalVARS.USER_ID,
                "Email" to Email,
                "MobileNo" to MobileNo,
                "FName" to FName,
                "LName" to LName
            )
            APIHelper().sendAPICommand("resendConfirmationCode", data) {
                val response = it?.toString()
                if(response != "OK"){
                    Toast.makeText(this,"Unable to resend confirmation code.",Toast.LENGTH_LONG).show()
                }

            }

            globalVARS.CONF_SENT = true
        }


        var btnConfirm: TextView = findViewById(R.id.btnConfirm)

        btnConfirm.setOnClickListener {
            var txtCode = findViewById<EditText>(R.id.txtCode)
            Log.e("TEST","Code typed = " + txtCode.text)
            if(FileHelper().checkForInternet(this)){
                val data: MutableMap<String, String?> = mutableMapOf(
                    "Username" to globalVARS.USER_ID,
                    "ConfCode" to txtCode.text.toString()
                )
                // Only the exact reply TRUE counts as success, and any other reply, including
                // null, shows the error message.
                APIHelper().sendAPICommand("confirmUserRegistration", data) {
                    if(it == "TRUE"){
                        val intent: Intent = Intent(this,LoginActivity::class.java)
                        Toast.makeText(this,"Confirmation Successful!",Toast.LENGTH_LONG).show()
                        startActivity(intent)
                    }else{
                        Toast.makeText(this,"Invalid or wrong confirmation code.",Toast.LENGTH_LONG).show()
                    }
                }
            }else{
                Toast.makeText(this,"No Internet Connection",Toast.LENGTH_LONG).show()
            }
        }

        linkResend = findViewById(R.id.linkResend)
        linkResend.setOnClickListener {
            // Resetting the elapsed time restarts the five-minute lock before the new code is
            // requested.
            prgBarVal = 0
            setProgressBar()
            //resend code HERE
            val data: MutableMap<String, String?> = mutableMapOf(
                "Username" to globalVARS.USER_ID,
                "Email" to Email,
                "MobileNo" to MobileNo,
                "FName" to FName,
                "LName" to LName
            )
            APIHelper().sendAPICommand("resendConfirmationCode", data) {
                if(it == "OK"){
                    Toast.makeText(this,"Confirmation code was successfully resent.",Toast.LENGTH_LONG).show()
                }else{
                    Toast.makeText(this,"Unable to resend confirmation code.",Toast.LENGTH_LONG).show()
                }
            }


        }

        setProgressBar()
    }

    /**
     * Schedules one 100 ms tick, and each tick adds 100 to prgBarVal and posts the next one, so a
     * full lock lasts 3000 ticks. Progress is elapsed time over the limit times 100, so 150000 ms
     * gives 50.
     */
    private fun setProgressBar() {
        val TimeLimit : Long = 300000 //5min
        val TimeDelay : Long = 100

        var progVal : Float = 0.0F

        handler.postDelayed({
            if (prgBarVal < TimeLimit) {
                prgBarVal += TimeDelay
                linkResend.isEnabled = false
                linkResend.setTextColor(Color.LTGRAY)
                prgBar.visibility = View.VISIBLE
                setProgressBar()
            }else{
                linkResend.isEnabled = true
                linkResend.setTextColor(Color.rgb(76, 175, 80))
                prgBar.visibility = View.GONE
            }

            prgBar.apply {
                progVal = (prgBarVal.toFloat() / TimeLimit.toFloat())*100
                progress = progVal
            }

        }, TimeDelay)
    }

    /**
     * Dropping pending callbacks stops the countdown chain, so it no longer touches the views of a
     * destroyed screen.
     */
    override fun onDestroy() { handler.removeCallbacksAndMessages(null); super.onDestroy() }
}
