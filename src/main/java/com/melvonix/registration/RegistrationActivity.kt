/*
 * Runs the sign-up screen, which collects name, birthday, username, email, mobile number and
 * password, checks each field and sends a registerUser request through APIHelper. Each of the five
 * text fields gets a focus-loss listener that sets a shared has...Err flag and an error label. For
 * username, email and mobile number, that listener also asks the server whether the value is
 * taken. The register button repeats the emptiness checks, adds password and agreement checks, and
 * merges in those flags, so a field left in error by its listener blocks submission. On an OK
 * reply the username is stored in globalVARS and the account confirmation screen opens, and the
 * progress spinner is hidden two seconds after each click.
 */
package com.melvonix.registration

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.R
import com.melvonix.general.DataPrivacyActivity
import com.melvonix.globalVARS
import com.melvonix.helpers.APIHelper
import com.melvonix.helpers.FileHelper
import com.melvonix.login.AccountConfirmationActivity
import com.melvonix.login.LoginActivity
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * Holds every view reference and validation flag. All lateinit fields are bound in onCreate, so
 * they must not be read before setContentView and the findViewById calls there have run.
 */
class RegistrationActivity : AppCompatActivity() {

    lateinit var FName : EditText
    lateinit var LName : EditText
    lateinit var Username : EditText
    lateinit var Email: EditText
    lateinit var MobileNo: EditText
    lateinit var Password: EditText
    lateinit var Password2: EditText
    lateinit var Confirm: CheckBox

    lateinit var FNameErr: TextView
    lateinit var LNameErr: TextView
    lateinit var BdayErr: TextView
    lateinit var UsernameErr: TextView
    lateinit var EmailErr: TextView
    lateinit var MobileNoErr: TextView
    lateinit var PasswordErr: TextView
    lateinit var Password2Err: TextView
    lateinit var ConfirmErr: TextView

    /**
     * These flags are set by the focus listeners and read by register. Each is cleared only when
     * its field loses focus with non-empty text, so a field that is never focused keeps false and
     * register checks it only for emptiness.
     */
    var hasFNameErr: Boolean = false
    var hasLNameErr: Boolean = false
    var hasUserNameErr: Boolean = false
    var hasEmailErr: Boolean = false
    var hasMobileNoErr: Boolean = false

    var spinner: ProgressBar? = null

    /**
     * Birthday sent under the Bday key, built as year-month-day with no zero padding. It starts
     * with the default set in onCreate and is replaced whenever the picker changes.
     */
    var Bday = ""

