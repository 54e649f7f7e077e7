/*
 * Sets up the action bar with the logo and a title, then loads a fixed portal page into the
 * layout's WebView with JavaScript and zoom turned on.
 */
package com.melvonix.extras

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.R

/**
 * Screen that shows the portal's amenities page in a WebView inside the app.
 */
class AmenitiesActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var webView : WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_amenities)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.title = "  Amenities"

        webView = findViewById(R.id.webView)
        webView.loadUrl("https://portal.example/m_amenities.php")
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)
    }
}
