package com.melvonix

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start, as a phone does it, with Robolectric as the phone: `mvn -q test -Dtest=StartTest`.
 * It launches the manifest's launcher activity, lets the main looper and its handlers run, follows
 * every activity that a screen starts, and prints each screen reached: its activity, its title and
 * its visible texts ([hint or text] for a field, <word> for a button).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun theLauncherLeadsToTheLoginScreen() {
        val screens = start()
        assertEquals(SplashScreenActivity::class.java, screens.first().javaClass)
        val login = screens.last()
        assertEquals(LoginActivity::class.java, login.javaClass)
        assertEquals("Username", login.findViewById<EditText>(R.id.txtUsername).hint)
        assertEquals("Password", login.findViewById<EditText>(R.id.txtPassword).hint)
        for (id in listOf(R.id.txtUsername, R.id.txtPassword, R.id.chkRememberMe, R.id.btnLogin, R.id.btnRegister, R.id.linkForgotPassword))
            assertTrue(login.findViewById<View>(id).isShown)
    }

    companion object {
        /** Starts the app and returns the screens reached, in order; a screen that starts none for [quietMs] is the last. */
        fun start(quietMs: Long = 5000): List<Activity> {
            val app = RuntimeEnvironment.getApplication()
            // Every phone has an ANDROID_ID, which the splash keeps as the device id; Robolectric's has none.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e7c0de0000001")
            val screens = mutableListOf<Activity>()
            var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            while (next != null) {
                val activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
                screens += activity
                println(describe(activity))
                next = null
                val deadline = System.currentTimeMillis() + quietMs
                while (next == null && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                    Thread.sleep(20)
                    next = shadowOf(activity).nextStartedActivity
                }
            }
            return screens
        }

        fun describe(activity: Activity): String {
            val title = (activity as? AppCompatActivity)?.supportActionBar?.title ?: activity.title
            val texts = mutableListOf<String>()
            fun walk(v: View) {
                if (!v.isShown) return
                when (v) {
                    is EditText -> texts += "[" + v.text.ifEmpty { v.hint ?: "" } + "]"
                    is Button -> texts += "<" + v.text + ">"
                    is TextView -> if (v.text.isNotBlank()) texts += v.text.toString()
                    is ViewGroup -> for (i in 0 until v.childCount) walk(v.getChildAt(i))
                }
            }
            walk(activity.findViewById(android.R.id.content))
            return "${activity.javaClass.simpleName} \"${title.trim()}\": " + texts.joinToString(" | ").replace('\n', ' ')
        }
    }
}