    /**
     * Moved back 16 years in onCreate, so after setup it holds the latest selectable birthday
     * rather than the current time.
     */
    val calendar: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)

        spinner = findViewById<ProgressBar>(R.id.spinner)
        // The spinner is shown while setup runs and hidden again as the last step of onCreate.
        spinner?.visibility = View.VISIBLE

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.title = "  Registration"

        val linkDPA = findViewById<TextView>(R.id.linkAgreement)
        linkDPA.setOnClickListener {
            val intent = Intent(this,DataPrivacyActivity::class.java)
            startActivity(intent)
        }
        val linkLogin = findViewById<TextView>(R.id.linkLogin)
        linkLogin.setOnClickListener {
            val intent = Intent(this,
                LoginActivity::class.java)
            startActivity(intent)
        }

         //Set calendar limit to 16 years
        calendar.add(Calendar.YEAR, -16)
        //Allow user to select bday of minimum 16 years
        val oBday = findViewById<DatePicker>(R.id.dateBday)
        // Dates later than exactly 16 years before today cannot be chosen.
        oBday.maxDate = calendar.timeInMillis
        // The picker opens on that limit date. Its month argument is zero based, so the listener
        // adds one: month index 11 becomes 12, and day 5 stays 5 rather than 05.
        oBday.init(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)) { view, year, month, day ->

            Bday = "$year-${month + 1}-$day"
        }
        // Seeds Bday with the same default, so a user who never touches the picker still submits a
        // value.
        Bday = calendar.get(Calendar.YEAR).toString() + "-"+(calendar.get(Calendar.MONTH) + 1).toString() + "-"+calendar.get(Calendar.DAY_OF_MONTH).toString()
        // Debug log of the default birthday under the TEST tag.
        Log.d("TEST",Bday)

        //USER INPUTS
        FName = findViewById(R.id.txtFName)
        LName = findViewById(R.id.txtLName)
        Username = findViewById(R.id.txtUsername)
        Email = findViewById(R.id.txtEmail)
        MobileNo = findViewById(R.id.txtMobileNo)
        Password = findViewById(R.id.txtPassword)
        Password2 = findViewById(R.id.txtPassword2)
        // This checkbox, whose error label is ConfirmErr, must be checked before register sends
        // anything.
        Confirm = findViewById(R.id.chkRememberMe)

        FNameErr = findViewById(R.id.lblFNameErr)
        LNameErr = findViewById(R.id.lblLNameErr)
        BdayErr = findViewById(R.id.lblBdayErr)
        UsernameErr = findViewById(R.id.lblUsernameErr)
        EmailErr = findViewById(R.id.lblEmailErr)
        MobileNoErr = findViewById(R.id.lblMobileNoErr)
        PasswordErr = findViewById(R.id.lblPasswordErr)
        Password2Err = findViewById(R.id.lblPasswordErr2)
        ConfirmErr = findViewById(R.id.lblAgreementErr)

        //--------------------------------------------------------------------
        //  Function Name       :   FName.onFocusChangeListener
        //  Purpose             :   Validates First Name Inputs.
        //  When will it run :  OnFocusOff
        //  FIELD REQUIREMENTS : Required, must be at least 3 chars long, must be alpha chars only
        //--------------------------------------------------------------------
        FName.setOnFocusChangeListener { _,hasFocus ->
            //Code if no longer focused
            if(!hasFocus) {
                // The checks run in order, and each later failure overwrites the earlier message,
                // so the last failing rule is the one shown. Empty text first shows Required, then
                // the length rule replaces it, and the regex matches empty text, so the final
                // label reads must be at least 3 chars long.
                if (FName.text == null || FName.text.length == 0) {
                    hasFNameErr = true
                    FNameErr.text = "* Required"
                } else {
                    FNameErr.text = "*"
                    hasFNameErr = false
                }
                if(FName.text.length < 3) {
                    hasFNameErr = true
                    FNameErr.text = "* must be at least 3 chars long"
                }else {
                    // Clears the label only when no earlier rule failed, so a passing rule never
                    // hides an earlier error.
                    if (!hasFNameErr) {
                        FNameErr.text = "*"
                    }
                }

                // Allows letters and whitespace only: Ann Marie passes, O'Neil fails.
                if(FName.text.matches("^[a-zA-Z\\s]*\$".toRegex())){
                    if (!hasFNameErr) {
                        FNameErr.text = "*"
                    }
                } else {
                    hasFNameErr = true
                    FNameErr.text = "* must be alphabet chars only"
                }

            }
        }

        //--------------------------------------------------------------------
        //  Function Name       :   LName.onFocusChangeListener
        //  Purpose             :   Validates Last Name Inputs.
        //  When will it run :  OnFocusOff
        //  FIELD REQUIREMENTS : Required, must be at least 3 chars long, must be alpha chars only
        //--------------------------------------------------------------------
        LName.setOnFocusChangeListener { _,hasFocus ->
            //Code if no longer focused
            if(!hasFocus) {
                // Same three rules and the same overwrite order as the first-name listener.
                if (LName.text == null || LName.text.length == 0) {
                    hasLNameErr = true
                    LNameErr.text = "* Required"
                } else {
                    LNameErr.text = "*"
                    hasLNameErr = false
                }
                if(LName.text.length < 3) {
                    hasLNameErr = true
                    LNameErr.text = "* must be at least 3 chars long"
                }else {
                    if (!hasLNameErr) {
                        LNameErr.text = "*"
                    }
                }

                if(LName.text.matches("^[a-zA-Z\\s]*\$".toRegex())){
                    if (!hasLNameErr) {
                        LNameErr.text = "*"
                    }
                } else {
                    hasLNameErr = true
                    LNameErr.text = "* must be alphabet chars only"
                }

            }
        }

        //--------------------------------------------------------------------
        //  Function Name       :   Username.onFocusChangeListener
        //  Purpose             :   Validates Username Inputs.
        //  When will it run :  OnFocusOff
        //  FIELD REQUIREMENTS : Required, must be at least 7 chars long, must be ALPHA-NUMERIC chars only
        //                       starting with a letter, must not be taken yet
        //--------------------------------------------------------------------
        Username.setOnFocusChangeListener { _,hasFocus ->
            //Code if no longer focused
            if(!hasFocus) {
                // Unlike the name listeners, this one always ends with a server query, even when
                // the local checks have already failed.
                if (Username.text == null || Username.text.length == 0) {
                    hasUserNameErr = true
                    UsernameErr.text = "* Required"

                } else {
                    UsernameErr.text = "*"
                    hasUserNameErr = false

                }
                if(Username.text.length < 7) {
                    hasUserNameErr = true
                    UsernameErr.text = "* must be 8 chars long"

                }  else {
                    if (!hasUserNameErr) {
                        UsernameErr.text = "*"
                    }

                }
                // The first character must be a letter and the rest letters or digits: abc1234
                // passes, while 1abcdef and abc_123 fail.
                if(Username.text.matches("^[a-zA-Z][a-zA-Z0-9]*\$".toRegex())){
                    if (!hasUserNameErr) {
                        UsernameErr.text = "*"

                    }
                } else {
                    hasUserNameErr = true
                    UsernameErr.text = "* must be alpha-numeric chars only"
                }

                val data = mutableMapOf(
                    "Username" to Username.text.toString()
                )
                //ASK THE API IF USERNAME is taken
                APIHelper().sendAPICommand("isUsernameTaken", data) {
                    // The reply counts as taken when it is TRUE in any letter case or exactly 1.
                    // Null or any other reply leaves the flag as the local checks set it.
                    if (it?.uppercase() == "TRUE" || it == "1") {

                        hasUserNameErr = true
                        UsernameErr.text = "* Taken"

                    } else {
                        if (!hasUserNameErr) {
                            UsernameErr.text = "*"
                        }

                    }
                }
            }
        }

        //--------------------------------------------------------------------
        //  Function Name       :   Email.onFocusChangeListener
        //  Purpose             :   Validates Email Inputs.
        //  When will it run :  OnFocusOff
        //  FIELD REQUIREMENTS : Required, must be valid, must not be taken yet
        //--------------------------------------------------------------------
        Email.setOnFocusChangeListener {  _,hasFocus ->
            //Code if no longer focused
            if(!hasFocus) {
                if (Email.text == null || Email.text.length == 0) {
                    hasEmailErr = true
                    EmailErr.text = "* Required"
                } else {
                    EmailErr.text = "*"
                    hasEmailErr = false
                }
                // Uses the platform EMAIL_ADDRESS pattern. Empty text fails it as well, so an
                // empty field ends with Invalid rather than Required.
                if(!Patterns.EMAIL_ADDRESS.matcher(Email.text).matches()) {
                    hasEmailErr = true
                    EmailErr.text = "* Invalid"
                } else {
                    if (!hasEmailErr) {
                        EmailErr.text = "*"
                    }
                }

                val data = mutableMapOf(
                    "Email" to Email.text.toString()
                )
                //ASK THE API IF EMAIL is taken
                APIHelper().sendAPICommand("isEmailTaken", data) {
                    // Same taken rule as the username reply.
                    if (it?.uppercase() == "TRUE" || it == "1") {
                        hasEmailErr = true
                        EmailErr.text = "* Taken"
                    } else {
                        if (!hasEmailErr) {
                            EmailErr.text = "*"
                        }
                    }
                }
            }
        }

        //--------------------------------------------------------------------
        //  Function Name       :   MobileNo.onFocusChangeListener
        //  Purpose             :   Validates Mobile No. Inputs.
        //  When will it run :  OnFocusOff
        //  FIELD REQUIREMENTS : Required, must be 11 chars long, must not be taken yet
        //--------------------------------------------------------------------
