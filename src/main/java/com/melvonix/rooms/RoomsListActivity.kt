/*
 * Lists rooms available for the search held in globalSEARCH. getData builds a GET query from the
 * check-in and check-out values (slashes turned into dashes), the adult, child and room counts and
 * the user id, then sends it through the shared Volley queue. Each "roomsList" entry becomes a
 * Rooms object in listing, which feeds a ListRoomsAdapter that sends taps back to this activity.
 * hideSpinner runs once after success, a server error, a parse failure or a network error. Tapping
 * a row opens RoomDetailsActivity, and this list stays on the back stack.
 */
package com.melvonix.rooms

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
import com.melvonix.adapters.ListRoomsAdapter
import com.melvonix.globalSEARCH
import com.melvonix.globalVARS
import com.melvonix.helpers.CellClickListenerForRooms
import com.melvonix.helpers.FileHelper
import com.melvonix.helpers.VolleySingleton
import com.melvonix.models.Rooms
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import org.json.JSONException
import org.json.JSONObject

class RoomsListActivity : AppCompatActivity(), CellClickListenerForRooms {

    var spinner: ProgressBar? = null
    /**
     * Parsed rooms are appended here, and the adapter shares this list instance.
     */
    private val listing: MutableList<Rooms> = ArrayList()
    lateinit var recyclerview: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rooms_list)
        spinner = findViewById<ProgressBar>(R.id.spinner)
        spinner?.visibility = View.VISIBLE
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.setTitle("  Rooms")
        // The spinner is hidden two seconds after the response or the error arrives.
        getData(::hideSpinner)
    }

    /**
     * There is no finish() here, so Back from the details screen returns to this list.
     * "ROOMS_LIST" tags where the details screen was opened from.
     */
    override fun onCellClickListener(data: Rooms) {
        val intent = Intent(this@RoomsListActivity, RoomDetailsActivity::class.java)
        intent.putExtra("RoomTypeID", data.roomTypeID)
        intent.putExtra("RoomID", data.roomID)
        intent.putExtra("IntentSource", "ROOMS_LIST")
        startActivity(intent)
    }

    /**
     * Waits two seconds on a Timer thread, then posts the hide to the handler created on the
     * calling thread, the main thread when the Volley listeners call it.
     */
    fun hideSpinner() {
        val handler = Handler()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // post a runnable to the handler
                handler.post(
                    Runnable { spinner?.visibility = View.GONE })
                // A one-shot timer: cancelling it after the single run releases its thread.
                timer.cancel()
            }
        }, 2000)
    }

    private fun getData(callback: () -> Unit) {
        // Assigned before the request is queued, so the lateinit is set by the time the listener
        // runs.
        recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(this)

        // Each "/" in the check-in and check-out values becomes "-" before they are placed in the
        // query string.
        val stringRequest = StringRequest(
            Request.Method.GET,
            "https://booking-api.example/usr/api/v1/api.php?fName=getAvailableRoomsList&cid=" + globalSEARCH.CHECK_IN.replace("/","-") +
                                                               "&cod=" + globalSEARCH.CHECK_OUT.replace("/","-") +
                                                               "&paxa=" + globalSEARCH.ADULT + "&paxc=" + globalSEARCH.CHILD +
                                                               "&rooms=" + globalSEARCH.ROOMS +
                                                               "&uid=" + globalVARS.REAL_USER_ID +
                                                               "&apiKEY=YOUR_API_KEY" + FileHelper.DID_URL,
            Response.Listener { response ->
                try {
                    Log.e("S-RESULT", response)
                    val jsonObject = JSONObject(response)
                    // A false "error" flag marks success. A missing flag throws JSONException,
                    // which is caught below.
                    if (!jsonObject.getBoolean("error")) {
                        val jsonArray = jsonObject.getJSONArray("roomsList")

                        // Each index is visited once. An empty roomsList installs an empty
                        // adapter.
                        for (i in 0..jsonArray.length()-1) {

                            val roomJSON: JSONObject = jsonArray.getJSONObject(i)
                            // An empty SuggestedRooms value falls back to "0". A missing key
                            // throws JSONException instead and ends the whole parse in the catch.
                            var suggestedRooms = "0"
                            if((roomJSON.getString("SuggestedRooms") != null) && (roomJSON.getString("SuggestedRooms") != "")){
                                suggestedRooms = roomJSON.getString("SuggestedRooms")
                            }
                            // The arguments are positional and must follow the Rooms constructor's
                            // order, with suggestedRooms second to last.
                            val room = Rooms(roomJSON.getString("RoomTypeID"),          roomJSON.getString("RoomID"),         roomJSON.getString("RoomName"),
                                                    roomJSON.getString("RoomRate"),          roomJSON.getString("Area"),            roomJSON.getString("MaxPaxAdult"),
                                                    roomJSON.getString("BedDetails"),        roomJSON.getString("RoomAmenities"),   roomJSON.getString("MainPhoto"),
                                                    roomJSON.getString("Available"),suggestedRooms,roomJSON.getString("Matched"))

                            listing.add(room)
                        }
                        // Unlike the error toasts, the adapter gets the activity itself as its
                        // context. Passing this as the listener routes taps to
                        // onCellClickListener.
                        val adapter = ListRoomsAdapter(this,listing,this)
                        recyclerview.adapter = adapter

                    } else {
                        // When the server reports failure, its message is shown and no rows are
                        // added.
                        Toast.makeText(applicationContext, jsonObject.getString("message"), Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Error : " + e.message, Toast.LENGTH_LONG).show()
                }
                // This runs on every path through the listener, so the spinner is always scheduled
                // to hide.
                callback()
            },
            Response.ErrorListener { error ->
                Toast.makeText(applicationContext, error.message, Toast.LENGTH_LONG).show()
                // Network or HTTP errors show Volley's message and still hide the spinner.
                callback()
            })

        val requestQueue = VolleySingleton.instance!!.getRequestQueue()!!
        // Volley sends the request off the main thread and delivers the listeners back on it.
        requestQueue.add(stringRequest)
    }
}
