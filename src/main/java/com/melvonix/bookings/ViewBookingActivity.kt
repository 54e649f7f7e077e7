/*
 * Shows one booking fetched from the server. onCreate reads the booking ID, status, checkout text
 * and review flag from the launching intent, binds the fields and buttons, then calls getData with
 * hideSpinner as its callback. getData sends one Volley GET, fills the fields from the reply's
 * bookingDetails array, lists its roomsList entries in the RecyclerView and decides whether the
 * review button shows. Status and review flag from the reply replace the intent values, and the
 * payment button reads them only when tapped. Tapping a room opens its details, and the spinner
 * hides two seconds after any reply.
 */
package com.melvonix.bookings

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

import com.melvonix.R
import com.melvonix.adapters.ListCartAdapter
import com.melvonix.globalVARS
import com.melvonix.helpers.ButtonClickListenerForBookingDetails
import com.melvonix.helpers.CellClickListenerForBookingDetails
import com.melvonix.helpers.FileHelper
import com.melvonix.helpers.UtilsHelper
import com.melvonix.helpers.VolleySingleton
import com.melvonix.models.BookingDetails
import com.melvonix.payments.AddPaymentActivity
import com.melvonix.reviews.AddReviewActivity
import com.melvonix.rooms.RoomDetailsActivity
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Timer
import java.util.TimerTask

import kotlin.reflect.KFunction0

import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is both cell and button listener, so ListCartAdapter can call back into it for each
 * room row.
 */
