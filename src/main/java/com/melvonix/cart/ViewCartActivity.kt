/*
 * Shows the pending booking held in globalCART and lets the user remove rooms, delete the booking
 * or go on to confirm it. On creation, getData fetches the booking details and the room list with
 * a Volley GET request, fills the form fields and a RecyclerView, and then calls hideSpinner. The
 * adapter reports row clicks back to this activity through the two listener interfaces: a cell
 * click opens room details, and a button click asks before removing that room. Delete, confirm and
 * remove each send an APIHelper command keyed by globalCART.BOOKING_ID, and on the expected reply
 * they finish this screen and start the next one. State is shared through globalCART and
 * globalVARS, and deleteBooking resets the globalCART fields.
 */
package com.melvonix.cart

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvonix.MainActivity
import com.melvonix.R
import com.melvonix.adapters.ListCartAdapter
import com.melvonix.globalCART
import com.melvonix.globalVARS
import com.melvonix.helpers.APIHelper
import com.melvonix.helpers.ButtonClickListenerForBookingDetails
import com.melvonix.helpers.CellClickListenerForBookingDetails
import com.melvonix.helpers.FileHelper
import com.melvonix.helpers.UtilsHelper
import com.melvonix.helpers.VolleySingleton
import com.melvonix.models.BookingDetails
import com.melvonix.rooms.RoomDetailsActivity
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import java.util.Timer
import java.util.TimerTask

import kotlin.reflect.KFunction0

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements both row-click interfaces, so getData can pass this activity to ListCartAdapter as
 * the handler for cell clicks and for button clicks.
 */
