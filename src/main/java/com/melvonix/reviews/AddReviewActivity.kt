/*
 * Shows a form for giving a booking a star rating and feedback text, and sends it to the backend.
 * onCreate reads the booking, reference, review id and mode from the launching intent, fills the
 * star picker and wires the submit button. In "VIEW" mode the form first loads the stored review
 * through a Volley GET in getData, and the button then calls updateData. In any other mode the
 * form starts empty and the button calls addData. Both save paths require non-empty feedback, post
 * through APIHelper and, on a "TRUE" reply, close this screen and open ReviewsListActivity.
 */
package com.melvonix.reviews

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.R
import com.melvonix.helpers.APIHelper
import com.melvonix.helpers.FileHelper
import com.melvonix.helpers.VolleySingleton
import com.melvonix.models.Reviews
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.util.Timer
import java.util.TimerTask
import kotlin.reflect.KFunction0
import org.json.JSONException
import org.json.JSONObject

class AddReviewActivity : AppCompatActivity() {

    private var listing: List<Reviews> = ArrayList()
    lateinit var recyclerview:RecyclerView
    var spinner: ProgressBar? = null
    lateinit var adapterFeedback: ArrayAdapter<String>
    lateinit var cboStars: Spinner
    /**
     * Rating sent to the API, 1 to 5, set only by the spinner's selection listener from the chosen
     * position.
     */
    var stars:Int = 0
    var bookingID:String = ""
    var reviewID:String = ""
    lateinit var txtReferenceNo:TextView
    var referenceNo:String = ""
    lateinit var lblFeedbackErr:TextView
    /**
     * Only the exact text "VIEW" selects the edit path; any other value, including "null" from a
     * missing extra, selects the add path.
     */
    var view_mode:String = "VIEW"
    lateinit var txtFeedback:EditText