class ViewBookingActivity : AppCompatActivity(), CellClickListenerForBookingDetails,
    ButtonClickListenerForBookingDetails {

    /**
     * Room rows shared with the adapter; filled only in the success branch of getData, then handed
     * to ListCartAdapter.
     */
    private var listing: MutableList<BookingDetails> = ArrayList()

    /**
     * Filled from the intent in onCreate; if an extra is missing, toString() on the null result
     * stores the text "null".
     */
    var bookingID : String = ""
    var checkOUT : String = ""
    /**
     * Start as intent values and are overwritten by IsReviewed and StatusID from the server reply.
     */
    var isReviewed = 0
    var bookingStatusID = 0

    /**
     * All lateinit views are bound in onCreate before getData runs, except recyclerview, which
     * getData binds itself.
     */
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
    lateinit var txtPaidAmount: EditText
    lateinit var txtStatus: EditText
    lateinit var txtReferenceNo: TextView
    lateinit var recyclerview : RecyclerView

    lateinit var btnReview: Button
    /**
     * Nullable so hideSpinner's delayed post can use a safe call.
     */
    var spinner: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_booking)

        spinner = findViewById(R.id.spinner)
        // Shown at once and hidden only by hideSpinner after the request ends.
        spinner?.visibility = View.VISIBLE

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.setTitle("  Booking Details")


        bookingID = intent.getStringExtra("BookingID").toString()
        bookingStatusID = intent.getIntExtra("StatusID", 0)
        checkOUT = intent.getStringExtra("CheckOUT").toString()
        isReviewed = intent.getIntExtra("IsReviewed", 0)


        txtName = findViewById<EditText>(R.id.txtName)
        txtEmail = findViewById<EditText>(R.id.txtEmail)
        txtMobileNo = findViewById<EditText>(R.id.txtMobileNo)
        txtCheckIN = findViewById<EditText>(R.id.txtCheckIN)
        txtCheckOUT = findViewById<EditText>(R.id.txtCheckOUT)
        txtAdult = findViewById<EditText>(R.id.txtAdult)
        txtChild = findViewById<EditText>(R.id.txtChild)
        txtRooms = findViewById<EditText>(R.id.txtRooms)
        txtStay = findViewById<EditText>(R.id.txtStay)
        txtPrice = findViewById<EditText>(R.id.txtPrice)
        txtDeposit = findViewById<TextView>(R.id.txtDeposit)
        txtPaidAmount = findViewById<EditText>(R.id.txtPaidAmount)
        txtStatus = findViewById<EditText>(R.id.txtStatus)
        txtReferenceNo = findViewById<TextView>(R.id.txtReferenceNo)


        val btnAddPayment = findViewById<Button>(R.id.btnAddPayment)
        // The lambda reads bookingStatusID and isReviewed at tap time, so after the reply it
        // passes the server's values, not the intent's.
        btnAddPayment.setOnClickListener {
            val intent = Intent(this@ViewBookingActivity, AddPaymentActivity::class.java)

            intent.putExtra("BookingID",  bookingID)
            intent.putExtra("ReferenceNo",  txtReferenceNo.text.toString())

            intent.putExtra("BookingID",  bookingID)
            intent.putExtra("StatusID",  bookingStatusID)
            intent.putExtra("CheckOUT",  checkOUT)
            intent.putExtra("IsReviewed",  isReviewed)

            startActivity(intent)
        }

        val btnCancel = findViewById<Button>(R.id.btnCancel)
        btnCancel.visibility = View.GONE
        btnCancel.setOnClickListener {
        }
        ////
        btnReview = findViewById<Button>(R.id.btnReview)
        // finish() closes this screen before the review screen opens, so going back from there
        // does not return to this booking.
        btnReview.setOnClickListener {

            val intent = Intent(this@ViewBookingActivity, AddReviewActivity::class.java)

            intent.putExtra("BookingID",  bookingID)
            intent.putExtra("ReviewID",  "")
            intent.putExtra("ViewMode",  "ADD")
            intent.putExtra("ReferenceNo",  txtReferenceNo.text.toString())
            finish()
            startActivity(intent)
        }
        ////

        getData(::hideSpinner)
    }
    /**
     * Takes a no-argument function reference (here ::hideSpinner) and calls it once the request
     * ends, in both the success and error listeners.
     */
    private fun getData(callback: KFunction0<Unit>)
    {
        recyclerview = findViewById(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(this)

        val stringRequest : StringRequest = StringRequest(
            Request.Method.GET, "https://api.resort.example/usr/api/v1/api.php"
                    + "?fName=getBookingDetails"
                    + "&bid=" + bookingID
                    + "&pending=" + "0"
                    + "&uid=" + globalVARS.REAL_USER_ID
                    + "&apiKEY=YOUR_API_KEY"
                    + FileHelper.DID_URL ,
            Response.Listener { response ->
                try {
                    // Logs the whole raw reply at error level under S-RESULT.
                    Log.e("S-RESULT", response)
                    val obj = JSONObject(response)
                    // A false "error" flag means success; a missing flag makes getBoolean throw,
                    // which lands in the JSONException catch.
                    if (!obj.getBoolean("error")) {

                        val bookingDetails = obj.getJSONArray("bookingDetails")
                        ////
                        for (i in 0..bookingDetails.length() - 1) {

                            val bookingJSON = bookingDetails.getJSONObject(i)
                            if (bookingJSON != null)
                            {
                                txtName.setText(bookingJSON.getString("CompleteName"))
                                txtPrice.setText(UtilsHelper.stringToStringPeso(bookingJSON.getString("GrossAmount")))
                                txtDeposit.setText(UtilsHelper.stringToStringPeso(bookingJSON.getString("DepositAmount")))
                                txtEmail.setText(bookingJSON.getString("Email"))
                                txtMobileNo.setText(bookingJSON.getString("MobileNo"))
                                txtCheckIN.setText(UtilsHelper.formatMySQLDateToSlashed(bookingJSON.getString("CheckIN")))

                                txtCheckOUT.setText(UtilsHelper.formatDate(bookingJSON.getString("CheckOUT"), "yyyy-MM-dd", "MMM/dd/yyyy"))

                                txtAdult.setText(bookingJSON.getString("Adults"))
                                txtChild.setText(bookingJSON.getString("Children"))


                                // Days count both ends of the stay: if getDateDifference returns 3
                                // nights, days is 4 and the field reads "3N-4D".
                                var nights = UtilsHelper.getDateDifference(bookingJSON.getString("CheckIN"), bookingJSON.getString("CheckOUT"))
                                var days = nights + 1
                                txtStay.setText( nights.toString() +"N-" + days.toString() +"D" )

                                // Paid is net minus outstanding: NetAmount 5000 and Balance 1500
                                // give 3500.0, passed on as the text "3500.0".
                                val paidAmount = bookingJSON.getDouble("NetAmount") - bookingJSON.getDouble("Balance")
                                txtPaidAmount.setText(UtilsHelper.stringToStringPeso(paidAmount.toString()))

                                txtStatus.setText(bookingJSON.getString("Status"))
                                txtReferenceNo.setText(bookingJSON.getString("ReferenceNo"))

                                bookingStatusID = bookingJSON.getInt("StatusID")
                                isReviewed = bookingJSON.getInt("IsReviewed")
                                // The checkout compared here is the intent's text in MMM/dd/yyyy
                                // form, not the CheckOUT from this reply.
                                val dateCheckOUT = LocalDate.parse(checkOUT, DateTimeFormatter.ofPattern("MMM/dd/yyyy"))
                                val dateNow = LocalDate.now()

                                // Review is offered only after checkout, for unreviewed bookings with status 3
                                if( dateNow.toEpochDay() >= dateCheckOUT.toEpochDay() && isReviewed == 0 && bookingStatusID == 3) {
                                    // Comparing epoch days makes checkout day itself count: on the
                                    // checkout date, an unreviewed status-3 booking shows the
                                    // button.
                                    btnReview.visibility = View.VISIBLE
                                } else {
                                    btnReview.visibility = View.GONE
                                }

                            }
                        }

                        val roomsList = obj.getJSONArray("roomsList")

                        ////
                        var rooms = 0
                        // rooms goes up once per index, so it ends equal to roomsList.length().
                        for (i in 0..roomsList.length() - 1) {
                            rooms = rooms + 1
                            val roomJSON = roomsList.getJSONObject(i)
                            if (roomJSON != null)
                            {
                                val bookingDetails = BookingDetails(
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
                                // Rows are appended, so a second call of getData would add the
                                // same rooms again to listing.
                                listing.add(bookingDetails)
                            }
                        }

                        txtRooms.setText(rooms.toString())
                        ////
                        ////SET TO ADAPTER

                        val adapter = ListCartAdapter(this@ViewBookingActivity, listing, this@ViewBookingActivity, this@ViewBookingActivity, "BOOKING")
                        recyclerview.adapter = adapter

                    }
                    else
                    {
                        // The server's own message is shown when it reports an error.
                        val errorMessage = obj.getString("message")
                        Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                    // Malformed JSON is logged and shown as an error. The fields stay empty and the
                    // spinner still hides on its timer.
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Error : " + e.message, Toast.LENGTH_LONG).show()
                }
                // Runs after the try/catch so the spinner timer starts even when parsing fails.
                callback()
            },
            Response.ErrorListener { error ->
                Toast.makeText(applicationContext, error.message, Toast.LENGTH_LONG).show()
                // A network or HTTP failure leaves every field empty but still starts the spinner
                // timer.
                callback()
            }
        )

        // The request goes on the app's one queue.
        val requestQueue = VolleySingleton.instance!!.getRequestQueue()!!;

        // Volley sends the request off the main thread and runs both listeners back on it.
        requestQueue.add(stringRequest);
    }

    /**
     * Opens the room's details, tagging the source as BOOKING so that screen knows it came from a
     * booking.
     */
    override fun onCellClickListener(data: BookingDetails) {

        val intent = Intent(this@ViewBookingActivity, RoomDetailsActivity::class.java)

        intent.putExtra("RoomTypeID",  data.roomTypeID)
        intent.putExtra("RoomID",  data.roomID)
        intent.putExtra("IntentSource",  "BOOKING")
        startActivity(intent)

    }

    override fun onButtonClickListener(data: BookingDetails) {
    }

    fun hideSpinner() {
        // Made on the main thread, where getData's listeners call this, so its posts run on the UI
        // thread.
        val handler = Handler()
        val timer = Timer()
        val doAsynchronousTask = object : TimerTask() {
            override fun run() {
                // The TimerTask runs on the Timer's own thread, so the view change is posted back
                // to the UI thread.
                handler.post {
                    spinner?.visibility = View.GONE
                }
                // Cancelling ends the Timer's thread after its one run, so the spinner is hidden
                // once.
                timer.cancel()
            }
        }
        // The spinner stays up for 2000 ms after the reply or the error is in.
        timer.schedule(doAsynchronousTask, 2000)
    }


}
