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
 * Screen that shows the portal's contact page in a WebView inside the app.
 */
class ContactUsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var webView : WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.title = "  Contact Us"

        webView = findViewById(R.id.webView)
        webView.loadUrl("https://portal.example/m_contact_us.php")
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)
    }
}
