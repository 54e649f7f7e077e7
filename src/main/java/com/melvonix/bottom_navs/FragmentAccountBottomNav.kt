/*
 * Shows and edits the signed-in user's account. onCreateView inflates the form, binds its views
 * and the gender spinner, wires the save and change-photo actions, and asks getData for the
 * account of globalVARS.USER_ID. getData fetches JSON through Volley, fills the form from the
 * first record, loads the picture with Picasso, and calls hideSpinner, which hides the progress
 * bar two seconds later. saveUserAccount checks the connection, validates names, email and age,
 * sends the update, and on success starts MainActivity. The form views are lateinit and only set
 * in onCreateView, so getData and saveUserAccount must not run before it.
 */
package com.melvonix.bottom_navs

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.melvonix.MainActivity
import com.melvonix.R
import com.melvonix.general.FileUploadActivity
import com.melvonix.globalVARS
import com.melvonix.helpers.APIHelper
import com.melvonix.helpers.FileHelper
import com.melvonix.helpers.VolleySingleton
import com.melvonix.models.UserAccount
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.squareup.picasso.Picasso
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Timer
import java.util.TimerTask
import org.json.JSONException
import org.json.JSONObject

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [FragmentAccountBottomNav.newInstance] factory method to
 * create an instance of this fragment.
 */
class FragmentAccountBottomNav() : Fragment() {

    /**
     * Holds the text of the selected gender item ("Not Set", "Male" or "Female"), kept current by
     * the spinner listener; saveUserAccount turns it into the numeric code the server expects.
     */
    var Gender: String = ""
    lateinit var cboGender: Spinner
    lateinit var FName: EditText
    lateinit var LName: EditText
    lateinit var MName: EditText
    lateinit var Username: EditText
    lateinit var MobileNo: EditText
    lateinit var Email: EditText
    lateinit var Bday: EditText
    lateinit var Barangay: EditText
    lateinit var City: EditText
    lateinit var Province: EditText
    lateinit var Occupation: EditText
    lateinit var FNameErr: TextView
    lateinit var LNameErr: TextView
    lateinit var MobileNoErr: TextView
    lateinit var EmailErr: TextView
    lateinit var BdayErr: TextView
    lateinit var imgView: ImageView
    lateinit var linkChangePhoto: TextView

    /**
     * Root of the inflated layout, whose context serves every toast, intent and Picasso call in
     * this class.
     */
    private lateinit var thisView: View
    /**
     * Made visible when the view is created and hidden again only through hideSpinner.
     */
    var spinner: ProgressBar? = null
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Backs the gender spinner; the selection listener reads items from it and getData looks up
     * positions in it, so both depend on the order set in onCreateView.
     */
    lateinit var adapter: ArrayAdapter<String>

