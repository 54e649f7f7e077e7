/*
 * Signs a user in from a username and password form and routes them onward. login checks
 * connectivity, validates both fields, then sends them to the validateLogin command. A
 * 32-character reply is stored in globalVARS with the typed username. It leads to OTP registration
 * when remember me is ticked, otherwise to the main screen. The register and forgot password links
 * open those screens on top of this one, and back is ignored.
 */
package com.melvonix.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.MainActivity
import com.melvonix.R
import com.melvonix.globalVARS
import com.melvonix.helpers.APIHelper
import com.melvonix.helpers.FileHelper
import com.melvonix.otp.OTPRegistrationActivity
import com.melvonix.registration.RegistrationActivity
import java.util.Timer
import java.util.TimerTask
import kotlin.reflect.KFunction0

class LoginActivity : AppCompatActivity() {
    /**
     * Bound inside login rather than onCreate, so Username and Password are only set once the
     * login button has been pressed.
     */
    lateinit var Username : EditText
    lateinit var Password : EditText

    lateinit var lblUsernameErr : TextView
    lateinit var lblPasswordErr : TextView

    lateinit var rememberMe : CheckBox

    private var spinner: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        spinner = findViewById(R.id.spinner)
        spinner?.visibility = View.VISIBLE

        lblUsernameErr = findViewById(R.id.lblUsernameErr)
        lblPasswordErr = findViewById(R.id.lblPasswordErr)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.title = "  Login"

        rememberMe = findViewById(R.id.chkRememberMe)

        val btnRegister : TextView = findViewById(R.id.btnRegister)
        // Unlike the successful login paths, these links do not call finishAffinity, so this
        // screen stays beneath them.
        btnRegister.setOnClickListener {
            val intent = Intent(this, RegistrationActivity ::class.java)
            startActivity(intent)
        }

        val btnLogin : TextView = findViewById(R.id.btnLogin)
        btnLogin.setOnClickListener {
            login(::hideSpinner)
        }

        val linkForgotPassword : TextView = findViewById(R.id.linkForgotPassword)
        linkForgotPassword.setOnClickListener {
            val intent = Intent(this, ForgotPasswordActivity ::class.java)
            startActivity(intent)
        }

        spinner?.visibility = View.GONE
    }

    override fun onBackPressed() {
        //This will do nothing
    }
    private fun hideSpinner()
    {
        // A one-shot Timer hides the spinner after a delay of 2 * 1000 = 2000 ms. The TimerTask
        // posts the visibility change through the Handler, which belongs to the calling thread's
        // looper, then cancels its Timer.
        val handler = Handler()

        val t = Timer()
        t.schedule(object:TimerTask() {
            override fun run () {
                handler.post(java.lang.Runnable {
                    spinner?.visibility = View.GONE
                })
                t.cancel()
            }
        },
            2 * 1000.toLong()
        )
    }
    private fun login(callback: KFunction0<Unit>)
    {
        spinner?.visibility = View.VISIBLE
        // With no connection neither field is checked and only a toast is shown.
        if(FileHelper().checkForInternet(this))
        {
            // Both fields are checked before deciding, so each empty one gets its own Required
            // label in the same pass.
            var hasError : Boolean = false

            Username = findViewById(R.id.txtUsername)
            Password = findViewById(R.id.txtPassword)

            if(Username.text.isNullOrEmpty()) { lblUsernameErr.text = "* Required"; hasError = true }
            else { lblUsernameErr.text = "*"; }
            if(Password.text.isNullOrEmpty()) { lblPasswordErr.text = "* Required"; hasError = true }
            else { lblPasswordErr.text = "*"; }
            if(hasError == false)
            {
                val data = mutableMapOf(
                    "Username" to Username.text.toString(),
                    "Password" to Password.text.toString()
                )
                APIHelper().sendAPICommand("validateLogin", data)
                {
                        // A reply of exactly 32 characters is taken as the user's id. A 31- or
                        // 33-character string, or null, shows the invalid credentials toast and
                        // leaves the form open.
                        result ->
                    if((result != null) && (result.length == 32))
                    {
                        globalVARS.REAL_USER_ID = result
                        // USER_ID keeps the typed username while REAL_USER_ID keeps the returned
                        // id.
                        globalVARS.USER_ID = Username.text.toString()
                        Toast.makeText(this, "Login Successful", Toast.LENGTH_SHORT).show()
                        if(rememberMe.isChecked)
                        {
                            //Go to OTP registration activity
                            val intent = Intent(this, OTPRegistrationActivity ::class.java)
                            finishAffinity()
                            startActivity(intent)
                        }
                        else
                        {
                            //Go to normal home activity
                            val intent = Intent(this, MainActivity ::class.java)
                            finishAffinity()
                            startActivity(intent)
                        }
                    }
                    else
                    {
                        Toast.makeText(this, "Invalid Username and/or Password", Toast.LENGTH_SHORT).show()
                    }

                }

            }
        }
        else
        {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }

        // Runs on every path, including no connection and empty fields, so the spinner shown at
        // the start is always scheduled to hide.
        callback.invoke()
    }
}
