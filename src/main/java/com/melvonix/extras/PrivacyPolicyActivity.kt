/*
 * Shows the portal's privacy policy page in a WebView, after giving the action bar the logo and a
 * title; all setup happens once in onCreate.
 */
package com.melvonix.extras

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.R

class PrivacyPolicyActivity : AppCompatActivity() {

    lateinit var webView : WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policty)
        // Safe calls skip the branding when the theme has no action bar.
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.title = "  Privacy Policy"

        webView = findViewById(R.id.webView)
        webView.loadUrl("https://portal.example/m_privacy.php")
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)

    }
}
