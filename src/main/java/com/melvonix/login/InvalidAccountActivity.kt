/*
 * Shows a static account problem screen with the app logo and title in the action bar; it has no
 * input handling or navigation of its own.
 */
package com.melvonix.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.R

class InvalidAccountActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invalid_account)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.title = "  Account Problem"
    }
}
