/*
 * Shows the user's bookings in a list fetched from a remote API. onCreateView inflates the layout,
 * shows the spinner and calls getData, which sends one GET request through the shared Volley
 * queue. The reply's "bookings" array is turned into Bookings objects in listing and bound to the
 * RecyclerView through ListBookingsAdapter. The fragment is passed to the adapter as both click
 * listeners, so taps come back to onCellClickListener to open the booking's details, or to
 * onTextViewClickListener to add a review. hideSpinner is handed to getData as its callback and
 * hides the spinner two seconds after the reply or error arrives.
 */
package com.melvonix.bottom_navs

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.R
import com.melvonix.adapters.ListBookingsAdapter
import com.melvonix.bookings.ViewBookingActivity
import com.melvonix.globalVARS
import com.melvonix.helpers.CellClickListenerForBookings
import com.melvonix.helpers.FileHelper
import com.melvonix.helpers.TextClickListenerForBookings
import com.melvonix.helpers.UtilsHelper
import com.melvonix.helpers.VolleySingleton
import com.melvonix.models.Bookings
import com.melvonix.reviews.AddReviewActivity
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [FragmentBookingsBottomNav.newInstance] factory method to
 * create an instance of this fragment.
 */
class FragmentBookingsBottomNav : Fragment(), CellClickListenerForBookings,
    TextClickListenerForBookings {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in getData rather than onCreateView, and it gets a fresh LinearLayoutManager on
     * every fetch.
     */
    lateinit var recyclerview : RecyclerView
    /**
     * Backing list handed to the adapter; getData fills it in the order of the reply's bookings
     * array.
     */
    private var listing: MutableList<Bookings> = ArrayList()
    /**
     * Set in onCreateView and read by getData and its response callbacks for view lookups and
     * Toast context, so getData must not run before onCreateView has assigned it.
     */
    private lateinit var thisView : View

    //spinner
    var spinner: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }


    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment FragmentBookingsBottomNav.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FragmentBookingsBottomNav().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        thisView = inflater.inflate(R.layout.fragment_bookings_bottom_nav, container, false)
        spinner = thisView.findViewById(R.id.spinner)
        spinner?.visibility = View.VISIBLE
        // Both thisView and spinner are set by this point, which getData needs; passing
        // ::hideSpinner makes the spinner go away after the reply.
        getData(::hideSpinner)

        return thisView
    }

    /**
     * Opens ViewBookingActivity for the tapped row, passing its ID, status ID, check-out date
     * (already reformatted by getData) and reviewed flag as string extras.
     */
    override fun onCellClickListener(data: Bookings) {
        val intent = Intent(context, ViewBookingActivity::class.java)
        intent.putExtra("BookingID", data.bookingID)
        intent.putExtra("StatusID", data.bookingStatusID)
        intent.putExtra("CheckOUT", data.checkOUT)
        intent.putExtra("IsReviewed", data.isReviewed)
        startActivity(intent)
    }

    /**
     * Reached from a tap on a row's text view; starts AddReviewActivity for this booking with
     * ViewMode ADD and an empty ReviewID, and carries the reference number along.
     */
    override fun onTextViewClickListener(data: Bookings) {
        val intent = Intent(context, AddReviewActivity::class.java)
        intent.putExtra("BookingID", data.bookingID)
        intent.putExtra("ReviewID", "")
        intent.putExtra("ReferenceNo", data.referenceNo)
        intent.putExtra("ViewMode", "ADD")
        startActivity(intent)
    }

    fun hideSpinner() {
        // The no-argument Handler binds to the calling thread's Looper; getData calls this from
        // Volley's response delivery on the main thread, so the posted visibility change runs on
        // the UI thread.
        val handler: Handler = Handler()
        val timer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                handler.post(Runnable { spinner?.visibility = View.GONE })
                // Cancelling inside the task ends the timer's background thread after its single
                // run.
                timer.cancel()
            }
        }
        // The spinner is hidden 2000 ms after scheduling; getData schedules it once the reply or
        // the error is in.
        timer.schedule(task, 2000)
    }

    private fun getData(callback: () -> Unit) {
        spinner?.visibility = View.VISIBLE
        recyclerview = thisView.findViewById(R.id.recyclerview2)
        recyclerview.layoutManager = LinearLayoutManager(thisView.context)
        // The query names the user by globalVARS.REAL_USER_ID and appends FileHelper.DID_URL as it
        // stands.
        var URL = "https://bookings-api.example/usr/api/v1/api.php?fName=getBookingsByUserID&uid=" +
                globalVARS.REAL_USER_ID + "&apiKEY=YOUR_API_KEY" + FileHelper.DID_URL
        val stringRequest = StringRequest(
            Request.Method.GET, URL,
            { response ->
                callback()
                // callback has already run, so the spinner timer starts whether or not the reply
                // parses.
                try {
                    Log.e("S-RESULT", response)

                    val jsonObject = JSONObject(response)
                    // A false "error" field means success; a true one skips to showing the reply's
                    // "message".
                    if (!jsonObject.getBoolean("error")) {
                        val jsonArray: JSONArray = jsonObject.getJSONArray("bookings")
                        val size = jsonArray.length()
                        listing.clear()
                        // An empty array gives an empty range, so listing ends empty and an empty
                        // adapter is bound.
                        for (i in 0..size - 1) {
                            var bookingJSON = jsonArray.getJSONObject(i)
                            var bookingID: String = bookingJSON.getString("BookingID")
                            var bookingStatusID: String = bookingJSON.getString("StatusID")
                            var bookingStatus: String = bookingJSON.getString("Status")
                            var referenceNo: String = bookingJSON.getString("ReferenceNo")
                            var checkIN: String = bookingJSON.getString("CheckIN")
                            // Dates go through UtilsHelper.formatMySQLDateToSlashed and amounts
                            // through UtilsHelper.stringToStringPeso, so each Bookings holds
                            // display strings rather than the raw reply values.
                            checkIN = UtilsHelper.formatMySQLDateToSlashed(checkIN)
                            var checkOUT: String = bookingJSON.getString("CheckOUT")
                            checkOUT = UtilsHelper.formatMySQLDateToSlashed(checkOUT)
                            var adults: String = bookingJSON.getString("Adults")
                            var children: String = bookingJSON.getString("Children")
                            var netAmount: String = bookingJSON.getString("NetAmount")
                            netAmount = UtilsHelper.stringToStringPeso(netAmount)
                            var depositAmount: String = bookingJSON.getString("DepositAmount")
                            depositAmount = UtilsHelper.stringToStringPeso(depositAmount)
                            var isReviewed: String = bookingJSON.getString("IsReviewed")
                            var bookings: Bookings = Bookings(
                                bookingID, bookingStatusID, bookingStatus, referenceNo, checkIN, checkOUT,
                                adults, children, netAmount, depositAmount, isReviewed)
                            // listing is cleared before the loop, so each call to getData on the
                            // same instance lists the bookings once.
                            listing?.add(bookings)
                        }
                        // A new adapter over the same listing is bound on each successful fetch;
                        // this is passed twice, once for each click interface.
                        var adapter = ListBookingsAdapter(this.thisView.context, listing!!, this, this)
                        recyclerview?.adapter = adapter
                    } else {
                        val msg = jsonObject.getString("message")
                        Toast.makeText(thisView.context, msg, Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                    // getString and getJSONArray throw on a missing key, so one bad row ends the
                    // loop; rows added before it stay in listing, but no adapter is bound in that
                    // pass.
                    e.printStackTrace()
                    Toast.makeText(thisView.context, "Error : " + e.message, Toast.LENGTH_LONG).show()
                }
            },
            { error ->
                callback()
                // Network or HTTP failures skip parsing and leave listing and the adapter as they
                // were.
                Toast.makeText(thisView.context, error.message, Toast.LENGTH_LONG).show()
            })
        // Every call to getData adds its request to the app's one Volley queue. The callback runs
        // when the response or the error arrives, so the spinner hide timer starts once they are in.
        val requestQueue = VolleySingleton.instance!!.getRequestQueue()!!
        requestQueue.add(stringRequest)
    }

}
