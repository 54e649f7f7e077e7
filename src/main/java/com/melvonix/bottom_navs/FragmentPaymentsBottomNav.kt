/*
 * Shows the signed-in user's payments in a list fetched from the server, and lets the user open a
 * payment's picture or go to the screen for adding a payment. When the view is created, getData
 * sends one GET request through the shared Volley queue. On success it parses each JSON row into a
 * Payments object in listing and attaches a new adapter. On success or error it calls hideSpinner,
 * which hides the progress spinner two seconds later. Tapping a row reaches onCellClickListener
 * through the adapter, which gets this fragment as its listener.
 */
package com.melvonix.bottom_navs

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.R
import com.melvonix.adapters.ListPaymentsAdapter
import com.melvonix.globalVARS
import com.melvonix.helpers.CellClickListenerForPayments
import com.melvonix.helpers.FileHelper
import com.melvonix.helpers.VolleySingleton
import com.melvonix.models.Payments
import com.melvonix.payments.AddPaymentActivity
import com.melvonix.rooms.ViewMediaActivity
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

private val ARG_PARAM1 = "param1"
private val ARG_PARAM2 = "param2"

class FragmentPaymentsBottomNav : Fragment(), CellClickListenerForPayments {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var thisView: View
    /**
     * Passed to each new adapter as the same list object, so it backs whatever the RecyclerView is
     * showing.
     */
    private val listing: MutableList<Payments> = mutableListOf()
    lateinit var recyclerview: RecyclerView
    var spinner: ProgressBar? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the values that newInstance packs into the arguments bundle; with no bundle,
        // both stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        thisView = inflater.inflate(R.layout.fragment_payments_bottom_nav, container, false)
        spinner = thisView.findViewById(R.id.spinner)
        spinner?.visibility = View.VISIBLE
        val btnAddPayment = thisView.findViewById<Button>(R.id.btnAddPayment)
        // Opens AddPaymentActivity without waiting for a result, so this list is not reloaded when
        // the user comes back.
        btnAddPayment.setOnClickListener {
            val intent = Intent(context, AddPaymentActivity::class.java)
            startActivity(intent)
        }
        // The callback runs when the response or the error arrives, so the spinner hides two
        // seconds after that.
        getData(this::hideSpinner)
        return thisView
    }

    override fun onCellClickListener(data: Payments) {
        val intent = Intent(context, ViewMediaActivity::class.java)
        // The activity gets the picture's full address under the key "FName", built by appending
        // the row's file name to a fixed image path.
        intent.putExtra("FName", "https://lodging.example/usr/data/images/payments/" + data.picFile)
        startActivity(intent)
    }

    // Hides the spinner on the main thread after a two-second delay.
    internal fun hideSpinner() {
        // Handler() binds to the looper of the calling thread. Its callers are the Volley
        // listeners, which Volley runs on the main thread, so the posted visibility change happens
        // there and not on the Timer's background thread.
        val handler = Handler()
        val timer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                handler.post { spinner?.visibility = View.GONE }
                // Each call to hideSpinner makes its own Timer, and cancelling it after its single
                // run ends that Timer's thread.
                timer.cancel()
            }
        }
        timer.schedule(task, 2000)
    }

    private fun getData(callback: () -> Unit) {
        spinner?.visibility = View.VISIBLE
        // recyclerview is lateinit and is first assigned here, so nothing may touch it before
        // getData has run from onCreateView.
        recyclerview = thisView.findViewById<RecyclerView>(R.id.recyclerview2)
        val context = thisView.context
        recyclerview.layoutManager = LinearLayoutManager(context)
        // The user ID and the other parts are joined as plain strings with no URL encoding.
        val URL = "https://lodging.example/usr/api/v1/api.php" + "?fName=getPaymentsByUserID&uid=" + globalVARS.REAL_USER_ID + "&apiKEY=YOUR_API_KEY" + FileHelper.DID_URL
        val stringRequest = StringRequest(Request.Method.GET, URL,
            Response.Listener<String> { response ->
            callback()
            try {
                Log.e("S-RESULT", response)
                val obj = JSONObject(response)
                // getBoolean throws a JSONException when "error" is missing or is not a boolean,
                // and the catch below handles it.
                val error = obj.getBoolean("error")
                if (error == false) {
                    val payments = obj.getJSONArray("payments")
                    // Each row is appended to listing, which is cleared first.
                    listing.clear()
                    for (i in 0 until payments.length()) {
                        val paymentJSON = payments.getJSONObject(i)
                        // Each getString throws when its key is missing, which ends the loop at
                        // that row and skips building the adapter.
                        val PaymentID = paymentJSON.getString("PaymentID")
                        val BookingID = paymentJSON.getString("BookingID")
                        val ReferenceNo = paymentJSON.getString("ReferenceNo")
                        val PaymentTypeID = paymentJSON.getString("PaymentTypeID")
                        val PaymentChannelID = paymentJSON.getString("PaymentChannelID")
                        val PaymentRefNo = paymentJSON.getString("PaymentRefNo")
                        val Amount = paymentJSON.getString("Amount")
                        val DateCreated = paymentJSON.getString("DateCreated")
                        val PicFile = paymentJSON.getString("PicFile")
                        val IsApproved = paymentJSON.getString("IsApproved")
                        val CheckIN = paymentJSON.getString("CheckIN")
                        val CheckOUT = paymentJSON.getString("CheckOUT")
                        val payment = Payments(
                            PaymentID,
                            BookingID,
                            ReferenceNo,
                            PaymentTypeID,
                            PaymentChannelID,
                            PaymentRefNo,
                            Amount,
                            DateCreated,
                            PicFile,
                            IsApproved,
                            CheckIN,
                            CheckOUT
                        )
                        listing.add(payment)
                    }
                    // A new adapter is made for each successful load, and this fragment is passed
                    // as the listener so that row taps reach onCellClickListener.
                    val adapter = ListPaymentsAdapter(context, listing, this)
                    recyclerview.adapter = adapter
                } else {
                    // When the server reports a failure, only its message is shown, and the list
                    // and adapter are left as they were.
                    Toast.makeText(context, obj.getString("message"), Toast.LENGTH_LONG).show()
                }
            } catch (e: JSONException) {
                // A malformed body is logged and shown in a Toast. Any rows added before the
                // failure stay in listing until the next load clears it.
                e.printStackTrace()
                Toast.makeText(context, "Error : " + e.message, Toast.LENGTH_LONG).show()
            }
        }, Response.ErrorListener { volleyError ->
            callback()
            // Network and HTTP failures take this path and trigger the same spinner hide as a
            // response does.
            Toast.makeText(context, volleyError.message, Toast.LENGTH_LONG).show()
        })
        // Each call adds its request to the app's one request queue.
        val requestQueue = VolleySingleton.instance!!.getRequestQueue()!!
        requestQueue.add(stringRequest)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment FragmentPaymentsBottomNav.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): FragmentPaymentsBottomNav {
            val fragment = FragmentPaymentsBottomNav()
            // Values stored in the arguments bundle are kept by Android when the fragment is
            // recreated, and onCreate reads them back from there.
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
