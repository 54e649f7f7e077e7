/*
 * Shows one room type's details for the dates in the global search or cart, and lets the guest add
 * it to the cart. onCreate reads the room type, room and source from the intent, then getData
 * sends two Volley GET requests. One fills the text fields and the main photo; the other fills a
 * photo list whose taps open ViewMediaActivity. Selecting the room posts reserveRoomFromMobile
 * and, on success, copies the search values into globalCART and opens the cart. The rate text and
 * suggestedRooms are written by the details reply and read back by selectRoom, so reserving
 * depends on that reply having arrived first.
 */
package com.melvonix.rooms

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvonix.R
import com.melvonix.adapters.ListBasicMediaAdapter
import com.melvonix.cart.ViewCartActivity
import com.melvonix.globalCART
import com.melvonix.globalSEARCH
import com.melvonix.globalVARS
import com.melvonix.helpers.APIHelper
import com.melvonix.helpers.CellClickListenerForMedia
import com.melvonix.helpers.FileHelper
import com.melvonix.helpers.UtilsHelper
import com.melvonix.helpers.VolleySingleton
import com.melvonix.models.ListMedia
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.squareup.picasso.Picasso

import java.util.Timer
import java.util.TimerTask

import kotlin.collections.mutableMapOf

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements CellClickListenerForMedia so ListBasicMediaAdapter can report photo taps back to this
 * screen through onCellClickListener.
 */
class RoomDetailsActivity : AppCompatActivity(), CellClickListenerForMedia {

    lateinit var imgView: ImageView
    lateinit var roomName: TextView
    lateinit var roomArea: TextView
    lateinit var roomRate: TextView
    lateinit var capacity: TextView
    lateinit var availability: TextView
    lateinit var availDates: TextView
    lateinit var bedDetails: TextView
    lateinit var roomAmenities: TextView
    lateinit var btnSelectRoom: Button
    lateinit var recyclerview: RecyclerView
    lateinit var lblBedType: TextView

    /**
     * Made visible in onCreate and hidden later by hideSpinner; the null checks there cover the
     * time before findViewById has run.
     */
    internal var spinner: ProgressBar? = null

    /**
     * Room count from the details reply's SuggestedRooms. It stays 0 until that reply is parsed,
     * and it is shown after the room name and sent as RoomUnits.
     */
    private var suggestedRooms = 0

    /**
     * Photos from the pics reply are appended here and never cleared, so the adapter shows
     * everything added during this activity's lifetime.
     */
    private val listing : MutableList<ListMedia> = ArrayList()

