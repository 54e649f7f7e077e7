/*
 * Shows a remote payment channels page: onCreate sets the layout, puts logo and title on the
 * action bar, then loads the page into the layout's WebView with JavaScript and zoom enabled.
 */
package com.melvonix.extras

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.R

class PaymentChannelsActivity : AppCompatActivity() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var webView : WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_channels)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.title = "  Payment Channels"

        webView = findViewById(R.id.webView)
        webView.loadUrl("https://portal.example/m_payment_channels.php")
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)
    }
}
