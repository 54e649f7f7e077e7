/*
 * Collects proof of a payment for one booking and sends it to the server. onCreate reads the
 * booking's extras, fills the two spinners, and wires up the save button and the upload link. The
 * upload link opens a separate screen, which hands back the uploaded photo's name through a shared
 * global; onResume copies that name into picFile. savePayment checks the amount, reference and
 * photo, then posts them with the spinner codes. On a success reply it replaces this screen with
 * the booking view.
 */
package com.melvonix.payments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.R
import com.melvonix.bookings.ViewBookingActivity
import com.melvonix.general.FileUploadActivity
import com.melvonix.globalVARS
import com.melvonix.helpers.APIHelper
import com.squareup.picasso.Picasso

class AddPaymentActivity : AppCompatActivity() {

    lateinit var cboPaymentType: Spinner
    lateinit var cboChannelType: Spinner
    lateinit var txtReferenceNo: TextView

    lateinit var adapterPaymentType: ArrayAdapter<String>
    lateinit var adapterChannelType: ArrayAdapter<String>

    /**
     * Both codes stay 0 until the matching spinner's listener first runs; after that they hold
     * position + 1.
     */
    var paymentType = 0
    var channelType = 0

    //For Booking details...
    var bookingID = ""
    /**
     * These values are only carried through, so that the booking screen can be reopened with the
     * same extras after a successful save.
     */
    var bookingStatusID = 0
    var isReviewed = 0
    var checkOUT = ""
    var referenceNo = ""

    //For form details...
    lateinit var txtAmount: EditText
    lateinit var txtPaymentRefNo: EditText
    lateinit var lblAmountErr: TextView
    lateinit var lblPaymentRefNoErr: TextView

    lateinit var lblPaymentTypeErr: TextView
    lateinit var lblChannelErr: TextView

    lateinit var lblPhotoErr: TextView

    /**
     * An empty name means no photo has been uploaded yet; savePayment rejects the form while it is
     * empty.
     */
    var picFile = ""

    lateinit var imgView: ImageView