class ViewCartActivity : AppCompatActivity(),
    CellClickListenerForBookingDetails,
    ButtonClickListenerForBookingDetails {

    /**
     * Only getData appends to this list. removeRoom restarts the activity instead of editing the
     * list, so each new instance starts empty and is refilled from the API.
     */
    private val listing: MutableList<BookingDetails> = mutableListOf()
    /**
     * The lateinit views are assigned in onCreate, and recyclerview in getData, before any
     * response handler writes to them. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerview: RecyclerView
    lateinit var txtName: EditText
    lateinit var txtEmail: EditText
    lateinit var txtMobileNo: EditText
    lateinit var txtCheckIN: EditText
    lateinit var txtCheckOUT: EditText
    lateinit var txtAdult: EditText
    lateinit var txtChild: EditText
    lateinit var txtRooms: EditText
    lateinit var txtStay: EditText
    lateinit var txtPrice: EditText
    lateinit var txtDeposit: TextView
    var spinner: ProgressBar? = null


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_cart)

        //SPINNER - Start Spinner
        spinner = findViewById<ProgressBar>(R.id.spinner)
        // The spinner stays visible until getData's success or error path calls hideSpinner.
        spinner?.visibility = View.VISIBLE

        //**CUSTOMIZE TOP BAR**//
        supportActionBar?.setDisplayShowHomeEnabled(true);
        supportActionBar?.setLogo(R.drawable.melvonix32px);
        supportActionBar?.setDisplayUseLogoEnabled(true);
        supportActionBar?.setTitle("  Booking Cart");

        txtName = findViewById<EditText>(R.id.txtName)
        txtEmail = findViewById<EditText>(R.id.txtEmail)
        txtMobileNo= findViewById<EditText>(R.id.txtMobileNo)
        txtCheckIN = findViewById<EditText>(R.id.txtCheckIN)
        txtCheckOUT = findViewById<EditText>(R.id.txtCheckOUT)
        txtAdult = findViewById<EditText>(R.id.txtAdult)
        txtChild = findViewById<EditText>(R.id.txtChild)
        txtRooms = findViewById<EditText>(R.id.txtRooms)
        txtStay = findViewById<EditText>(R.id.txtStay)
        txtPrice = findViewById<EditText>(R.id.txtPrice)
        txtDeposit = findViewById<TextView>(R.id.txtDeposit)


        //SELECT ANOTHER ROOM
        val btnSelectAnother = findViewById<Button>(R.id.btnSelectAnother)
        // Starts MainActivity without calling finish, so Back returns to this cart.
        btnSelectAnother.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }


        //DELETE BOOKING BUTTON
        val btnDelete = findViewById<Button>(R.id.btnDelete)
        // The booking is deleted only after YES. NO just closes the dialog.
        btnDelete.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            with(builder)
            {
                setTitle("Delete Reservation")
                setMessage("Are you sure you want to delete your reservation?")
                setPositiveButton("YES") { dialogInterface, which ->
                    deleteBooking(::hideSpinner)
                }
                setNegativeButton("NO") { dialogInterface, which ->
                }
                show()
            }
        }


        //RESERVE/CONFIRM BUTTON
        val btnConfirm = findViewById<Button>(R.id.btnConfirm)
        // Confirmation runs only after YES. The server then sends the code that
        // ConfirmReservationActivity asks for.
        btnConfirm.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            with(builder)
            {
                setTitle("Confirm Reservation")
                setMessage("You will be asked for a Confirmation Code that will be sent from your registered Mobile No. or e-mail\n\nDo you want to continue?")
                setPositiveButton("YES") { dialogInterface, which ->
                    confirmBooking(::hideSpinner)
                }
                setNegativeButton("NO") { dialogInterface, which ->
                }
                show()
            }
        }

        // Runs after every view lookup, so the response handler always finds its fields assigned.
        getData(::hideSpinner)
    }


    /**
     * Passes "CART" as IntentSource, so RoomDetailsActivity can tell that it was opened from the
     * cart.
     */
    override fun onCellClickListener(data: BookingDetails) {
        val intent = Intent(this, RoomDetailsActivity::class.java)
        intent.putExtra("RoomTypeID", data.roomTypeID)
        intent.putExtra("RoomID", data.roomID)
        intent.putExtra("IntentSource", "CART")
        startActivity(intent)
    }


    /**
     * Called by the adapter's per-row button. The room is removed only after YES.
     */
    override fun onButtonClickListener(data: BookingDetails) {
        val builder = AlertDialog.Builder(this)
        with(builder)
        {
            setTitle("Remove Room")
            setMessage("Are you sure you want to remove this room from your cart?")
            setPositiveButton("YES") { dialogInterface, which ->
                removeRoom(data, ::hideSpinner)
            }
            setNegativeButton("NO") { dialogInterface, which ->
            }
            show()
        }
    }


    /**
     * The reply must be exactly "OK", while deleteBooking and removeRoom expect "TRUE". Both
     * outcomes finish this activity; a failure shows a toast and then goes to MainActivity.
     */
    fun confirmBooking(callback: KFunction0<Unit>) {
        val data = mutableMapOf<String?, String?>()
        data["BookingID"] = globalCART.BOOKING_ID

        val helper = APIHelper()

        helper.sendAPICommand("sendReservationConfirmationCode", data) { response ->
            if (response.toString() == "OK") {
                //SHOW CONFIRM RESERVATION ACTIVITY
                val intent = Intent(this, ConfirmReservationActivity::class.java)
                // Calling finish before startActivity drops the cart from the back stack, so Back
                // from the next screen does not return here.
                finish()
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    "Failed to initiate reservation confirmation. Please try again later or restart app.",
                    Toast.LENGTH_LONG
                ).show()

                //REDIRECT TO HOME PAGE
                val intent = Intent(this, MainActivity::class.java)
                finish()
                startActivity(intent)
            }
        }
    }


    /**
     * Uses response?.toString(), so a null reply compares as null against "TRUE" and falls through
     * to the failure toast.
     */
    fun deleteBooking(callback: KFunction0<Unit>) {
        val data = mutableMapOf<String?, String?>()
        data["BookingID"] = globalCART.BOOKING_ID

        val helper = APIHelper()

        helper.sendAPICommand("deleteBooking", data) { response ->

            if (response?.toString() == "TRUE") {
                //RE-INITIALIZE GLOBAL VARIABLE
                globalCART.BOOKING_ID = ""
                globalCART.CHILD = 0
                globalCART.ADULT = 0
                globalCART.CHECK_IN = ""
                globalCART.CHECK_OUT = ""
                globalCART.STATUS_ID = 0
                globalCART.ROOMS_COUNT = 0
                globalCART.NIGHTS = 0

                //REDIRECT TO HOME PAGE
                val intent = Intent(this, MainActivity::class.java)
                finish()
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    "Failed to delete booking. Please try again later or restart app.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    /**
     * Sends the room and booking ids, the room rate and globalCART.NIGHTS. On success, the whole
     * screen reloads.
     */
    private fun removeRoom(thisItem: BookingDetails, callback: KFunction0<Unit>) {
        val data = mutableMapOf<String?, String?>()

        data["RoomID"] = thisItem.roomID
        data["BookingID"] = globalCART.BOOKING_ID
        // roomRate was formatted with separators in getData, so commas are removed before sending;
        // for example, "1,250.00" becomes "1250.00".
        data["RoomRate"] = thisItem.roomRate.replace(",", "")
        data["Nights"] = globalCART.NIGHTS.toString()

        val helper = APIHelper()

        helper.sendAPICommand("removeRoomFromCart", data) { response ->

            if (response?.toString() == "TRUE") {
                // Decremented only after the server reports success, so the global count follows
                // the server's cart.
                globalCART.ROOMS_COUNT = globalCART.ROOMS_COUNT - 1

                // Restarting the activity reloads the list and the totals from the API, so the
                // adapter never has to drop the row itself.
                val intent = Intent(this, ViewCartActivity::class.java)
                finish()
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    "Failed to remove room from the Cart. Please try agian later or restart app.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    /**
     * Hides the spinner about 2000 ms after the call. A Timer thread waits, then posts to a
     * Handler bound to the calling thread's Looper, because views may only be touched on that
     * thread.
     */
    fun hideSpinner() {
        val handler = Handler()
        val timer = Timer()
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                //Runs on another Thread
                handler.post {
                    //Access all your views here...
                    spinner?.visibility = View.GONE
                }
                // Cancelling inside run ends the one-shot timer's background thread once its
                // single task has fired.
                timer.cancel()
            }
        }

        timer.schedule(timerTask, 2000)
    }


    /**
     * Volley delivers the listeners on the main thread, so they write to views directly. Each
     * path, success, JSON error or network error, ends by calling the callback to hide the
     * spinner.
     */
    private fun getData(callback: KFunction0<Unit>) {
        var totalRooms = 0

        recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(this)

        //LOAD DATA FROM API
        val stringRequest: StringRequest = StringRequest(Request.Method.GET, "https://booking-api.example/usr/api/v1/api.php?fName=getBookingDetails&bid=" + globalCART.BOOKING_ID + "&pending=1&uid=" + globalVARS.REAL_USER_ID + "&apiKEY=YOUR_API_KEY" + FileHelper.DID_URL, Response.Listener<String> { response ->

            try {
                Log.e("S-RESULT", response)

                val obj = JSONObject(response)
                // When the "error" flag is true, only the server's message is shown and the form
                // and list stay empty. A missing key or malformed JSON throws JSONException, which
                // is caught below and shown as an error.
                if (!obj.getBoolean("error")) {
                    // Every entry in bookingDetails writes the same fields, so when there are
                    // several entries the last one is what shows.
                    var jsonArray = obj.getJSONArray("bookingDetails")

                    // On an empty array the range is 0..-1, which has no elements, so the loop
                    // body is skipped.
                    for (x in 0..(jsonArray.length() - 1)) {
                        val bookingJSON = jsonArray.getJSONObject(x)
                        if (bookingJSON != null) {
                            //ASSIGN VARIABLES
                            txtName.setText(bookingJSON.getString("CompleteName"))
                            txtPrice.setText(UtilsHelper.stringToStringPeso(bookingJSON.getString("GrossAmount")))
                            txtDeposit.setText(UtilsHelper.stringToStringPeso(bookingJSON.getString("DepositAmount")))
                            txtEmail.setText(bookingJSON.getString("Email"))
                            txtMobileNo.setText(bookingJSON.getString("MobileNo"))
                            txtCheckIN.setText(UtilsHelper.formatMySQLDateToSlashed(bookingJSON.getString("CheckIN")))
                            txtCheckOUT.setText(UtilsHelper.formatDate(bookingJSON.getString("CheckOUT"), "yyyy-MM-dd", "MMM/dd/yyyy"))
                            txtAdult.setText(bookingJSON.getString("Adults"))
                            txtChild.setText(bookingJSON.getString("Children"))
                            // Counts nights between check-in and check-out; for example, 3 shows
                            // as "3N-4D" because days equal nights plus one.
                            val stay = UtilsHelper.getDateDifference(bookingJSON.getString("CheckIN"), bookingJSON.getString("CheckOUT"))
                            txtStay.setText((stay.toString() + "N-" + (stay +1 ).toString() + "D"))
                        }
                    }

                    // The same variable is reused for the second array. A missing "roomsList" key
                    // throws JSONException after the booking fields are already filled.
                    jsonArray = obj.getJSONArray("roomsList")

                    for (x in 0..(jsonArray.length() - 1)) {
                        val roomJSON = jsonArray.getJSONObject(x)
                        if (roomJSON != null) {
                            val item = BookingDetails(
                                roomJSON.getString("DetailID"),
                                roomJSON.getString("BookingID"),
                                roomJSON.getString("RoomID"),
                                roomJSON.getString("RoomName"),
                                roomJSON.getString("MaxPaxAdult"),
                                UtilsHelper.stringToStringCurrency(roomJSON.getString("ContractedRate")),
                                roomJSON.getString("Nights"),
                                UtilsHelper.stringToStringCurrency(roomJSON.getString("Total")),
                                roomJSON.getString("MainPhoto"),
                                roomJSON.getString("RoomTypeID"),
                                roomJSON.getString("IsAvailable")
                            )

                            //ADD ROOM TOTAL
                            totalRooms = totalRooms + 1

                            //ADD ITEM TO LISTING
                            listing.add(item)
                        }
                    }

                    //DISPLAY ROOM TOTAL
                    txtRooms.setText(totalRooms.toString())

                    //DISPLAY LISTING
                    val adapter = ListCartAdapter(this, listing, this, this, "CART")
                    recyclerview.adapter = adapter

                } else { Toast.makeText(applicationContext, obj.getString("message"), Toast.LENGTH_LONG).show() }

            } catch (e: JSONException) {
                // Caught so the spinner callback after the try still runs and the user sees the
                // parse error text.
                e.printStackTrace()
                Toast.makeText(applicationContext, "Error : " + e.message, Toast.LENGTH_LONG).show()
            }

            //SPINNER - Stop Spinner
            callback()
        }, Response.ErrorListener { volleyError -> Toast.makeText(applicationContext, volleyError.message, Toast.LENGTH_LONG).show()
            // A network failure also hides the spinner, leaving the form and list empty.
            callback()
        })

        //ADD TO VOLLY QUEUE
        val requestQueue = VolleySingleton.instance!!.getRequestQueue()!!
        requestQueue.add(stringRequest)
    }

}
