/*
 * Loads and lists the signed-in user's reviews. onCreate sets up the action bar and shows the
 * spinner, then getData sends a GET request, keyed by globalVARS.REAL_USER_ID, through the shared
 * Volley queue. The response listener turns each entry of the "reviews" array into a Reviews
 * object, adds it to listing, and gives that list to a ListReviewsAdapter that calls back into
 * this activity on taps. The callback runs once whether parsing succeeds, the server reports an
 * error, or the request fails. Tapping a row replaces this screen with AddReviewActivity in view
 * mode.
 */
package com.melvonix.reviews

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvonix.R
import com.melvonix.adapters.ListReviewsAdapter
import com.melvonix.globalVARS
import com.melvonix.helpers.CellClickListenerForReviews
import com.melvonix.helpers.FileHelper
import com.melvonix.helpers.UtilsHelper
import com.melvonix.helpers.VolleySingleton
import com.melvonix.models.Reviews
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import org.json.JSONException
import org.json.JSONObject

class ReviewsListActivity : AppCompatActivity(), CellClickListenerForReviews {

    var spinner: ProgressBar? = null
    /**
     * Parsed rows are appended here, and the adapter is built on this same list instance.
     */
    private val listing: MutableList<Reviews> = ArrayList()
    lateinit var recyclerview: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reviews_list)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.setTitle("  My Reviews")
        spinner = findViewById<ProgressBar>(R.id.spinner)
        spinner?.visibility = View.VISIBLE
        // Passes hideSpinner as a callback; it runs when the response or the error arrives.
        getData(::hideSpinner)
    }

    /**
     * finish() runs before startActivity, so this list leaves the back stack and Back from the
     * review screen does not return to it.
     */
    override fun onCellClickListener(data: Reviews) {
        val intent = Intent(this@ReviewsListActivity, AddReviewActivity::class.java)
        intent.putExtra("BookingID", data.bookingID)
        intent.putExtra("ReviewID", data.reviewID)
        intent.putExtra("ViewMode", "VIEW")
        finish()
        startActivity(intent)
    }

    /**
     * Hides the spinner about two seconds after the call; getData calls it once the reply is in.
     */
    fun hideSpinner() {
        // Handler() binds to the calling thread's Looper, which is the main thread when the Volley
        // listeners call this. The Timer fires on its own thread, so the view change is posted
        // back through this handler.
        val handler = Handler()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // post a runnable to the handler
                handler.post(
                    Runnable { spinner?.visibility = View.GONE })
                // Each call makes its own Timer, and cancelling it after the single run lets that
                // timer thread end.
                timer.cancel()
            }
        }, 2000)
    }

    private fun getData(callback: () -> Unit) {
        spinner?.visibility = View.VISIBLE
        // The lateinit recyclerview is assigned here before the request is queued, so it is
        // already set when the listener uses it.
        recyclerview = findViewById<RecyclerView>(R.id.recyclerview2)
        recyclerview.layoutManager = LinearLayoutManager(this)

        val stringRequest = StringRequest(
            Request.Method.GET,
            "https://booking-api.example/usr/api/v1/api.php?fName=getReviewsByUserID&uid=" + globalVARS.REAL_USER_ID + "&apiKEY=YOUR_API_KEY" + FileHelper.DID_URL,
            Response.Listener { response ->
                try {
                    Log.e("S-RESULT", response)
                    val jsonObject = JSONObject(response)
                    // A false "error" flag means success. A missing key throws JSONException,
                    // which the catch below handles.
                    if (!jsonObject.getBoolean("error")) {
                        val jsonArray = jsonObject.getJSONArray("reviews")
                        // 0..length-1 visits each index once. An empty array adds nothing and
                        // still installs an empty adapter.
                        for (i in 0..jsonArray.length()-1) {

                            val reviewJSON: JSONObject = jsonArray.getJSONObject(i)
                            val dates = "From "+UtilsHelper.formatMySQLDateToSlashed(reviewJSON.getString("CheckIN"))+" to "+ UtilsHelper.formatMySQLDateToSlashed(reviewJSON.getString("CheckOUT"))
                            val days = reviewJSON.getString("Nights").toInt()
                            // For example, Nights "3" gives "3N-4D": the nights count and one more
                            // day.
                            val daysnights = days.toString()+"N-"+(days+1).toString()+"D"
                            // The arguments are positional, so their order must match the Reviews
                            // constructor. NetAmount goes through the helper's peso formatting
                            // first.
                            val review = Reviews(reviewJSON.getString("ReviewID"),          reviewJSON.getString("BookingID"),         reviewJSON.getString("ReferenceNo"),
                                dates, UtilsHelper.stringToStringPeso(reviewJSON.getString("NetAmount")),
                                reviewJSON.getString("Adults"),reviewJSON.getString("Children"),daysnights,
                                reviewJSON.getString("Feedback"),reviewJSON.getString("Stars"))

                            listing.add(review)
                        }
                        // The adapter is built once, after the loop. Passing this routes row taps
                        // to onCellClickListener.
                        val adapter = ListReviewsAdapter(applicationContext,listing,this)
                        recyclerview.adapter = adapter

                    } else {
                        // On a server-side failure, the server's own message is shown.
                        Toast.makeText(applicationContext, jsonObject.getString("message"), Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Error : " + e.message, Toast.LENGTH_LONG).show()
                }
                // This runs after success, a server error or a parse failure alike, so the spinner
                // is always scheduled to hide.
                callback()
            },
            Response.ErrorListener { error ->
                Toast.makeText(applicationContext, error.message, Toast.LENGTH_LONG).show()
                // Network and HTTP failures hide the spinner through the same callback.
                callback()
            })

        // The request goes on the app's one Volley queue.
        val requestQueue = VolleySingleton.instance!!.getRequestQueue()!!
        // Volley runs the request off the main thread and delivers both listeners back on the main
        // thread.
        requestQueue.add(stringRequest)
    }
}
