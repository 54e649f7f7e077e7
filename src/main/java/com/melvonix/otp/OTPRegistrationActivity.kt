/*
 * Collects a four-character code twice, in two rows of four single-character boxes, and registers
 * it with the server when both rows agree. onCreate binds the eight boxes and wires their
 * listeners: typing one character moves focus to the next box in the row, and Delete clears a box
 * and steps focus back. The save button runs verifyOTP, which joins each row, compares them and,
 * on a four-character match, stores the code in otp and calls onVerifiedSuccessfully. That method
 * sends the code with the user ID and, on a 32-character reply, saves it globally and opens
 * OTPActivity. Pressing Delete or a digit key resets a row's tint to normal.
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
import com.melvonix.R
import com.melvonix.globalVARS
import com.melvonix.helpers.APIHelper

/**
 * The two rows are driven by near-identical listener sets, so a change to one box's behavior
 * usually needs the same change in its sibling in the other row.
 */
class OTPRegistrationActivity : AppCompatActivity() {


    /**
     * The first row holds the code as first entered. The boxes are bound in onCreate, and, as with
     * any lateinit, reading them before that throws.
     */
    lateinit var otp1: TextView
    lateinit var otp2: TextView
    lateinit var otp3: TextView
    lateinit var otp4: TextView
    /**
     * The second row holds the confirmation, which verifyOTP requires to equal the first row
     * character for character.
     */
    lateinit var otp21: TextView
    lateinit var otp22: TextView
    lateinit var otp23: TextView
    lateinit var otp24: TextView
    /**
     * Empty until verifyOTP finds a match. onVerifiedSuccessfully then sends this value and hands
     * it on to globalVARS and OTPActivity.
     */
    var otp: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, since each looks up an ID
        // inside it.
        setContentView(R.layout.activity_otpregistration)
        supportActionBar?.setDisplayShowHomeEnabled(true);
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true);
        supportActionBar?.setTitle("  OTP Registration");
        otp1 = findViewById(R.id.et_otp1)
        otp2 = findViewById(R.id.et_otp2)
        otp3 = findViewById(R.id.et_otp3)
        otp4 = findViewById(R.id.et_otp4)
        otp21 = findViewById(R.id.et_otp21)
        otp22 = findViewById(R.id.et_otp22)
        otp23 = findViewById(R.id.et_otp23)
        otp24 = findViewById(R.id.et_otp24)
        // Because each box selects all of its text on focus, a box that focus returns to is
        // overwritten by the next key rather than appended to.
        otp1.setSelectAllOnFocus(true)
        otp2.setSelectAllOnFocus(true)
        otp3.setSelectAllOnFocus(true)
        otp4.setSelectAllOnFocus(true)
        otp21.setSelectAllOnFocus(true)
        otp22.setSelectAllOnFocus(true)
        otp23.setSelectAllOnFocus(true)
        otp24.setSelectAllOnFocus(true)

        // Starting in the first box lets the auto-advance chain below walk the user through the
        // row.
        otp1.requestFocus();

        val btnSave: TextView = findViewById(R.id.btnSave)

        // verifyOTP compares the two rows and either registers the code or reports the mismatch.
        btnSave.setOnClickListener { v ->
            verifyOTP(this)
        }

        // count is the number of characters just inserted. Typing one digit gives 1 and moves
        // focus on, while a paste of two characters (count 2) or a deletion (count 0) leaves focus
        // where it is.
        otp1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1)
                    otp2.requestFocus()
            }
        })

        otp2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1)
                    otp3.requestFocus()
            }
        })

        otp3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1)
                    otp4.requestFocus()
            }
        })

        otp4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!otp1.text.isNullOrEmpty()
                    && !otp2.text.isNullOrEmpty()
                    && !otp3.text.isNullOrEmpty()
                    && !otp4.text.isNullOrEmpty()
                ) {
                }
            }
        })

        // Same auto-advance as the first row, chained from otp21 through otp24.
        otp21.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1)
                    otp22.requestFocus()
            }
        })

        otp22.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1)
                    otp23.requestFocus()
            }
        })

        otp23.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1)
                    otp24.requestFocus()
            }
        })

        otp24.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!otp21.text.isNullOrEmpty()
                    && !otp22.text.isNullOrEmpty()
                    && !otp23.text.isNullOrEmpty()
                    && !otp24.text.isNullOrEmpty()
                ) {
                }
            }
        })

        // Unlike boxes two to four, this listener doesn't filter on ACTION_DOWN, so one key press
        // runs it for both its down and up events. For Delete the box is cleared twice, which has
        // the same result as once. There is no earlier box, so focus stays put.
        otp1.setOnKeyListener { _, keyCode, event ->
            if (event != null) {
                // Any digit or Delete key removes the red mismatch tint, so the row returns to
                // normal as soon as the user starts correcting it.
                if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode)) {
                    updateInvalidState(false)
                }
                when (keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        // Delete is consumed here and clears the box; Back is left to the screen,
                        // so it leaves the screen even while this box has focus.
                        otp1.text = ""
                        return@setOnKeyListener true
                    }
                }
            }
            // Returning false passes every other key, digits included, on to the view's default
            // handling, so the character is still typed into the box.
            false
        }

        otp2.setOnKeyListener { _, keyCode, event ->
            if (event != null) {
                // Only the down event counts, so each press clears one box and moves focus back
                // once rather than twice.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode)) {
                        updateInvalidState(false)
                    }
                    when (keyCode) {
                        KeyEvent.KEYCODE_DEL -> {
                            // Delete clears this box and hands focus to the previous one. From box
                            // four, four presses empty boxes 4, 3, 2 and then 1.
                            otp2.text = ""
                            otp1.requestFocus()
                            return@setOnKeyListener true
                        }
                    }
                }
            }
            false
        }

        otp3.setOnKeyListener { _, keyCode, event ->
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode)) {
                        updateInvalidState(false)
                    }
                    when (keyCode) {
                        KeyEvent.KEYCODE_DEL -> {
                            otp3.text = ""
                            otp2.requestFocus()
                            return@setOnKeyListener true
                        }   
                    }
                }
            }
            false
        }

        otp4.setOnKeyListener { _, keyCode, event ->
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode)) {
                        updateInvalidState(false)
                    }
                    when (keyCode) {
                        KeyEvent.KEYCODE_DEL -> {
                            otp4.text = ""
                            otp3.requestFocus()
                            return@setOnKeyListener true
                        }
                    }
                }
            }
            false
        }

        // Second-row counterpart of the first box's listener: it has no ACTION_DOWN filter and no
        // earlier box, and it resets the second row's tint through updateInvalidState2.
        otp21.setOnKeyListener { _, keyCode, event ->
            if (event != null) {
                if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode)) {
                    updateInvalidState2(false)
                }
                when (keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        otp21.text = ""
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }

        otp22.setOnKeyListener { _, keyCode, event ->
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode)) {
                        updateInvalidState2(false)
                    }
                    when (keyCode) {
                        KeyEvent.KEYCODE_DEL -> {
                            otp22.text = ""
                            otp21.requestFocus()
                            return@setOnKeyListener true
                        }
                    }
                }
            }
            false
        }

        otp23.setOnKeyListener { _, keyCode, event ->
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode)) {
                        updateInvalidState2(false)
                    }
                    when (keyCode) {
                        KeyEvent.KEYCODE_DEL -> {
                            otp23.text = ""
                            otp22.requestFocus()
                            return@setOnKeyListener true
                        }
                    }
                }
            }
            false
        }

        otp24.setOnKeyListener { _, keyCode, event ->
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode)) {
                        updateInvalidState2(false)
                    }
                    when (keyCode) {
                        KeyEvent.KEYCODE_DEL -> {
                            otp24.text = ""
                            otp23.requestFocus()
                            return@setOnKeyListener true
                        }
                    }
                }
            }
            false
        }
    }

    /**
     * Runs only after verifyOTP has copied the matching code into otp. The toast and
     * globalVARS.setOTP wait for the server's answer.
     */
    fun onVerifiedSuccessfully() {
        // The keys are the field names sent with the registerOTP command. The user ID is read from
        // globalVARS at the time of the call.
        val data = mutableMapOf<String, String>(
            "Username" to globalVARS.USER_ID,
            "OTP" to otp)
        // The callback receives an OTPID. Navigation happens only when it is non-null and exactly
        // 32 characters long. Any other reply leaves the user on this screen with a failure
        // message.
        APIHelper().sendAPICommand("registerOTP", data) { OTPID ->
            if (OTPID != null) {
                // Reached only for a non-null reply. A null reply skips this whole block, so no
                // toast is shown and the screen stays as it is.
                if (OTPID.length == 32) {
                    Toast.makeText(this, "OTP Registration Successful.", Toast.LENGTH_LONG).show()
                    // The code is handed on twice: through globalVARS and as the "OTP" extra on
                    // the intent.
                    globalVARS.OTP = otp
                    val intent = Intent(this, OTPActivity::class.java)
                    intent.putExtra("OTP", otp)
                    // finishAffinity closes this activity and those below it in the task before
                    // OTPActivity starts, so Back from there does not return to registration.
                    finishAffinity()
                    startActivity(intent)
                } else {
                    // The reply was non-null but not 32 characters long. The boxes keep their
                    // contents, so the user can press save again to resend.
                    Toast.makeText(this, "OTP registration failed. Please try again later.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    // Registers the OTP when both entered codes match
    fun verifyOTP(activity: Activity) {
        // Each box holds at most one character, so this joins four characters in order, e.g.
        // "1","2","3","4" becomes "1234". An empty box adds nothing, so only a row of four is
        // taken.
        val OTP = otp1.text.toString() +
                otp2.text.toString() +
                otp3.text.toString() +
                otp4.text.toString()
        // Built the same way as OTP, from the second row.
        val CONFIRMATION = otp21.text.toString() +
                otp22.text.toString() +
                otp23.text.toString() +
                otp24.text.toString()

        // Equality alone would accept two empty rows, so the length check also demands four
        // characters. For example, "12" and "12" are equal but fail here with length 2.
        if (OTP == CONFIRMATION && OTP.length == 4) {
            // otp must be set before this call, because onVerifiedSuccessfully reads the field
            // rather than taking a parameter.
            otp = OTP
            onVerifiedSuccessfully()
        }
        else {
            // Only the first row is tinted red here. The second row keeps whatever color it
            // already has.
            updateInvalidState(true)
            Toast.makeText(activity, "OTPs did not match", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Digits typed through a soft keyboard may not reach a key listener at all.
     */
    fun isNumeric(keyCode: Int): Boolean {
        // Matches only the top-row digit keys 0 to 9. Numeric keypad codes fall to else and return
        // false, so they do not clear the red tint.
        return when (keyCode) {
            KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4,
            KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9 -> true
            else -> false
        }
    }

    /**
     * Sets all four first-row boxes to one background: light_red when isInvalid is true, teal_100
     * otherwise. It gets true only from a failed verifyOTP, and false from each Delete or digit
     * key in that row.
     */
    private fun updateInvalidState(isInvalid: Boolean) {
        val color = if (isInvalid){
            R.color.light_red
        } else {
            R.color.teal_100
        }

        // getColor turns the resource ID into an actual ARGB value. Passing the ID straight to
        // setBackgroundColor would paint an unrelated color.
        otp1.setBackgroundColor(getResources().getColor(color))
        otp2.setBackgroundColor(getResources().getColor(color))
        otp3.setBackgroundColor(getResources().getColor(color))
        otp4.setBackgroundColor(getResources().getColor(color))
    }

    /**
     * Same as updateInvalidState but for the second row. Every call shown passes false, so it only
     * ever restores teal_100.
     */
    private fun updateInvalidState2(isInvalid: Boolean) {
        val color = if (isInvalid){
            R.color.light_red
        } else {
            R.color.teal_100
        }

        otp21.setBackgroundColor(getResources().getColor(color))
        otp22.setBackgroundColor(getResources().getColor(color))
        otp23.setBackgroundColor(getResources().getColor(color))
        otp24.setBackgroundColor(getResources().getColor(color))
    }
}