    /**
     * Tells onResume to skip the resume that directly follows onCreate.
     */
    var justLoaded = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_payment)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.setTitle("  Add Payment Proof")

        //Get booking details
        // A missing extra is null, and the template then stores the text "null", never an empty
        // string.
        bookingID = "${intent.getStringExtra("BookingID")}"

        referenceNo = "${intent.getStringExtra("ReferenceNo")}"

        bookingStatusID = intent.getIntExtra("StatusID", 0)

        checkOUT = "${intent.getStringExtra("CheckOUT")}"

        isReviewed = intent.getIntExtra("IsReviewed", 0)

        imgView = findViewById(R.id.imagePayment)

        //Combo Payment Type
        adapterPaymentType = ArrayAdapter(this, android.R.layout.simple_spinner_item, listOf("Deposit", "Full Payment", "Add'l Payment"))
        adapterPaymentType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        //Combo Payment Channel
        adapterChannelType = ArrayAdapter(this, android.R.layout.simple_spinner_item, listOf("GCash", "Bank Transfer"))
        adapterChannelType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        cboPaymentType = findViewById(R.id.cboPaymentType)
        cboPaymentType.setAdapter(adapterPaymentType)

        cboPaymentType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Maps the zero-based position to a one-based code, so "Full Payment" at position
                // 1 is sent as PaymentTypeID 2.
                paymentType = position + 1
            }
        }

        cboChannelType = findViewById(R.id.cboPaymentChannel)
        cboChannelType.setAdapter(adapterChannelType)

        cboChannelType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The same one-based mapping gives the second channel entry, at position 1, code
                // 2.
                channelType = position + 1
            }
        }

        //Get reference no.
        txtReferenceNo = findViewById(R.id.txtReferenceNo)
        txtReferenceNo.text = "Reference No.: $referenceNo"

        txtAmount = findViewById(R.id.txtAmount)
        txtPaymentRefNo = findViewById(R.id.txtPaymentRefNo)
        lblAmountErr = findViewById(R.id.lblAmountErr)
        lblPaymentRefNoErr = findViewById(R.id.lblPaymentRefErr)

        lblPhotoErr = findViewById(R.id.lblPhotoErr)

        //Save this payment
        val btnSave = findViewById<Button>(R.id.btnSavePayment)
        btnSave.setOnClickListener {
            savePayment()
        }

        //Upload photo...
        val linkUploadPhoto = findViewById<TextView>(R.id.linkUpload)
        // The upload screen is started without waiting for a result; its outcome arrives only
        // through globalVARS.PAYMENT_PIC_FNAME, which is read when this screen resumes.
        linkUploadPhoto.setOnClickListener {
            val intent = Intent(this, FileUploadActivity::class.java)
            intent.putExtra("ID", "n/a")
            intent.putExtra("realUserID", globalVARS.REAL_USER_ID)
            intent.putExtra("mediaToUpload", "PHOTO")
            intent.putExtra("uploadType", "PAYMENT_PIC")
            startActivity(intent)
        }

    }

    private fun savePayment() {
        var hasError = false

        // Only emptiness is checked; the amount text is sent exactly as typed, with no numeric
        // parsing.
        if (txtAmount.text.isNullOrEmpty()) {
            hasError = true
            lblAmountErr.text = "Required"
        } else {
            lblAmountErr.text = "*"
        }

        if (txtPaymentRefNo.text.isNullOrEmpty()) {
            hasError = true
            lblPaymentRefNoErr.text = "Required"
        } else {
            lblPaymentRefNoErr.text = "*"
        }

        // picFile is filled only by onResume, so this passes only after an upload has returned a
        // file name.
        if (picFile == "") {
            hasError = true
            lblPhotoErr.text = "Required"
        } else {
            lblPhotoErr.text = " "
        }

        // All three checks run before this test, so every missing field shows "Required" at the
        // same time.
        if (!hasError) {

            val data = mutableMapOf(
                "BookingID" to bookingID,
                "PaymentTypeID" to paymentType.toString(),
                "PaymentChannelID" to channelType.toString(),
                "Amount" to txtAmount.text.toString(),
                "PaymentRefNo" to txtPaymentRefNo.text.toString(),
                "PicFile" to picFile
            )

            // Every value goes as a string, including the numeric type and channel codes.
            APIHelper().sendAPICommand("addPayment", data) {
                when {
                    // Success is a reply of "true" in any letter case, or "1"; a null reply
                    // becomes "null" in the template and falls to the failure branch.
                    it?.uppercase() == "TRUE" || "$it" == "1" -> {
                        Toast.makeText(this@AddPaymentActivity, "Payment has been submitted!", Toast.LENGTH_SHORT).show()

                        val intent = Intent(this@AddPaymentActivity, ViewBookingActivity::class.java)
                        intent.putExtra("BookingID", bookingID)
                        intent.putExtra("StatusID", bookingStatusID)
                        intent.putExtra("CheckOUT", checkOUT)
                        intent.putExtra("IsReviewed", isReviewed)

                        // finish() only marks this screen to close, so the following startActivity
                        // still runs; the booking view then replaces this form.
                        finish()

                        startActivity(intent)
                    }
                    else -> {
                        Toast.makeText(this@AddPaymentActivity, "Failed to submit payment! Please try again later.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * The first resume follows onCreate and is skipped. Later resumes take a file name the upload
     * screen left in the shared global; a resume with none keeps the photo already uploaded.
     */
    override fun onResume() {
        super.onResume()

        if (justLoaded) {
            justLoaded = false
        } else {
            if (globalVARS.PAYMENT_PIC_FNAME != "") {
                // The image shown comes from the server copy named by the upload screen, not from
                // a local file.
                Picasso.with(this).load("https://files.example/usr/data/images/payments/" + globalVARS.PAYMENT_PIC_FNAME).into(imgView)
                picFile = globalVARS.PAYMENT_PIC_FNAME
                // Clearing the global means a later resume without a new upload leaves picFile
                // unchanged, and a stale name is not loaded again.
                globalVARS.PAYMENT_PIC_FNAME = ""
            }
        }

    }

}
