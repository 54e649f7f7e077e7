/*
 * Lets a user ask for a password reset code by username. The send button checks that the field is
 * not empty. sendCode then posts the username to the sendPasswordResetCode command and, depending
 * on the reply, opens either the reset screen or the login screen. hideSpinner is passed into
 * sendCode as a callback and clears the progress bar after a two-second delay.
 */
package com.melvonix.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.R
import com.melvonix.helpers.APIHelper
import java.util.Timer
import java.util.TimerTask
import kotlin.reflect.KFunction0

class ForgotPasswordActivity : AppCompatActivity() {
    /**
     * Bound in onCreate and read again inside the API reply to pass the username on.
     */
    lateinit var Username : EditText

    lateinit var lblUsernameErr : TextView

    private var spinner: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.title = "  Forgot Password"

        Username = findViewById(R.id.txtUsername)
        lblUsernameErr = findViewById(R.id.lblUsernameErr)

        spinner = findViewById(R.id.spinner)
        spinner?.visibility = View.VISIBLE

        val btnCancel : TextView = findViewById(R.id.btnCancel)
        // Cancel clears this task with finishAffinity before opening login, so back does not
        // return here.
        btnCancel.setOnClickListener {
            val intent = Intent(this, LoginActivity ::class.java)
            finishAffinity()
            startActivity(intent)
        }

        val btnSend : TextView = findViewById(R.id.btnSendCode)
        btnSend.setOnClickListener {
            // An empty field only shows the error label; no request is sent.
            if(Username.text.isNullOrEmpty()) { lblUsernameErr.text = "* Required" }
            else
            {
                lblUsernameErr.text = "*"
                sendCode(::hideSpinner)
            }

        }

        spinner?.visibility = View.GONE
    }
    private fun hideSpinner()
    {
        // The Handler uses the looper of the thread that calls this method, while the TimerTask
        // runs on the Timer's own thread, so the visibility change is posted back through the
        // handler.
        val handler = Handler()

        val t = Timer()
        t.schedule(object:TimerTask() {
            override fun run () {
                handler.post(java.lang.Runnable {
                    spinner?.visibility = View.GONE
                })
                // Cancelling after the single run lets the Timer thread end.
                t.cancel()
            }
        },
            2 * 1000.toLong()
        )
    }
    private fun sendCode(callback: KFunction0<Unit>)
    {
        spinner?.visibility = View.VISIBLE

        val data = mutableMapOf(
            "Username" to Username.text.toString()

        )
        APIHelper().sendAPICommand("sendPasswordResetCode", data)
        {
                // Only the exact string OK counts as success; any other reply, including null,
                // sends the user back to login.
                result ->
            if(result == "OK")
            {
                Toast.makeText(this, "Password Reset Code SENT!", Toast.LENGTH_SHORT).show()
                val intent = Intent(this, ResetPasswordActivity ::class.java)
                intent.putExtra("Username", Username.text.toString())
                finishAffinity()
                startActivity(intent)
            }
            else
            {
                Toast.makeText(this, "Failed to send Password Reset Code. Please tray again later or restart app.", Toast.LENGTH_SHORT).show()
                val intent = Intent(this, LoginActivity ::class.java)
                finishAffinity()
                startActivity(intent)
            }
            callback.invoke()
        }
    }
}
