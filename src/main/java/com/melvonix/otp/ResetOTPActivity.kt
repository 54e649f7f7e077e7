/*
 * Lets a user set a new four-digit OTP by typing it twice into two rows of single-character boxes,
 * then registers it with the server together with a reset code typed into a separate field. Typing
 * a character moves focus to the next box in the same row, and delete or back clears the current
 * box and steps focus back. The save button runs verifyOTP, which joins each row, requires both to
 * match at four characters, stores the result in otp and only then calls onVerifiedSuccessfully to
 * send it. A handler-driven timer fills a circular bar over five minutes and keeps the resend link
 * disabled until it runs out; tapping the link afterwards requests a new code and restarts the
 * timer.
 */
package com.melvonix.otp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.R
import com.melvonix.globalVARS
import com.melvonix.helpers.APIHelper
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class ResetOTPActivity : AppCompatActivity() {
    /**
     * First row of boxes, holding the new OTP one digit per box; watchers and key listeners set up
     * in onCreate move focus from otp1 toward otp4 and back.
     */
    lateinit var otp1: TextView;
    lateinit var otp2: TextView;
    lateinit var otp3: TextView;
    lateinit var otp4: TextView;

    /**
     * Second row, the confirmation of the same OTP; it is wired the same way as the first row but
     * is recolored through updateInvalidState2.
     */
    lateinit var otp21: TextView;
    lateinit var otp22: TextView;
    lateinit var otp23: TextView;
    lateinit var otp24: TextView;

    /**
     * Holds the four-digit code only after verifyOTP finds both rows equal; onVerifiedSuccessfully
     * sends and stores it, so it must be set before that call.
     */
    var otp = ""

    lateinit var linkResend: TextView;

    lateinit var prgBar: CircularProgressBar;
    /**
     * Milliseconds counted so far by the resend timer; setProgressBar adds 100 per tick, and the
     * resend click resets it to 0 to start a full five-minute wait again.
     */
    private var prgBarVal: Long = 0;
    /**
     * Built with the no-argument constructor while the activity is created, so it posts to the
     * main thread, where the ticks may touch views; onDestroy clears its queue.
     */
    private val handler = Handler();


    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_otpactivity)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        getSupportActionBar()?.setTitle("  Reset OTP");


        otp1 = findViewById(R.id.et_otp1);
        otp2 = findViewById(R.id.et_otp2);
        otp3 = findViewById(R.id.et_otp3);
        otp4 = findViewById(R.id.et_otp4);


        otp21 = findViewById(R.id.et_otp21);
        otp22 = findViewById(R.id.et_otp22);
        otp23 = findViewById(R.id.et_otp23);
        otp24 = findViewById(R.id.et_otp24);

        // With select-all on focus, moving back into a filled box selects its digit, so the next
        // key typed replaces it instead of adding a second character.
        otp1.setSelectAllOnFocus(true);
        otp2.setSelectAllOnFocus(true);
        otp3.setSelectAllOnFocus(true);
        otp4.setSelectAllOnFocus(true);


        otp21.setSelectAllOnFocus(true);
        otp22.setSelectAllOnFocus(true);
        otp23.setSelectAllOnFocus(true);
        otp24.setSelectAllOnFocus(true);


        otp1.requestFocus();

        val btnSave = findViewById<TextView>(R.id.btnSave);

        btnSave.setOnClickListener() {
            verifyOTP(this);

        }


        linkResend = findViewById<TextView>(R.id.linkResend);

        linkResend.setOnClickListener() {

            // Resetting the count before restarting makes the bar start from empty and keeps the
            // link disabled for another full five minutes.
            prgBarVal = 0;
            setProgressBar();

            // the new code goes to the guest by SMS; the reply carries none
            var Data: MutableMap<String, String> = mutableMapOf("Username" to globalVARS.USER_ID)
            APIHelper().sendAPICommand("sendOTPCode", Data, { response ->

            })


        }

        prgBar = findViewById(R.id.prgRefresh);

        // Starts the first countdown on open; from the first tick, 100 ms later, the resend link
        // stays disabled until five minutes have passed.
        setProgressBar();


        otp1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // count is the number of characters just inserted, so one typed digit moves focus to
            // otp2, while deletions (count 0) leave focus where it is.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    otp2.requestFocus();
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        });

        otp2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    otp3.requestFocus();
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        });

        otp3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (count == 1) {
                    otp4.requestFocus();
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        });

        // The last box has no next box, so unlike the others this watcher never moves focus.
        otp4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (otp1.text.isNullOrEmpty() || otp2.text.isNullOrEmpty() || otp3.text.isNullOrEmpty() || otp4.text.isNullOrEmpty()) {
                } else {
                }

            }

            override fun afterTextChanged(s: Editable?) {}
        });


        // Same focus chain as the first row: a single typed digit moves focus from otp21 on to
        // otp22.
        otp21.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    otp22.requestFocus();
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        });

        otp22.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    otp23.requestFocus();
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        });

        otp23.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (count == 1) {
                    otp24.requestFocus();
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        });

        otp24.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (otp21.text.isNullOrEmpty() || otp22.text.isNullOrEmpty() || otp23.text.isNullOrEmpty() || otp24.text.isNullOrEmpty()) {
                } else {
                }

            }

            override fun afterTextChanged(s: Editable?) {}
        });


        // Unlike the later boxes, this listener does not filter on ACTION_DOWN, so it runs for
        // both the press and the release of a key.
        otp1.setOnKeyListener { v, keyCode, event ->
            if (event != null) {

                // Deleting or typing a digit resets the row to the normal color, clearing any red
                // left by a failed match.
                if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode))
                    updateInvalidState(false);

                when (keyCode) {

                    // Returning true consumes delete, so the box is emptied here and default
                    // editing does not also run; the first box has no earlier box to move focus
                    // to.
                    KeyEvent.KEYCODE_DEL -> {
                        otp1.text = ""
                        true
                    }

                    // Back empties the box but returns false, so the system still handles the back
                    // press as usual.
                    KeyEvent.KEYCODE_BACK -> {
                        otp1.text = ""
                        false
                    }
                    else -> false
                }
            } else false
        }

        otp2.setOnKeyListener { v, keyCode, event ->
            if (event != null) {
                // Only the key press is handled; the matching release falls through to false and
                // is left to default handling.
                if (event.action == KeyEvent.ACTION_DOWN) {

                    if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode))
                        updateInvalidState(false);

                    when (keyCode) {

                        // Delete empties this box and moves focus to the previous one, so repeated
                        // deletes walk back along the row.
                        KeyEvent.KEYCODE_DEL -> {
                            otp2.text = ""
                            otp1.requestFocus()
                            true

                        }
                        KeyEvent.KEYCODE_BACK -> {
                            otp2.text = ""
                            otp1.requestFocus()
                            false
                        }
                        else -> false
                    }
                } else false
            } else false
        }

        otp3.setOnKeyListener { v, keyCode, event ->
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {

                    if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode))
                        updateInvalidState(false);


                    when (keyCode) {

                        KeyEvent.KEYCODE_DEL -> {
                            otp3.text = ""
                            otp2.requestFocus()
                            true
                        }
                        KeyEvent.KEYCODE_BACK -> {
                            otp3.text = ""
                            otp2.requestFocus()
                            false
                        }
                        else -> false
                    }
                } else false
            } else false
        }

        otp4.setOnKeyListener { v, keyCode, event ->
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {

                    if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode))
                        updateInvalidState(false);


                    when (keyCode) {
                        // Example: with 1, 2 and 3 in the first three boxes and focus on otp4, the
                        // first delete clears the empty otp4 and moves to otp3, and the second
                        // clears the 3 and moves to otp2.
                        KeyEvent.KEYCODE_DEL -> {
                            otp4.text = ""
                            otp3.requestFocus()
                            true
                        }

                        KeyEvent.KEYCODE_BACK -> {
                            otp4.text = ""
                            otp3.requestFocus()
                            false
                        }
                        else -> false
                    }
                } else false
            } else false
        }


        // Like otp1, this listener runs for both press and release, and its digit and delete keys
        // reset only the second row's color.
        otp21.setOnKeyListener { v, keyCode, event ->
            if (event != null) {

                if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode))
                    updateInvalidState2(false);

                when (keyCode) {

                    KeyEvent.KEYCODE_DEL -> {
                        otp21.text = "";
                        true
                    }

                    KeyEvent.KEYCODE_BACK -> {
                        otp21.text = ""
                        false
                    }
                    else -> false
                }
            } else false
        }

        otp22.setOnKeyListener { v, keyCode, event ->
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {

                    if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode))
                        updateInvalidState2(false);

                    when (keyCode) {

                        KeyEvent.KEYCODE_DEL -> {
                            otp22.text = ""
                            otp21.requestFocus()
                            true
                        }

                        KeyEvent.KEYCODE_BACK -> {
                            otp22.text = ""
                            otp21.requestFocus()
                            false
                        }
                        else -> false
                    }
                } else false
            } else false
        }

        otp23.setOnKeyListener { v, keyCode, event ->
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {


                    if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode))
                        updateInvalidState2(false);

                    when (keyCode) {

                        KeyEvent.KEYCODE_DEL -> {
                            otp23.text = ""
                            otp22.requestFocus()
                            true
                        }

                        KeyEvent.KEYCODE_BACK -> {
                            otp23.text = ""
                            otp22.requestFocus()
                            false
                        }
                        else -> false
                    }
                } else false
            } else false
        }

        otp24.setOnKeyListener { v, keyCode, event ->
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {

                    if (keyCode == KeyEvent.KEYCODE_DEL || isNumeric(keyCode))
                        updateInvalidState2(false);

                    when (keyCode) {
                        KeyEvent.KEYCODE_DEL -> {
                            otp24.text = ""
                            otp23.requestFocus()
                            true
                        }

                        KeyEvent.KEYCODE_BACK -> {
                            otp24.text = ""
                            otp23.requestFocus()
                            false
                        }
                        else -> false
                    }
                } else false
            } else false
        }

    }

    // Ticks every DELAY ms until timeLimit is reached, keeping the resend link disabled meanwhile.
    private fun setProgressBar() {

        // 5 × 60 × 1000 = 300000 ms, so at 100 ms per tick the bar needs 3000 ticks to fill.
        var timeLimit: Long = 5 * 60 * 1000;
        var DELAY: Long = 100;
        var progVal: Float = 0.0f;



        // Each call posts a single runnable that, while time remains, calls setProgressBar again
        // to post the next one, so the chain is a series of queued tasks rather than nested calls.
        handler.postDelayed({
            // The check runs before adding DELAY: at 299900 the tick still adds 100 and reposts,
            // and the next tick sees 300000 and takes the else branch, which posts nothing and
            // ends the chain.
            if (prgBarVal < timeLimit) {
                prgBarVal += DELAY;
                linkResend.isEnabled = false;
                linkResend.setTextColor(Color.LTGRAY)

                prgBar.visibility = View.VISIBLE;
                setProgressBar();


            } else {
                // Once time is up, the link becomes clickable again and turns green, and the bar
                // is hidden.
                linkResend.isEnabled = true;
                linkResend.setTextColor(Color.rgb(76, 175, 80));
                prgBar.visibility = View.GONE
            }
            // Progress is a percentage of the limit; after 150 ticks prgBarVal is 15000, and the
            // bar shows 15000 / 300000 × 100 = 5.
            progVal = (prgBarVal.toFloat() / timeLimit) * 100;
            prgBar.progress = progVal;
        }, DELAY);

    }


    /**
     * Sends the username, the agreed OTP from otp and the text of the reset code field as
     * registerOTP, relying on verifyOTP to have set otp first.
     */
    fun onVerifiedSuccessfully() {
        var otpCodeField = findViewById<EditText>(R.id.txtResetCode);
        var Data: MutableMap<String, String> = mutableMapOf("Username" to globalVARS.USER_ID, "OTP" to otp, "OTPCode" to otpCodeField.text.toString());

        APIHelper().sendAPICommand("registerOTP", Data, {

            // Success is recognised only by a non-null reply exactly 32 characters long, which is
            // kept as REAL_USER_ID; any other reply, null included, shows the error toast and
            // leaves this screen open for another try.
            if (it != null && it.length == 32) {

                Toast.makeText(this, "OTP Registration Successful.", Toast.LENGTH_LONG).show();
                globalVARS.OTP = otp; //--save OTP value..
                globalVARS.REAL_USER_ID = it;

                // The new OTP also travels to OTPActivity as the "OTP" extra.
                val intent = Intent(this, OTPActivity::class.java)
                intent.putExtra("OTP", otp)
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so back from OTPActivity does not return to this flow.
                this.finishAffinity();
                this.startActivity(intent)

            } else {
                Toast.makeText(this, "Invalid or wrong OTP Reset Code.", Toast.LENGTH_LONG).show();
            }

        })


    }


    /**
     * activity serves only as the context for the mismatch toast; the click handler passes this
     * activity.
     */
    fun verifyOTP(activity: Activity) {

        Log.e("TEST", "Code typed");

        // the reset code typed goes with the new OTP; the server checks it
        var OTP = "" + otp1.text.toString() + otp2.text.toString() + otp3.text.toString() + otp4.text.toString();
        var CONFIRMATION = "" + otp21.text.toString() + otp22.text.toString() + otp23.text.toString() + otp24.text.toString();


        // Both checks are needed, because equal rows alone would accept two empty rows: "1234" and
        // "1234" pass, while "123" and "123" fail with the mismatch toast.
        if (OTP == CONFIRMATION && OTP.length == 4) {

            otp = OTP;
            onVerifiedSuccessfully()

        } else {
            // Only the first row turns red; it goes back to normal when a digit or delete is next
            // pressed in that row.
            updateInvalidState(true);
            Toast.makeText(activity, "OTPs did not match", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Only the ten key codes KEYCODE_0 to KEYCODE_9 count as digits; every other code returns
     * false.
     */
    fun isNumeric(keyCode: Int): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_0,
            KeyEvent.KEYCODE_1,
            KeyEvent.KEYCODE_2,
            KeyEvent.KEYCODE_3,
            KeyEvent.KEYCODE_4,
            KeyEvent.KEYCODE_5,
            KeyEvent.KEYCODE_6,
            KeyEvent.KEYCODE_7,
            KeyEvent.KEYCODE_8,
            KeyEvent.KEYCODE_9
                -> true
            else -> false
        }
    }


    /**
     * Recolors all four boxes of the first row at once: light red for an invalid entry, teal
     * otherwise.
     */
    private fun updateInvalidState(isInvalid: Boolean) {

        val color = if (isInvalid) R.color.light_red
        else R.color.teal_100

        otp1.setBackgroundColor(resources.getColor(color))
        otp2.setBackgroundColor(resources.getColor(color))
        otp3.setBackgroundColor(resources.getColor(color))
        otp4.setBackgroundColor(resources.getColor(color))

    }

    /**
     * Same as updateInvalidState, but for the confirmation row; the listeners call it only with
     * false.
     */
    private fun updateInvalidState2(isInvalid: Boolean) {

        val color = if (isInvalid) R.color.light_red
        else R.color.teal_100

        otp21.setBackgroundColor(resources.getColor(color))
        otp22.setBackgroundColor(resources.getColor(color))
        otp23.setBackgroundColor(resources.getColor(color))
        otp24.setBackgroundColor(resources.getColor(color))

    }

    /**
     * Removing every pending callback stops the timer chain, so no tick touches this activity's
     * views after it is destroyed.
     */
    override fun onDestroy() { handler.removeCallbacksAndMessages(null); super.onDestroy() }

}
