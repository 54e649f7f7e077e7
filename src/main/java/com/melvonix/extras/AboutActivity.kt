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
 * Screen that shows the portal's about page in a WebView inside the app.
 */
class AboutActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var webView : WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.title = "  About Us"

        webView = findViewById(R.id.webView)
        webView.loadUrl("https://portal.example/m_about.php")
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)
    }
}
