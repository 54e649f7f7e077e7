/*
 * Runs a room search screen: a form of check-in and check-out dates, adults, children and room
 * count, above a list of available rooms fetched from a remote API. The form starts from the
 * values stored in globalSEARCH, and onCreateView fetches rooms for those values right away.
 * Picking a check-in date through dpIN also sets check-out to the following day and raises dpOUT's
 * earliest date. btnCheck runs checkAvailability, which labels each field, writes the form back to
 * globalSEARCH and, when no field is empty, clears listing and calls getData, which builds its
 * query from globalSEARCH. Tapping a room opens RoomDetailsActivity.
 */
package com.melvonix.bottom_navs

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.R
import com.melvonix.adapters.ListRoomsAdapter
import com.melvonix.globalSEARCH
import com.melvonix.globalVARS
import com.melvonix.helpers.CellClickListenerForRooms
import com.melvonix.helpers.FileHelper
import com.melvonix.helpers.UtilsHelper
import com.melvonix.helpers.VolleySingleton
import com.melvonix.models.Rooms
import com.melvonix.rooms.RoomDetailsActivity
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.reflect.KFunction0
import org.json.JSONException
import org.json.JSONObject

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class FragmentHomeBottomNav : Fragment(), CellClickListenerForRooms {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var thisView: View
    lateinit var txtCheckIN: EditText
    lateinit var txtCheckOUT: EditText
    lateinit var txtAdult: EditText
    lateinit var txtChild: EditText
    lateinit var txtRooms: EditText
    lateinit var lblCheckINErr: TextView
    lateinit var lblCheckOUTErr: TextView
    lateinit var lblAdultErr: TextView
    lateinit var lblChildErr: TextView
    lateinit var lblRoomsErr: TextView
    /**
     * Both calendars take the current time when the fragment is created; calendarIN sets dpIN's
     * earliest date, and calendarOUT, moved a day ahead in onCreateView, sets dpOUT's.
     */
    var calendarIN: Calendar = Calendar.getInstance()
    var calendarOUT: Calendar = Calendar.getInstance()
    lateinit var btnCheck: Button
    /**
     * Shared with ListRoomsAdapter; getData only appends to it, so checkAvailability clears it
     * before fetching again.
     */
    private val listing: MutableList<Rooms> = ArrayList()
    lateinit var recyclerview: RecyclerView
    var spinner: ProgressBar?=null

    lateinit var dpIN: DatePickerDialog
    lateinit var dpOUT: DatePickerDialog
    lateinit var btnCalendarIN: Button
    lateinit var btnCalendarOUT: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        thisView = inflater.inflate(R.layout.fragment_home_bottom_nav, container, false)

        spinner = thisView.findViewById(R.id.spinner)
        spinner?.visibility = View.VISIBLE;


        txtCheckIN = thisView.findViewById(R.id.txtCheckIN)
        txtCheckOUT = thisView.findViewById(R.id.txtCheckOUT)
        txtAdult = thisView.findViewById(R.id.txtAdult)
        txtChild = thisView.findViewById(R.id.txtChild)
        txtRooms = thisView.findViewById(R.id.txtRooms)
        // The form is filled from globalSEARCH, so a search that checkAvailability has stored
        // shows again when the view is rebuilt.
        txtCheckIN.setText(globalSEARCH.CHECK_IN)
        txtCheckOUT.setText(globalSEARCH.CHECK_OUT)
        txtAdult.setText(globalSEARCH.ADULT.toString())
        txtChild.setText(globalSEARCH.CHILD.toString())
        txtRooms.setText(globalSEARCH.ROOMS.toString())

        lblCheckINErr = thisView.findViewById(R.id.lblCheckINErr)
        lblCheckOUTErr = thisView.findViewById(R.id.lblCheckOUTErr)
        lblAdultErr = thisView.findViewById(R.id.lblAdultErr)
        lblChildErr = thisView.findViewById(R.id.lblChildErr)
        lblRoomsErr = thisView.findViewById(R.id.lblRoomsErr)

        dpIN = DatePickerDialog(thisView.context)
        dpIN.datePicker.minDate = calendarIN.getTimeInMillis();
        // monthOfYear is zero-based, hence the +1; the text is zero-padded MM/dd/yyyy, the form
        // that checkAvailability parses and getData passes to UtilsHelper.formatDate.
        dpIN.setOnDateSetListener { view, year, monthOfYear, dayOfMonth -> // Display Selected date in textbox

            val localDate = String.format("%02d",monthOfYear + 1)+"/"+String.format("%02d",dayOfMonth)+"/"+year
            txtCheckIN.setText(localDate )

            // lenient parsing rolls the next day over into the following month/year
            val sdf = SimpleDateFormat("MM-dd-yyyy")
            // Worked case: picking day 31 of month index 0 writes 01/31/Y to check-in and parses
            // 01-32-Y, which comes out as February 1, so check-out reads 02/01/Y.
            val date: Date = sdf.parse(String.format("%02d",monthOfYear + 1)+"-"+String.format("%02d",dayOfMonth + 1)+"-"+year )
            val checkOUT = SimpleDateFormat("MM/dd/yyyy").format(date)
            txtCheckOUT.setText(checkOUT)
            // dpOUT is assigned further down in onCreateView, but this listener runs only after a
            // user's pick, by which time it is set.
            dpOUT.updateDate(year, monthOfYear, dayOfMonth + 1)
            // Check-out can then be picked no earlier than the day after the chosen check-in.
            dpOUT.datePicker.minDate = date.getTime()

        }
        btnCalendarIN = thisView.findViewById(R.id.btnCalenderIN)
        btnCalendarIN.setOnClickListener(View.OnClickListener {
            dpIN.show()
        })

        // Moves calendarOUT one day ahead, so dpOUT starts no earlier than tomorrow until a
        // check-in pick raises the limit.
        calendarOUT.add(Calendar.DAY_OF_MONTH, 1)
        dpOUT = DatePickerDialog(thisView.context)
        dpOUT.datePicker.minDate = calendarOUT.getTimeInMillis();
        dpOUT.setOnDateSetListener { view, year, monthOfYear, dayOfMonth -> // Display Selected date in textbox
            txtCheckOUT.setText(String.format("%02d",monthOfYear + 1 )+"/"+String.format("%02d",dayOfMonth)+"/"+year )
        }
        btnCalendarOUT = thisView.findViewById(R.id.btnCalenderOUT)
        btnCalendarOUT.setOnClickListener(View.OnClickListener {
            dpOUT.show()
        })


        btnCheck = thisView.findViewById(R.id.btnCheck)
        btnCheck.setOnClickListener(View.OnClickListener {
            checkAvailability()
        })

        // Fetches rooms for the stored search values as soon as the view exists, before any button
        // is pressed.
        getData(::hideSpinner)
        return thisView
    }

    companion object {
        @JvmStatic
        fun newInstance( param1: String, param2: String) =
            FragmentHomeBottomNav().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCellClickListener(data: Rooms) {
        val intent = Intent(context, RoomDetailsActivity::class.java)
        intent.putExtra("RoomTypeID", data.roomTypeID)
        intent.putExtra("RoomID", data.roomID)
        intent.putExtra("IntentSource", "ROOMS_LIST")
        startActivity(intent)
    }

    /**
     * This hides the spinner on a fixed 2-second delay; getData calls it when the request
     * finishes. The TimerTask runs on the timer thread, so the view change is posted through a
     * Handler made on the calling thread.
     */
    fun hideSpinner() {

        val handler = Handler()
        val timer = Timer()
        val doAsynchronousTask: TimerTask = object : TimerTask() {
            override fun run() {
                handler.post {
                    spinner?.visibility = View.GONE;
                }
                timer.cancel()
            }
        }
        timer.schedule(doAsynchronousTask, 2000)
    }

    /**
     * Each block sets its field's label: "*" means accepted and other text names the problem. Only
     * empty fields set hasError; the range and stay-length checks change labels but still let the
     * search run.
     */
    private fun checkAvailability() {

        spinner?.visibility = View.VISIBLE;
        var hasError = false;
        var NIGHTS = 0L

        if (txtCheckIN.text.isNullOrEmpty()) {
            hasError = true
            lblCheckINErr.text = "required"
        } else {
            lblCheckINErr.text = "*"
        }

        if (txtCheckOUT.text.isNullOrEmpty()) {
            hasError = true
            lblCheckOUTErr.text = "required"
        } else {
            lblCheckOUTErr.text = "*"
        }

        // Dates are parsed only when both are filled in; slashes become dashes to fit the
        // MM-dd-yyyy pattern, and text in any other form makes LocalDate.parse throw.
        if (txtCheckIN.text.isNullOrEmpty() == false && txtCheckOUT.text.isNullOrEmpty() == false) {
            val dateCheckIN = LocalDate.parse( txtCheckIN.text.toString().replace("/","-"), DateTimeFormatter.ofPattern("MM-dd-yyyy") )
            val dateCheckOUT = LocalDate.parse( txtCheckOUT.text.toString().replace("/","-"), DateTimeFormatter.ofPattern("MM-dd-yyyy") )
            // NIGHTS is the day difference: 03/01 to 03/09 of one year gives 8, which passes the
            // order check but shows the long-stay labels, and equal dates give 0 with both labels
            // "*".
            NIGHTS = dateCheckOUT.toEpochDay() - dateCheckIN.toEpochDay()

            if ( dateCheckIN.toEpochDay() > dateCheckOUT.toEpochDay()) {
                hasError = true
                lblCheckINErr.text = "invalid"
                lblCheckOUTErr.text = "invalid"
            } else if (NIGHTS > 7) {
                lblCheckINErr.text = "long stay"
                lblCheckOUTErr.text = "call office"
            } else {
                lblCheckINErr.text = "*"
                lblCheckOUTErr.text = "*"
            }

        }


        // toInt throws on text that is not digits; below 1 shows "invalid" and above 25 "call
        // office", and neither sets hasError, so 0 adults still reaches the search.
        if (txtAdult.text.isNullOrEmpty()) {
            hasError = true
            lblAdultErr.text = "required"
        } else if (txtAdult.text.toString().toInt() < 1) {
            lblAdultErr.text = "invalid"
        } else if (txtAdult.text.toString().toInt() > 25) {
            lblAdultErr.text = "call office"
        } else {
            lblAdultErr.text = "*"
        }

        // Children accept 0; the upper limit of 25 matches the adults check.
        if (txtChild.text.isNullOrEmpty()) {
            hasError = true
            lblChildErr.text = "required"
        } else if (txtChild.text.toString().toInt() < 0) {
            lblChildErr.text = "invalid"
        } else if (txtChild.text.toString().toInt() > 25) {
            lblChildErr.text = "call office"
        } else {
            lblChildErr.text = "*"
        }

        // Rooms must be 1 to 10 to get "*"; outside that range only the label changes.
        if (txtRooms.text.isNullOrEmpty()) {
            hasError = true
            lblRoomsErr.text = "required"
        } else if (txtRooms.text.toString().toInt() < 1) {
            lblRoomsErr.text = "invalid"
        } else if (txtRooms.text.toString().toInt() > 10) {
            lblRoomsErr.text = "call office"
        } else {
            lblRoomsErr.text = "*"
        }

        // globalSEARCH is written before getData because getData builds its query from it, not
        // from the form, and listing is cleared first because getData only appends.
        if (hasError == false) {
            globalSEARCH.CHECK_IN = txtCheckIN.text.toString()
            globalSEARCH.CHECK_OUT = txtCheckOUT.text.toString()
            globalSEARCH.ADULT = txtAdult.text.toString().toInt()
            globalSEARCH.CHILD = txtChild.text.toString().toInt()
            globalSEARCH.ROOMS = txtRooms.text.toString().toInt()
            globalSEARCH.HIT_CHECK = true
            globalSEARCH.NIGHTS = NIGHTS

           listing.clear()
           getData(::hideSpinner)
        }

    }

    /**
     * The callback is called when the response or the error arrives.
     */
    private fun getData(callback: KFunction0<Unit>) {

        spinner?.visibility = View.VISIBLE;

        recyclerview = thisView.findViewById(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(thisView.context)

        Log.e("DEBUG-DATE","Booking Dates = " + globalSEARCH.CHECK_IN + ", " +  globalSEARCH.CHECK_OUT)

        // Dates go out through UtilsHelper.formatDate with the pattern pair MM/dd/yyyy and
        // yyyy-MM-dd; counts, REAL_USER_ID and FileHelper.DID_URL are appended as they stand.
        val strRequest = StringRequest(
            Request.Method.GET,
            "https://booking.example/usr/api/v1/api.php?fName=getAvailableRoomsList"
                    +"&cid="+UtilsHelper.formatDate(globalSEARCH.CHECK_IN,"MM/dd/yyyy","yyyy-MM-dd")
                    +"&cod="+ UtilsHelper.formatDate(globalSEARCH.CHECK_OUT,"MM/dd/yyyy","yyyy-MM-dd")
                    +"&paxa=" + globalSEARCH.ADULT +"&paxc=" + globalSEARCH.CHILD + "&rooms=" + globalSEARCH.ROOMS+"&uid="+ globalVARS.REAL_USER_ID
                    +"&apiKEY=YOUR_API_KEY"
                    +   FileHelper.DID_URL,
            Response.Listener { response ->
                callback()
                // callback runs before this block, so the spinner timer starts even if parsing
                // fails.
                try {
                    // show result
                    Log.e("S-RESULT",  response)
                    val jsonObject = JSONObject(response)
                    // A response whose "error" field is true shows its "message" and leaves the
                    // list as it was. Missing keys or bad JSON are printed and shown.
                    val isError = jsonObject.getBoolean("error")
                    if (!isError) {

                        // Each element of "roomsList" becomes one Rooms, appended in reply order
                        // with every field kept as a string.
                        val data = jsonObject.getJSONArray("roomsList")
                        for (i in 0..data.length() - 1) {
                            val roomTypesObject = data.getJSONObject(i)
                            val room = Rooms(roomTypesObject.getString("RoomTypeID"),
                                roomTypesObject.getString("RoomID"),
                                roomTypesObject.getString("RoomName"),
                                roomTypesObject.getString("RoomRate"),
                                roomTypesObject.getString("Area"),
                                roomTypesObject.getString("MaxPaxAdult"),
                                roomTypesObject.getString("BedDetails"),
                                roomTypesObject.getString("RoomAmenities"),
                                roomTypesObject.getString("MainPhoto"),
                                roomTypesObject.getString("Available"),
                                roomTypesObject.getString("SuggestedRooms"),
                                roomTypesObject.getString("Matched")
                            )
                            listing.add(room)

                        }

                        // A fresh adapter is bound over the same listing on each success;
                        // notifyDataSetChanged on it then redraws the rows.
                        val adapter = ListRoomsAdapter(thisView.context, listing, this)
                        recyclerview.adapter = adapter
                        recyclerview.adapter?.notifyDataSetChanged()
                    } else {
                        Toast.makeText(thisView.context, jsonObject.getString("message"), Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                    // A missing key ends the loop; rooms appended before it stay in listing, but
                    // no new adapter is bound.
                    e.printStackTrace()
                    Toast.makeText(thisView.context, "Error : " + e.message, Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener { error ->
                callback()
                // A network or HTTP failure leaves listing and the current adapter unchanged.
                Toast.makeText(thisView.context, error.message, Toast.LENGTH_LONG).show()
            })


        // Every call to getData adds its request to the app's one request queue.
        val requestQueue = VolleySingleton.instance!!.getRequestQueue()!!
        requestQueue.add(strRequest)
    }

}
