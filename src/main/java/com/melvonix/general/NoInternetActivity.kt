/*
 * Shows an internet-required screen and, three seconds after creation, shows a shutdown toast and
 * closes the app's task.
 */
package com.melvonix.general

import android.os.Bundle
import android.os.Handler
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.melvonix.R

class NoInternetActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_internet)
        supportActionBar?.setDisplayShowHomeEnabled(true);
        supportActionBar?.setLogo(R.drawable.melvonix32px);
        supportActionBar?.setDisplayUseLogoEnabled(true);
        supportActionBar?.setTitle("  Internet Required");

        // shut the app down after 3 seconds
        Handler().postDelayed({
            // The no-argument Handler binds to the looper of the thread running onCreate, so this
            // block runs on the main thread; finishAndRemoveTask also drops the task from the
            // recent-apps list.
            val shutdownToast = Toast.makeText(this, "Shutting down app...", Toast.LENGTH_LONG)
            shutdownToast.show()
            finishAndRemoveTask() //close the app
        }, 3000)
    }
}