    /**
     * Copies the arguments written by newInstance into param1 and param2; without arguments both
     * stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        thisView = inflater.inflate(R.layout.fragment_account_bottom_nav, container, false)

        spinner = thisView.findViewById(R.id.spinner)
        spinner?.setVisibility(View.VISIBLE)

        
        // The list index equals the gender code, with "Not Set" at 0, "Male" at 1 and "Female" at
        // 2, matching the when blocks in getData and saveUserAccount.
        val items = listOf( "Not Set", "Male", "Female")
        adapter = ArrayAdapter<String>(thisView.context, android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        
        FName = thisView.findViewById(R.id.txtFName)
        LName = thisView.findViewById(R.id.txtLName)
        MName = thisView.findViewById(R.id.txtMName)
        Username = thisView.findViewById(R.id.txtUsername)
        MobileNo = thisView.findViewById(R.id.txtMobileNo)
        Email = thisView.findViewById(R.id.txtEmail)
        Bday = thisView.findViewById(R.id.txtBday)

        Barangay = thisView.findViewById(R.id.txtBarangay)
        City = thisView.findViewById(R.id.txtCity)
        Province = thisView.findViewById(R.id.txtProvince)
        Occupation = thisView.findViewById(R.id.txtOccupation)

        imgView = thisView.findViewById(R.id.imageProfile)

        FNameErr = thisView.findViewById(R.id.lblFNameErr)
        LNameErr = thisView.findViewById(R.id.lblLNameErr)
        MobileNoErr = thisView.findViewById(R.id.lblMobileNoErr)
        EmailErr = thisView.findViewById(R.id.lblEmailErr)
        BdayErr = thisView.findViewById(R.id.lblBdayErr)
        

        cboGender = thisView.findViewById(R.id.cboGender)
        cboGender.adapter = adapter
        // The listener keeps Gender in sync with the spinner; setSelection in getData also fires
        // it, so loaded data updates Gender too.
        cboGender.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
            override fun onItemSelected(parent: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                Gender = "${adapter.getItem(position)}"
            }
        }

        // Passing ::hideSpinner means the progress bar is hidden about two seconds after the reply
        // or the network error arrives.
        this.getData(globalVARS.USER_ID, ::hideSpinner)

        val btnSave : Button = thisView.findViewById(R.id.btnSave)
        btnSave.setOnClickListener {
            saveUserAccount()
        }

        linkChangePhoto = thisView.findViewById(R.id.linkChangePic)
        linkChangePhoto.setOnClickListener {
            changePic()
        }

        this.getData(globalVARS.USER_ID, ::hideSpinner)

        return thisView
    }

    /**
     * Validates the form and sends it to "updateUserAccount"; every error sets hasError and puts a
     * message in the matching label, and the send happens only when no check has failed.
     */
    private fun saveUserAccount() {

        // When this reports no connection, nothing is validated and only a toast is shown.
        val checkInternet = FileHelper().checkForInternet(thisView.context)

        if ( checkInternet )
        {

            // Shared by the synchronous checks and the asynchronous email callback, so a "Taken"
            // reply can still block the save after the other checks have passed.
            var hasError : Boolean = false
            // Sends the update or shows the errors: after the checks below, or once the email
            // check has answered when an email is given.
            var saveOrShowErrors: () -> Unit = {}

            // isNullOrEmpty lets whitespace-only text through; only a completely empty field
            // counts as missing.
            if ( FName.text.isNullOrEmpty() )
            {
                hasError = true
                FNameErr.text = "Required"
            }
            if ( LName.text.isNullOrEmpty() )
            {
                hasError = true
                LNameErr.text = "Required"
            }

            // The email check runs only when an email is given. Its reply arrives in a callback,
            // and when the server answers "TRUE" in any case or "1", the field is marked "Taken";
            // the update waits for that reply.
            if ( !Email.text.isNullOrEmpty() )
            {
                var data: MutableMap<String, String> = mutableMapOf(
                    "Username" to Username.text.toString(),
                    "Email" to Email.text.toString()
                )

                // The callback reads saveOrShowErrors when it runs, so it calls the lambda
                // assigned further down rather than the empty one set at declaration.
                APIHelper().sendAPICommand("isEmailTaken2", data) {
                    val strResponse = it?.uppercase()

                    // A null reply gives a null strResponse and the text "null", which match
                    // neither case, so the email is treated as free.
                    if ( (strResponse == "TRUE") || (it.toString() == "1") )
                    {
                        hasError = true
                        EmailErr.text = "Taken"
                    }
                    saveOrShowErrors()
                }
                
            }
            
            if ( !Bday.text.isNullOrEmpty() )
            {
                try {
                    // The strict two-digit month and day mean input such as "2000-1-5" fails to
                    // parse and ends up in the catch block.
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")


                    val birthdate = LocalDate.parse(Bday.text, formatter)
                    // LocalDate.toString gives ISO yyyy-MM-dd, so today's date parses with the
                    // same formatter.
                    val currentdate = LocalDate.parse(LocalDate.now().toString(), formatter)

                    val age = Period.between(birthdate, currentdate)

                    // Period counts whole years, so a birthday 15 years and 11 months back gives
                    // getYears() of 15 and is rejected.
                    if ( age.getYears() < 16 )
                    {
                        hasError = true
                        BdayErr.text = "Age Must be 16+"
                    }

                } catch (e: Exception) {
                    // Any exception here, not only a parse failure, is reported as a bad date.
                    hasError = true
                    BdayErr.text = "Invalid date/format"
                    
                    Log.e("ERR-DATE", "Date Exception on Bday")
                }
            }

            // Runs once: directly below when no email was given, otherwise from the email check's
            // callback after its reply.
            saveOrShowErrors = {
                if ( hasError == false )
                {
                    // Inverse of the mapping in getData; any text other than "Male" or "Female",
                    // including "Not Set", sends 0.
                    var iGender = 0

                    if ( Gender == "Male" )
                    {
                        iGender = 1
                    }
                    else if ( Gender == "Female" )
                    {
                        iGender = 2
                    }


                    var data: MutableMap<String, String> = mutableMapOf(
                        "Username" to Username.text.toString(),
                        "FName" to FName.text.toString(),
                        "MName" to MName.text.toString(),
                        "LName" to LName.text.toString(),
                        "Email" to Email.text.toString(),
                        "MobileNo" to MobileNo.text.toString(),
                        "Bday" to Bday.text.toString(),
                        "Gender" to iGender.toString(),
                        "AddressLine" to Barangay.text.toString(),
                        "City" to City.text.toString(),
                        "Province" to Province.text.toString(),
                        "Occupation" to Occupation.text.toString()
                    )

                    // The reply is judged like the email check: "TRUE" in any case or "1" means
                    // success, and anything else, null included, shows the failure toast.
                    APIHelper().sendAPICommand("updateUserAccount", data) {

                        val strResponse = it?.uppercase()

                        if ( (strResponse == "TRUE") || (it.toString() == "1") )
                        {
                            Toast.makeText(thisView.context, "User account has been updated!", Toast.LENGTH_SHORT).show()

                            // On success the shared LOAD_FRAGMENT value is set to "ACCOUNT" and
                            // then a new MainActivity is started from this fragment.
                            val intent: Intent = Intent(thisView.context, MainActivity::class.java)
                            globalVARS.LOAD_FRAGMENT = "ACCOUNT"
                            startActivity(intent)
                        }
                        else
                        {
                            Toast.makeText(thisView.context, "Failed to update user account! Please try again later.", Toast.LENGTH_SHORT).show()
                        }

                    }


                
                }
                else
                {
                    Toast.makeText(thisView.context, "Invalid inputs", Toast.LENGTH_SHORT).show()

                    Log.e("test", "User Input Errors")
                }
            }
            // With no email there is no callback to trigger the save, so it has to be called here.
            if ( Email.text.isNullOrEmpty() ) saveOrShowErrors()
        }
        else /* ERROR */
        {
            Toast.makeText(thisView.context, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Hides the progress bar once, two seconds after it is called.
     */
    internal fun hideSpinner() {
        // A Handler built with no looper binds to the calling thread's looper, so the posted
        // visibility change runs on the thread that called hideSpinner.
        val handler = Handler()
        val timer = Timer()
        val doAsynchronousTask = object : TimerTask() {

            override fun run() {
                handler.post(Runnable {
                    spinner?.setVisibility(View.GONE)
                })
                // Cancelling inside run ends the timer's background thread after its single task.
                timer.cancel()
            }
        }
        timer.schedule(doAsynchronousTask, (2000).toLong()) // runs once after 2000 ms
    }

    /**
     * Loads the account for the given id and fills the form from the first record in the
     * response's "account" array. The callback is invoked when the response or error arrives.
     */
    private fun getData(id: String, callback: () -> Unit) {
        // A GET whose query joins the function name, the given id as passed, and the FileHelper
        // UID_URL and DID_URL suffixes, in that order.
        val url = "https://portal.example/usr/api/v1/api.php?fName=getUserAccount&id=" + id +
            "&apiKEY=YOUR_API_KEY" + FileHelper.UID_URL + FileHelper.DID_URL

        val stringRequest = StringRequest(
            Request.Method.GET, url, Response.Listener { response ->
                callback()
                // A missing key or a value of the wrong type in any record throws JSONException,
                // which is caught below and shown as a toast, leaving the form unchanged.
                try {
                    val obj = JSONObject(response)


                    // Only a response whose "error" flag is false and that holds an account is
                    // read as data; otherwise its "message" text is shown to the user.
                    if (!obj.getBoolean("error") && obj.getJSONArray("account").length() > 0) {
                        val array = obj.getJSONArray("account")

                        val theLists = ArrayList<UserAccount>()

                        // Every record is parsed into the list, even though only the first is
                        // displayed.
                        for (i in 0..array.length() - 1) {
                            val accountJSON = array.getJSONObject(i)


                            var iGender = 0

                            // A Gender field that is present and not null must hold an integer,
                            // or getInt throws a JSONException and the form is left unfilled.
                            if ( !accountJSON.isNull("Gender") )
                            {
                                iGender = accountJSON.getInt("Gender")
                            }

                
                            // For a JSON null, getString returns the text "null", which is why the
                            // optional fields below are compared with "null" before being set.
                            val username = accountJSON.getString("Username")
                            val fName = accountJSON.getString("FName")
                            val lName = accountJSON.getString("LName")
                            val mName = accountJSON.getString("MName")
                            val mobileNo = accountJSON.getString("MobileNo")
                            val email = accountJSON.getString("Email")
                            val bday = accountJSON.getString("Bday")
                
                            val addressLine = accountJSON.getString("AddressLine")
                            val city = accountJSON.getString("City")
                            val province = accountJSON.getString("Province")
                            val occupation = accountJSON.getString("Occupation")
                            val picFile = accountJSON.getString("PicFile")
                
                            val theItem = UserAccount( username, fName, lName, mName, mobileNo, email, iGender, bday, addressLine, city, province, occupation, picFile )

                            theLists.add(theItem)
                        }
                
                        // Only the first account is shown.
                        FName.setText(theLists[0].fName)
                        LName.setText(theLists[0].lName)
                        // Only the optional fields get this check; FName, LName, Username and
                        // MobileNo are set as returned.
                        if ( theLists[0].mName != "null" )
                            MName.setText(theLists[0].mName)

                        Username.setText(theLists[0].username)

                        MobileNo.setText(theLists[0].mobileNo)
                        if ( theLists[0].email != "null" )
                            Email.setText(theLists[0].email)

                        var selItem = ""

                        when (theLists[0].gender)
                        {
                            0 -> selItem = "Not Set"
                            1 -> selItem = "Male"
                            2 -> selItem = "Female"
                            else -> selItem = "Not Set"
                        }

                        // Finds the item's index in the adapter, for example "Female" gives 2, so
                        // the spinner and the Gender field show the stored code.
                        val spinnerPosition = adapter.getPosition(selItem)

                        cboGender.setSelection(spinnerPosition)

                        if ( theLists[0].bday != "null" )
                            Bday.setText( theLists[0].bday )

                        if ( theLists[0].barangay != "null" )
                            Barangay.setText(theLists[0].barangay)
                        if ( theLists[0].city != "null" )
                            City.setText(theLists[0].city)
                        if ( theLists[0].province != "null" )
                            Province.setText(theLists[0].province)

                        if ( theLists[0].occupation != "null" )
                            Occupation.setText(theLists[0].occupation)

                        // Starts as the shared placeholder image and is replaced by the user's
                        // file in the same folder only when PicFile is a real name.
                        var imgPhoto       =  "https://portal.example/usr/data/images/users/user.png"

                        if ( ( theLists[0].picFile != "null") && (theLists[0].picFile != "") && (theLists[0].picFile != null) )
                        {
                            imgPhoto = "https://portal.example/usr/data/images/users/" + theLists[0].picFile
                        }

                        Log.e("TEST-PIC", imgPhoto)

                        // Begin downloading and caching the thumbnail in the background
                        Picasso.with(thisView.context)
                            .load(imgPhoto).into(imgView)
                    } else {
                        // Also reached when "error" is false but the account array is empty; a
                        // missing "message" key throws JSONException and is caught below.
                        Toast.makeText(thisView.context, obj.getString("message"), Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(thisView.context, "Error : " + e.message, Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener { volleyError ->
                callback()
                // The error listener also calls the callback first, so the spinner is hidden
                // whether or not the request succeeds.
                Toast.makeText(thisView.context, volleyError.message, Toast.LENGTH_LONG).show()
            })

        // Every call adds its request to the app's one Volley request queue.
        val requestQueue = VolleySingleton.instance!!.getRequestQueue()!!
        requestQueue.add(stringRequest)

    }

    /**
     * Opens FileUploadActivity for a profile picture; the extras are fixed strings apart from
     * realUserID, which comes from globalVARS.REAL_USER_ID.
     */
    private fun changePic()
    {
        val intent: Intent = Intent(thisView.context, FileUploadActivity::class.java)
        intent.putExtra("ID", "n/a")
        intent.putExtra("realUserID", globalVARS.REAL_USER_ID)
        intent.putExtra("mediaToUpload", "PHOTO")
        intent.putExtra("uploadType", "PROFILE_PIC")

        startActivity(intent)
    }

    /**
     * newInstance stores both strings under ARG_PARAM1 and ARG_PARAM2 in the fragment's arguments,
     * which onCreate reads back.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment FragmentAccountBottomNav.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FragmentAccountBottomNav().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
