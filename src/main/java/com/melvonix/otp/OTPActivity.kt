/*
 * Collects a four-character one-time code in four single-character boxes, checks it against the
 * code passed in the "OTP" extra, then confirms it with the server. Text watchers move focus
 * forward as each box gets a character, and the fourth box's watcher calls verifyOTP once all four
 * boxes are filled. Key listeners clear a box and step focus back on delete or back. verifyOTP
 * calls onVerifiedSuccessfully only on a local match; that method sends registerOTP and, on a
 * 32-character reply, stores it and restarts at MainActivity.
 */
package com.melvonix.otp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.MainActivity
import com.melvonix.R
import com.melvonix.globalVARS
import com.melvonix.helpers.APIHelper
import com.melvonix.login.LoginActivity

class OTPActivity : AppCompatActivity() {

    /**
     * The initial value from globalVARS.OTP is replaced in onCreate, so the intent extra is what
     * verifyOTP compares against.
     */
    var correctOTP: String = globalVARS.OTP
    lateinit var otp1: TextView
    lateinit var otp2: TextView
    lateinit var otp3: TextView
    lateinit var otp4: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otpactivity)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.title = "  OTP Authentication"

        // If the extra is absent, toString on the null result yields the text "null" instead of
        // throwing.
        correctOTP = intent.getStringExtra("OTP").toString()

        otp1 = findViewById(R.id.et_otp1)
        otp2 = findViewById(R.id.et_otp2)
        otp3 = findViewById(R.id.et_otp3)
        otp4 = findViewById(R.id.et_otp4)
        // When focus returns to a filled box, a new character replaces the old one rather than
        // being appended.
        otp1.setSelectAllOnFocus(true)
        otp2.setSelectAllOnFocus(true)
        otp3.setSelectAllOnFocus(true)
        otp4.setSelectAllOnFocus(true)
        otp1.requestFocus()

        var linkForgotOTP = findViewById<TextView>(R.id.linkForgotOTP)
        linkForgotOTP.setOnClickListener {
            startActivity(Intent(this, SendOTPCodeActivity::class.java))
        }

        var linkLogin = findViewById<TextView>(R.id.linkLogin)
        linkLogin.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }


        otp1.addTextChangedListener( object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count is the number of characters just inserted, so typing "7" (count 1)
                // advances focus, while clearing the box (count 0) leaves focus where it is.
                if (count == 1) otp2.requestFocus()
            }

            override fun afterTextChanged(s: Editable?) { }
        })

        otp2.addTextChangedListener( object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) otp3.requestFocus()
            }

            override fun afterTextChanged(s: Editable?) { }
        })

        otp3.addTextChangedListener( object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) otp4.requestFocus()
            }

            override fun afterTextChanged(s: Editable?) { }
        })

        otp4.addTextChangedListener( object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // All four boxes are checked because box 4 can be filled while an earlier box is
                // still empty. Clearing box 4 fires this watcher with box 4 empty, so that never
                // triggers verification.
                if (otp1.text?.isNotEmpty() == true && otp2.text?.isNotEmpty() == true && otp3.text?.isNotEmpty() == true && otp4.text?.isNotEmpty() == true) {
                    verifyOTP(this@OTPActivity)
                }
            }

            override fun afterTextChanged(s: Editable?) { }
        })

        // The first box has no earlier box to step back to, so delete and back only clear it.
        otp1.setOnKeyListener { v, keyCode, event ->
            if (event != null) {
                // Typing a digit or deleting removes the red invalid colouring left by a failed
                // attempt.
                if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode)) updateInvalidState(false)
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    otp1.setText("")
                    return@setOnKeyListener false
                }

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    otp1.setText("")
                    // Returning true consumes the delete key, so the default deletion does not
                    // also run. Returning false for back lets normal back navigation continue.
                    return@setOnKeyListener true
                }
            }
            false
        }

        otp2.setOnKeyListener { v, keyCode, event ->
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode)) updateInvalidState(false)
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    otp2.setText("")
                    // Focus steps back one box so the user can correct the previous character
                    // next.
                    otp1.requestFocus()
                    return@setOnKeyListener false
                }

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    otp2.setText("")
                    otp1.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }

        otp3.setOnKeyListener { v, keyCode, event ->
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode)) updateInvalidState(false)
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    otp3.setText("")
                    otp2.requestFocus()
                    return@setOnKeyListener false
                }

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    otp3.setText("")
                    otp2.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }

        otp4.setOnKeyListener { v, keyCode, event ->
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode)) updateInvalidState(false)
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    otp4.setText("")
                    otp3.requestFocus()
                    return@setOnKeyListener false
                }

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    otp4.setText("")
                    otp3.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }

    }


    /**
     * Runs only after the local match in verifyOTP, and sends the entered code with USER_ID to the
     * server as registerOTP.
     */
    fun onVerifiedSuccessfully(otpCode: String) {
        val data = mutableMapOf<String,String>()
        data["Username"] = globalVARS.USER_ID
        data["OTP"] = otpCode

        APIHelper().sendAPICommand("registerOTP", data) { response ->
            if (response != null) {
                // A 32-character reply counts as success and is stored as REAL_USER_ID. Any other
                // non-null reply marks the boxes invalid.
                if (response.length == 32) {
                    Toast.makeText(this, "OTP Verified Successfully.",Toast.LENGTH_LONG).show()
                    globalVARS.REAL_USER_ID = response

                    val intent = Intent(this, MainActivity::class.java)

                    // finishAffinity closes this activity and those below it in the task, so back
                    // from MainActivity does not return to the login or OTP screens.
                    finishAffinity()		// END THIS ACTIVITY
                    startActivity(intent)
                } else {
                    updateInvalidState(true)
                    Toast.makeText(this, "Invalid OTP",Toast.LENGTH_LONG).show()
                }
            }
        }
    }


    fun verifyOTP(activity: Activity) {
        // The leading "" forces string concatenation of the four CharSequences: boxes 1, 2, 3, 4
        // give "1234".
        val otpCode = "" + otp1.text + otp2.text + otp3.text + otp4.text

        if (otpCode == correctOTP) {
            onVerifiedSuccessfully(otpCode)
        } else {
            updateInvalidState(true)
            Toast.makeText(activity, "Invalid OTP",Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Only the ten top-row digit key codes return true; numeric-keypad codes fall through to
     * false.
     */
    fun isNumeric(keyCode: Int) : Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_0 -> { return true; }
            KeyEvent.KEYCODE_1 -> { return true; }
            KeyEvent.KEYCODE_2 -> { return true; }
            KeyEvent.KEYCODE_3 -> { return true; }
            KeyEvent.KEYCODE_4 -> { return true; }
            KeyEvent.KEYCODE_5 -> { return true; }
            KeyEvent.KEYCODE_6 -> { return true; }
            KeyEvent.KEYCODE_7 -> { return true; }
            KeyEvent.KEYCODE_8 -> { return true; }
            KeyEvent.KEYCODE_9 -> { return true; }
        }

        return false
    }


    private fun updateInvalidState(isInvalid: Boolean) {
        // A resource id is chosen here and resolved to a colour for each box below.
        val color: Int = if (isInvalid) R.color.light_red else R.color.teal_100

        otp1.setBackgroundColor(resources.getColor(color))
        otp2.setBackgroundColor(resources.getColor(color))
        otp3.setBackgroundColor(resources.getColor(color))
        otp4.setBackgroundColor(resources.getColor(color))
    }
}
