/*
 * Shows the data privacy policy in a WebView under a logo-branded action bar; it loads the same
 * URL as PrivacyPolicyActivity, so both screens display the same page.
 */
package com.melvonix.general

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.R

class DataPrivacyActivity : AppCompatActivity() {

    lateinit var webView : WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_privacy)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        // The two leading spaces keep the title text from touching the logo.
        supportActionBar?.title = "  Data Privacy Policy"

        webView = findViewById(R.id.webView)
        webView.loadUrl("https://portal.example/m_privacy.php")
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)

    }
}
