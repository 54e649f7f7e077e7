/*
 * Shows the deposit due date and reference number passed in by ConfirmReservationActivity. Its two
 * buttons both finish this screen and open MainActivity; the Home button also sets
 * globalVARS.LOAD_FRAGMENT to "PAYMENT" first.
 */
package com.melvonix.cart

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.melvonix.MainActivity
import com.melvonix.R
import com.melvonix.globalVARS
import com.melvonix.helpers.UtilsHelper

import kotlin.text.split

class DepositNoticeActivity : AppCompatActivity() {

    private var bookingID: String = ""
    private var dueDate: String = ""
    private var refNo: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deposit_notice)

        getSupportActionBar()?.setDisplayShowHomeEnabled(true)
        getSupportActionBar()?.setLogo(R.drawable.melvonix32px)
        getSupportActionBar()?.setDisplayUseLogoEnabled(true)
        getSupportActionBar()?.setTitle("  Deposit Required")

        // If an extra is missing, getStringExtra gives null and toString turns it into the text
        // "null".
        bookingID = intent.getStringExtra("BookingID").toString()
        dueDate = intent.getStringExtra("DueDate").toString()
        refNo = intent.getStringExtra("ReferenceNo").toString()

        // The due date is split on a space: the first part is reformatted from yyyy-MM-dd to
        // MMM/dd/yyyy, and the second is shown unchanged on its own line.
        var parts = dueDate.split(" ")
        val sDate = UtilsHelper.formatDate(parts[0], "yyyy-MM-dd", "MMM/dd/yyyy");
        val sTime = parts[1];
        findViewById<TextView>(R.id.txtDueDate).text = "${sDate}\n${sTime}"
        findViewById<TextView>(R.id.txtReferenceNo).text = refNo

        findViewById<Button>(R.id.btnHome).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            globalVARS.LOAD_FRAGMENT = "PAYMENT"
            finish()
            startActivity(intent)
        }

        // Unlike btnHome, this button leaves LOAD_FRAGMENT unchanged before opening MainActivity.
        findViewById<Button>(R.id.btnSendPayment).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            finish()
            startActivity(intent)
        }
    }

}