    private var roomTypeID: String = ""
    private var roomID: String = ""
    private var intentSource: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_details)

        spinner = findViewById(R.id.spinner)
        spinner?.setVisibility(View.VISIBLE);

        // getStringExtra returns null for a missing extra, and toString on that null gives the
        // text "null", so these fields are never Kotlin null.
        this.roomTypeID = intent.getStringExtra("RoomTypeID").toString()
        this.roomID = intent.getStringExtra("RoomID").toString()
        this.intentSource = intent.getStringExtra("IntentSource").toString()

        val actionbar = supportActionBar
        actionbar?.setDisplayShowHomeEnabled(true)
        actionbar?.setLogo(R.drawable.melvonix32px)
        actionbar?.setDisplayUseLogoEnabled(true)
        actionbar?.title = "  Property/Room Details"

        roomName        = findViewById(R.id.txtRoomName)
        roomRate        = findViewById(R.id.txtRoomRate)
        roomArea        = findViewById(R.id.txtArea)
        capacity        = findViewById(R.id.txtCapacity)
        availability    = findViewById(R.id.txtAvailability)
        imgView         = findViewById(R.id.imageView)
        bedDetails      = findViewById(R.id.txtBedType)
        roomAmenities   = findViewById(R.id.txtAmenities)
        lblBedType      = findViewById(R.id.lblBedType)
        availDates      = findViewById(R.id.txtAvailDates)

        btnSelectRoom   = findViewById(R.id.btnSelectRoom)

        // When opened from a booking, the screen is read-only: there is no select button and no
        // availability or date lines.
        if (intentSource == "BOOKING") {
            btnSelectRoom.setVisibility(View.GONE)
            availability.setVisibility(View.GONE)
            availDates.setVisibility(View.GONE)
        }

        // The lambda passed to selectRoom is the spinner-hiding callback; selectRoom itself
        // decides whether a request is sent.
        btnSelectRoom.setOnClickListener {
            selectRoom {
                this.hideSpinner()
            }
        }

        // getData runs its callback right after queueing both requests, so the spinner's 2000 ms
        // delay starts before the replies arrive.
        getData {
            this.hideSpinner()
        }
    }

    /**
     * Passes the room id and the tapped photo's fName so ViewMediaActivity can locate the image;
     * data comes from the adapter built in getData.
     */
    override fun onCellClickListener(data: ListMedia) {
        val intent = Intent(this@RoomDetailsActivity, ViewMediaActivity::class.java)
        intent.putExtra("roomID",roomID)
        intent.putExtra("FName",data.fName)
        startActivity(intent)
    }

    /**
     * Checks that the search dates can share the current cart, then reserves using values from the
     * screen and globalSEARCH. The outcome is reported by toast or by opening the cart.
     */
    private fun selectRoom(callback: () -> Unit) {

        Log.e("test-checkin",     "${globalCART.CHECK_IN} = ${globalSEARCH.CHECK_IN}")
        Log.e("test-checkout",    "${globalCART.CHECK_OUT} = ${globalSEARCH.CHECK_OUT}")
        Log.e("test-adult",       "${globalCART.ADULT} = ${globalSEARCH.ADULT}")
        Log.e("test-child",       "${globalCART.CHILD} = ${globalSEARCH.CHILD}")

        // Until getData's reply has filled in the rate there is no room to reserve.
        if (this.roomRate.text.isEmpty()) return

        var toProceed = false

        // A room can only join an existing cart when the stay dates are the same
        if (globalCART.BOOKING_ID != "") {
            if (globalCART.CHECK_IN != globalSEARCH.CHECK_IN || globalCART.CHECK_OUT != globalSEARCH.CHECK_OUT) {
                toProceed = false
            } else {
                toProceed = true
            }
        } else {
            toProceed = true
        }

        // The dialog's OK button only closes it; with toProceed false, no reserve request is sent.
        if (!toProceed) {
            val builder = AlertDialog.Builder(this)

            builder.setTitle("Different Reservation Details")
            builder.setMessage("You're trying to add another room to your cart but the reservation dates do no match. Please CONFIRM first the rooms in your cart before booking again on another dates.")

            builder.setPositiveButton("OK") { dialog, which ->

            }
            builder.show()
        }

        if (toProceed) {
            // Turns the displayed rate back into a number: "₱ 1,250.00" becomes "1250.00", and
            // toFloat then sends "1250.0".
            var thisRate = this.roomRate.text.toString().replace("₱ ", "")
            thisRate = thisRate.replace(",", "")

            // Dates go from MM/dd/yyyy to yyyy-MM-dd. BookingID is empty for a fresh cart and is
            // the existing id when a room is being added to one.
            val data = mutableMapOf(
                "RoomTypeID"    to this.roomTypeID,
                "CheckIN"       to UtilsHelper.formatDate(globalSEARCH.CHECK_IN, "MM/dd/yyyy", "yyyy-MM-dd"),
                "CheckOUT"      to UtilsHelper.formatDate(globalSEARCH.CHECK_OUT, "MM/dd/yyyy", "yyyy-MM-dd"),
                "Adult"         to globalSEARCH.ADULT.toString(),
                "Child"         to globalSEARCH.CHILD.toString(),
                "RoomUnits"     to this.suggestedRooms.toString(),
                "RoomRate"      to (thisRate.toFloat()).toString(),
                "RequiredRooms" to globalSEARCH.ROOMS.toString(),
                "BookingID"     to globalCART.BOOKING_ID,
                "Nights"        to globalSEARCH.NIGHTS.toString()
            )

            // The reply text is handled in the lambda below. It is split on ';' with the booking
            // id first and the reserved room count second.
            APIHelper().sendAPICommand("reserveRoomFromMobile", data) {

                Log.e("TEST-RESERVEROOM", it.toString())

                // Reply is "<bookingId>;<reservedRoomCount>"
                val parts = it.toString().split(";")
                // The second field is the reserved room count; a reply without it (no ';', e.g. the
                // "" of a failed request) or a value of 0 or below is treated as a server error.
                val ttlRooms = parts.getOrNull(1)?.toIntOrNull() ?: 0

                if (ttlRooms > 0) {
                    // A count equal to the one the cart already holds means nothing new was
                    // reserved. For example, ROOMS_COUNT 2 with reply "ABC;2" shows this toast,
                    // while "ABC;3" falls through to update the cart.
                    if (ttlRooms == globalCART.ROOMS_COUNT) {
                        Toast.makeText(
                            this@RoomDetailsActivity,
                            "You have already reserved all available rooms from this room type.",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // The cart takes on the booking id, the new count and the search's dates
                        // and guests, so the next selectRoom call compares against these dates.
                        globalCART.BOOKING_ID = parts[0]
                        globalCART.ROOMS_COUNT = ttlRooms
                        globalCART.STATUS_ID = 0
                        globalCART.CHECK_IN = globalSEARCH.CHECK_IN
                        globalCART.CHECK_OUT = globalSEARCH.CHECK_OUT
                        globalCART.ADULT = globalSEARCH.ADULT
                        globalCART.CHILD = globalSEARCH.CHILD
                        globalCART.NIGHTS = globalSEARCH.NIGHTS

                        val intent =
                            Intent(this@RoomDetailsActivity, ViewCartActivity::class.java)
                        this@RoomDetailsActivity.startActivity(intent)
                    }
                } else {
                    Toast.makeText(
                        this@RoomDetailsActivity,
                        "Error: An unexpected reply from server has been received.\n\nPlease try again later or restart the app.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Hides the spinner on the UI thread after a fixed delay, using a one-shot Timer instead of
     * waiting for the requests.
     */
    internal fun hideSpinner() {

        // Handler() with no looper binds to the calling thread's looper. Since this is called from
        // the UI thread, the posted runnable touches the view on that thread.
        val handler = Handler()
        val timer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                handler.post(Runnable {
                    if (spinner != null) {
                        spinner?.setVisibility(View.GONE)

                    }
                })
                // Cancelling inside run ends this Timer's background thread once its single task
                // has fired.
                timer.cancel()
            }
        }

        // The spinner is hidden 2000 ms after hideSpinner is called. Each call creates its own
        // Timer, which ends once its task has run.
        timer.schedule(task, 2000)

    }

    /**
     * Sets up the photo RecyclerView, then queues the details request and the pics request. It
     * calls callback immediately, without waiting for either reply.
     */
    private fun getData(callback: () -> Unit) {
        recyclerview = findViewById(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(this)

        var dateIN = globalSEARCH.CHECK_IN
        var dateOUT = globalSEARCH.CHECK_OUT

        // A screen opened from the cart shows the cart's stored dates. Guest and room counts still
        // come from globalSEARCH in every case.
        if (intentSource == "CART") {
            dateIN = globalCART.CHECK_IN
            dateOUT = globalCART.CHECK_OUT
        }

        // Dates keep their MM/dd/yyyy order with slashes replaced by dashes, giving MM-dd-yyyy in
        // the query string.
        var theURL:String = "https://booking-host.example/usr/api/v1/" +
                "api.php?fName=getRoomDetailsByRoomTypeID&cid=" + dateIN.replace("/","-") + "&cod=" + dateOUT.replace("/","-") +
                "&paxa=" + globalSEARCH.ADULT +  "&paxc=" + globalSEARCH.CHILD + "&rooms=" + globalSEARCH.ROOMS + "&rtid=" + this.roomTypeID +
                "&uid=" + globalVARS.REAL_USER_ID + "&apiKEY=YOUR_API_KEY" + FileHelper.DID_URL

        val stringRequest = StringRequest(Request.Method.GET,theURL,
            Response.Listener<String> { response ->
                try {
                    Log.e("S-RESULT",response)

                    val obj = JSONObject(response)
                    if (!obj.getBoolean("error")) {
                        val array = obj.getJSONArray("roomDetails")

                        // Each element writes to the same views, so if the array holds several
                        // rooms, the last one is what is shown and what selectRoom uses.
                        for (i in 0 until array.length()) {
                            val roomJSON :JSONObject = array.getJSONObject(i)

                            if (roomJSON!=null) {

                                Picasso.with(this)
                                    .load("https://booking-host.example/usr/data/images/rooms/" + roomJSON.getString("RoomID") + "/" + roomJSON.getString("MainPhoto"))
                                    .into(imgView)

                                val rmName = roomJSON.getString("RoomName")
                                // toInt throws NumberFormatException, not JSONException, on a
                                // non-numeric value, so that case is not handled by the catch
                                // below.
                                suggestedRooms = roomJSON.getString("SuggestedRooms").toInt()

                                this.roomName.text      = rmName + " x " + suggestedRooms
                                this.roomRate.text      = "₱ " + roomJSON.getString("RoomRate")
                                this.roomArea.text      = roomJSON.getString("Area") + " sq.ft"
                                this.capacity.text      = "Max Persons " + roomJSON.getString("MaxPaxAdult")

                                // Only these two exact names use the "Accomodation:" label; every
                                // other room name gets "Bed:".
                                if (rmName != "Tent" && rmName != "Open Cottage") {
                                    this.lblBedType.setText("Bed:")
                                } else {
                                    this.lblBedType.setText("Accomodation:")
                                }

                                this.bedDetails.text    = roomJSON.getString("BedDetails")
                                this.roomAmenities.text = roomJSON.getString("RoomAmenities")

                                val available = roomJSON.getString("Available").toInt()
                                // Guest total for the message, for example available 3 with 2
                                // adults and 1 child gives "Last 3 left for 3 pax".
                                val pax = globalSEARCH.ADULT + globalSEARCH.CHILD

                                if (available == 0) {
                                    this.availability.text = "FULLY BOOKED"
                                } else {
                                    this.availability.text = "Last $available left for $pax pax"
                                }

                                // Shows the chosen range with month abbreviations, converting each
                                // date from MM/dd/yyyy to MMM/dd/yyyy.
                                this.availDates.text = UtilsHelper.formatDate(dateIN, "MM/dd/yyyy", "MMM/dd/yyyy") +
                                        " - " + UtilsHelper.formatDate(dateOUT, "MM/dd/yyyy", "MMM/dd/yyyy")
                            }
                        }

                    } else {
                        // When error is true, the server's message field is shown as is and the
                        // views keep their layout defaults.
                        Toast.makeText(applicationContext,obj.getString("message"), Toast.LENGTH_LONG).show()
                    }

                } catch (e: JSONException) {
                    // Missing keys or bad JSON stop the rest of the parsing, so some fields may
                    // already be filled while others remain empty.
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Error : " + e.message, Toast.LENGTH_LONG).show()
                }},
            Response.ErrorListener { volleyError ->
                Toast.makeText(applicationContext, volleyError.message, Toast.LENGTH_LONG).show()
            })

        // Both requests share the app's queue, and the two replies can arrive in either order.
        val requestQueue = VolleySingleton.instance!!.getRequestQueue()!!
        requestQueue.add(stringRequest)

        var picsURL:String = "https://booking-host.example/usr/api/v1/" +
                "api.php?fName=getRoomPics&rid=" + roomID +
                "&uid=" + globalVARS.REAL_USER_ID + "&apiKEY=YOUR_API_KEY" + FileHelper.DID_URL

        val picsRequest = StringRequest(Request.Method.GET,picsURL,
            Response.Listener<String> { response ->
                try {
                    Log.e("S-RESULT",response)

                    val obj = JSONObject(response)
                    if (!obj.getBoolean("error")) {
                        val array = obj.getJSONArray("pics")

                        for (i in 0 until array.length()) {
                            val picJSON :JSONObject = array.getJSONObject(i)

                            val item = ListMedia(
                                "https://booking-host.example/usr/data/images/rooms/" + roomID + "/" + picJSON.getString("FName")
                            )

                            // Each photo's full image path is built from roomID and its FName,
                            // matching the path used for the main photo.
                            listing.add(item)
                        }

                        // The adapter is created once after the loop with this activity as click
                        // listener, replacing any adapter set earlier.
                        val adapter = ListBasicMediaAdapter(this,listing,this)
                        recyclerview.adapter = adapter

                    } else {
                        Toast.makeText(applicationContext,obj.getString("message"), Toast.LENGTH_LONG).show()
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Error : " + e.message, Toast.LENGTH_LONG).show()
                }},
            Response.ErrorListener { volleyError ->
                Toast.makeText(applicationContext, volleyError.message, Toast.LENGTH_LONG).show()
            })

        requestQueue.add(picsRequest)

        // Runs as soon as both requests are queued, without waiting for either reply.
        callback()
    }
}