    // hides the progress spinner on the UI thread after a 2 second delay
    fun hideSpinner() {
        // Handler bound to the calling thread, the UI thread here, so the visibility change posted
        // from the Timer's background thread runs on the UI thread.
        val handler = Handler()
        val timer = Timer()
        timer.schedule( object : TimerTask() {
            override fun run() {
                handler.post(java.lang.Runnable {
                    spinner?.visibility = View.GONE
                })
                // Cancelling the one-shot timer lets its background thread end.
                timer.cancel()
            }
        }, 2000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_review)

        spinner = findViewById<ProgressBar>(R.id.spinner)
        spinner?.visibility = View.VISIBLE

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.setTitle("  Add Review")

        // A missing extra becomes the text "null" through toString, and the string template on the
        // next line gives the same text.
        bookingID = intent.getStringExtra("BookingID").toString()
        referenceNo = "${intent.getStringExtra("ReferenceNo")}"
        reviewID = intent.getStringExtra("ReviewID").toString()
        view_mode = intent.getStringExtra("ViewMode").toString()

        adapterFeedback = ArrayAdapter(this, R.layout.spinner_stars,
            listOf("\u2605 1 Star",
                "\u2605\u2605 2 Stars",
                "\u2605\u2605\u2605 3 Stars",
                "\u2605\u2605\u2605\u2605 4 Stars",
                "\u2605\u2605\u2605\u2605\u2605 5 Stars"
            )
        )

        adapterFeedback.setDropDownViewResource(R.layout.spinner_stars)
        cboStars = findViewById<Spinner>(R.id.cboStars)
        cboStars.setAdapter(adapterFeedback)
        // The default is the fifth entry, which the listener below turns into 5 stars.
        cboStars.setSelection(4)
        cboStars.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Positions 0..4 map to 1..5 stars, so position 2 gives 3.
                stars = position + 1
            }
        }

        txtReferenceNo = findViewById<TextView>(R.id.txtReferenceNo)
        txtReferenceNo.text = "Reference No.: " +  referenceNo

        txtFeedback = findViewById<EditText>(R.id.txtFeedback)
        lblFeedbackErr = findViewById<TextView>(R.id.lblFeedbackErr)

        var btnSave = findViewById<Button>(R.id.btnSubmit)
        btnSave.setOnClickListener {
            // The mode picks the API command, and both methods get hideSpinner to call when they
            // finish.
            if (view_mode == "VIEW")
                updateData(this::hideSpinner)
            else
                addData(this::hideSpinner)
        }

        if (view_mode == "VIEW") {
            btnSave.text = "UPDATE"
            // The spinner stays visible until getData's response or error listener calls
            // hideSpinner.
            getData(this::hideSpinner)
        } else {
            // Nothing loads in add mode, so the spinner is hidden at once.
            spinner?.visibility = View.GONE
            btnSave.text = "SUBMIT"
            txtReferenceNo.text = "Reference No.: " +  referenceNo
        }
    }

    private fun updateData(callback: KFunction0<Unit>) {
        spinner?.visibility = View.VISIBLE
        var isError:Boolean = false

        // Only an empty field fails; feedback made only of spaces passes.
        if ((txtFeedback.text.isNullOrEmpty())) {
            isError = true
            lblFeedbackErr.text = "Required"
        } else {
            lblFeedbackErr.text = "*"
        }

        if (isError == false) {
            // ReviewID names the row to change, and the rating is sent as text.
            var param:Map<String, String> = mutableMapOf(
                "ReviewID" to reviewID,
                "Feedback" to txtFeedback.text.toString(),
                "Stars" to stars.toString()
            )

            APIHelper().sendAPICommand("updateReview", param) {
                //here we will handle the result of our APICOMMAND
                if (it.toString() == "TRUE") {
                    val intent = Intent(this, ReviewsListActivity::class.java)
                    // Finishing before starting the list removes this form from the back stack, so
                    // going back from the list does not return here.
                    finish()
                    startActivity(intent)

                    Toast.makeText(this, "Feedback successfully updated.", Toast.LENGTH_LONG).show()
                } else
                    Toast.makeText(
                        this,
                        "Failed to update feedback. Please try again later or restart app.",
                        Toast.LENGTH_LONG
                    ).show()
            }
        }
        // Runs right after the command is handed to APIHelper, and also when validation failed, so
        // the spinner hides two seconds later whatever the request's state.
        callback()
    }

    private fun addData(callback: KFunction0<Unit>) {
        spinner?.visibility = View.VISIBLE
        var isError:Boolean = false

        if ((txtFeedback.text.isNullOrEmpty())) {
            isError = true
            lblFeedbackErr.text = "Required"
        } else {
            lblFeedbackErr.text = "*"
        }

        if (isError == false) {
            // A new review is keyed by BookingID, where updateData uses ReviewID.
            var param:Map<String, String> = mutableMapOf(
                "BookingID" to bookingID,
                "Feedback" to txtFeedback.text.toString(),
                "Stars" to stars.toString()
            )

            //we will call the API using the APIHelper from the helpers folder
            APIHelper().sendAPICommand("addReview", param) {
                //here we will handle the result of our APICOMMAND
                if (it.toString() == "TRUE") {
                    val intent = Intent(this, ReviewsListActivity::class.java)
                    finish()
                    startActivity(intent)

                    Toast.makeText(this, "Feedback successfully submitted.", Toast.LENGTH_LONG).show()
                } else
                    Toast.makeText(
                        this,
                        "Failed to submit feedback. Please try again later or restart app.",
                        Toast.LENGTH_LONG
                    ).show()
            }
        }
        // As in updateData, this runs before any reply arrives.
        callback()
    }

    private fun getData(callback: KFunction0<Unit>) {
        // GET request for the review named by reviewID, with the FileHelper values appended to the
        // query.
        val stringRequest = StringRequest(
            Request.Method.GET,
            "https://backend.example/usr/api/v1/api.php?fName=getReviewByID&id=" + reviewID +
                    "&apiKEY=YOUR_API_KEY" + FileHelper.UID_URL +
                    FileHelper.DID_URL,
            Response.Listener { response ->
                try {
                    val obj = JSONObject(response)
                    // The "error" flag must be present and boolean, otherwise getBoolean throws
                    // JSONException and the catch below shows it, leaving the form unchanged.
                    if (!obj.getBoolean("error")) {
                        val array = obj.getJSONArray("review")
                        //now looping through all the reviews
                        // Each review in the array overwrites the same fields, so when several
                        // come back the last one is what the form shows.
                        for (i in 0..array.length() - 1) {
                            //getting review object from json array
                            val review = array.getJSONObject(i)

                            // This local shadows the field of the same name. A stored 3 selects
                            // position 2, which the listener maps back to 3 stars, and a value
                            // below 1 keeps the current selection.
                            var stars:Int = review.getInt("Stars")
                            if (stars >= 1)
                                cboStars.setSelection(stars - 1)
                            txtFeedback.setText(review.getString("Feedback"))
                            txtReferenceNo.text = "Reference No.: " + review.getString("ReferenceNo")
                        }
                    } else {
                        // The backend's own failure message is shown as it came.
                        Toast.makeText(this, obj.getString("message"), Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this, "Error : " + e.message, Toast.LENGTH_LONG).show()
                }
                //hide the spinner
                callback()
            },

            //error listener
            Response.ErrorListener { volleyError ->
                Toast.makeText(this, volleyError.message, Toast.LENGTH_LONG).show()
                // Network and HTTP failures also hide the spinner through the callback.
                callback()
            })

        //adding request to the queue
        val requestQueue: RequestQueue = VolleySingleton.instance!!.getRequestQueue()!!
        // Volley runs the request off the main thread and delivers both listeners back on the main
        // thread, so they can touch the views directly.
        requestQueue.add(stringRequest)
    }
}
