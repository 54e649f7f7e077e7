/*
 * Shows the upload-payment layout and holds no other logic.
 */
package com.melvonix.payments

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.MainActivity
import com.melvonix.R

class UploadPaymentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_payment)
    }

    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        // Back never returns to the previous screen; this screen closes and the main screen starts
        // in its place.
        finish()
        startActivity(intent)
    }

}