MobileNo.setOnFocusChangeListener { _,hasFocus ->
    //Code if no longer focused
    if(!hasFocus) {
        if (MobileNo.text == null || MobileNo.text.length == 0) {
            hasMobileNoErr = true
            MobileNoErr.text = "* Required"
        } else {
            MobileNoErr.text = "*"
            hasMobileNoErr = false
        }
        // Only the length is checked, and it must be exactly 11 characters; a 10- or 12-character
        // entry shows Invalid, and the characters themselves are not checked here.
        if(MobileNo.text.length != 11) {
            hasMobileNoErr = true
            MobileNoErr.text = "* Invalid"
        } else {
            if (!hasMobileNoErr) {
                MobileNoErr.text = "*"
            }
        }

        val data = mutableMapOf(
            "MobileNo" to MobileNo.text.toString()
        )
        //ASK THE API IF Mobile is taken
        APIHelper().sendAPICommand("isMobileNoTaken", data) {
            // Same reply rule as the username and email queries.
            if (it?.uppercase() == "TRUE" || it == "1")
            {
                hasMobileNoErr = true
                MobileNoErr.text = "* Taken"
            } else {
                if (!hasMobileNoErr) {
                    MobileNoErr.text = "*"
                }
            }
        }

    }
}

// When REGISTER is clicked,
val btnRegister = findViewById<TextView>(R.id.btnRegister)
// The spinner is shown before register runs, and hideSpinner is passed as its callback, which
// register invokes once at its end.
btnRegister.setOnClickListener {
    spinner?.visibility = View.VISIBLE
    register( { hideSpinner() })
}
// Setup is done, and the spinner stays hidden until the register button is pressed.
spinner?.visibility = View.GONE
    }
    /**
     * Hides the spinner 2000 ms after the call. The TimerTask runs on the Timer's own thread, so
     * the visibility change is posted through a Handler created here on the calling thread, which
     * for a button click is the main thread. The timer then cancels itself so its thread does not
     * stay alive.
     */
    private fun hideSpinner() {
        val handler = Handler()
        var timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                handler.post(Runnable {
                    spinner?.visibility = View.GONE
                })
                timer.cancel()
            }
        }
        timer.schedule(task, 2000)
    }
    /**
     * Validates every field on submission and sends registerUser only when all checks pass and a
     * connection is reported. The callback runs at the end in every path, including offline, right
     * after sendAPICommand returns.
     */
    private fun register(callback: () -> Unit) {
        // FileHelper decides whether a network is available; when it reports none, only a toast is
        // shown.
        if (FileHelper().checkForInternet(this)) {
            // SET NO ERROR
            var hasError = false
            //CHECK FIELD ERROR
            if (FName.text == null || FName.text.length == 0) {
                // hasError collects the failures of this pass, and the focus-listener flags are
                // merged in further down.
                hasError = true
                FNameErr.text = "* Required"
            } else {
                FNameErr.text = "*"
            }
            if(LName.text == null || LName.text.length == 0) {
                hasError = true
                LNameErr.text = "* Required"
            } else {
                LNameErr.text = "*"
            }
            if(Username.text == null || Username.text.length == 0) {
                hasError = true
                UsernameErr.text = "* Required"
            } else {
                UsernameErr.text = "*"
            }
            if(MobileNo.text == null || MobileNo.text.length == 0) {
                hasError = true
                MobileNoErr.text = "* Required"
            } else {
                MobileNoErr.text = "*"
            }
            if(Email.text == null || Email.text.length == 0) {
                hasError = true
                EmailErr.text = "* Required"
            } else {
                EmailErr.text = "*"
            }
            if(Password.text == null || Password.text.length == 0) {
                hasError = true
                PasswordErr.text = "Required"
            } else {
                PasswordErr.text = "*"
            }
            // Runs after the emptiness check, so an empty password ends with this length message
            // rather than Required.
            if(Password.text.length < 8) {
                hasError = true
                PasswordErr.text = "must be 8 chars long"
            }
            if(Password2.text == null || Password2.text.length == 0) {
                hasError = true
                Password2Err.text = "Required"
            } else {
                Password2Err.text = "*"
            }
            if(Password2.text.length < 8) {
                Password2Err.text = "must be 8 chars long"
            }

            // A mismatch overwrites both password labels, whatever the length checks wrote.
            if(Password.text.toString() != Password2.text.toString()) {
                hasError = true
                PasswordErr.text = "Did not match"
                Password2Err.text = "Did not match"
            }

            if(!Confirm.isChecked) {
                hasError = true
                ConfirmErr.text = "Required"
            }

            // Merges in the results of the earlier focus-loss checks, including any taken result
            // already written by a server reply.
            if(hasEmailErr || hasMobileNoErr || hasUserNameErr || hasFNameErr || hasLNameErr) {
                hasError = true
            }


            if (!hasError) {
                //NO ERROR, CONTINUE TO REGISTER USER
                val data = mutableMapOf(
                    "FName" to FName.text.toString(),
                    "LName" to LName.text.toString(),
                    "Bday" to Bday,
                    "Username" to Username.text.toString(),
                    "MobileNo" to MobileNo.text.toString(),
                    "Email" to Email.text.toString(),
                    "Password" to Password.text.toString()
                )
                // CALL registerUser; "OK" when the account is made, its confirmation code goes to the guest by SMS
                APIHelper().sendAPICommand("registerUser", data) {
                    // Only the exact reply OK counts as success; any other reply, including null,
                    // shows the failure toast.
                    if (it == "OK") {
                        // The signed-up username is kept in this global for use beyond this
                        // screen.
                        globalVARS.USER_ID = Username.text.toString()
                        Toast.makeText(this, "Registration Successful", Toast.LENGTH_SHORT).show()
                        //GO TO CONFIRMATION PAGE
                        val intent = Intent(this, AccountConfirmationActivity::class.java)
                        // These four extras are what the confirmation screen receives; the
                        // password and birthday are not passed on.
                        intent.putExtra("Email", Email.text.toString())
                        intent.putExtra("MobileNo", MobileNo.text.toString())
                        intent.putExtra("FName", FName.text.toString())
                        intent.putExtra("LName", LName.text.toString())
                        startActivity(intent)
                    } else {
                        Toast.makeText(this, "Registration Failed ", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }
        callback()
    }
}
