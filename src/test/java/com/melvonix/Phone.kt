package com.melvonix

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.helpers.APIHelper
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The guest's hands on the phone that Robolectric is: start the app, type, tap, wait for the
 * stand-in backend's replies and follow the screens the app opens, as the job tests do.
 */
object Phone {
    /**
     * The guest account the password tests sign in with.
     */
    const val GUEST = "guestjuan"
    const val GUEST_PASSWORD = "Welcome2Melvonix"
    private var devices = 0

    /** A phone of its own for each test: a new ANDROID_ID, the app's process-wide values as at a fresh start. */
    fun newDevice(): String {
        // The counter keeps two ids made within the same nanosecond distinct.
        val id = "%016x".format(System.nanoTime() + devices++)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, id)
        // These values live for the whole process, so a new test must reset them or it sees the
        // last test's login, cart and search.
        globalVARS.CONF_SENT = false; globalVARS.DEVICE_ID = ""; globalVARS.USER_ID = "0000"; globalVARS.OTP = "0000"
        globalVARS.REAL_USER_ID = ""; globalVARS.LOAD_FRAGMENT = ""; globalVARS.PAYMENT_PIC_FNAME = ""
        globalCART.BOOKING_ID = ""; globalCART.STATUS_ID = 0; globalCART.ROOMS_COUNT = 0; globalCART.CHECK_IN = ""
        globalCART.CHECK_OUT = ""; globalCART.NIGHTS = 1; globalCART.ADULT = 1; globalCART.CHILD = 0
        globalSEARCH.HIT_CHECK = false; globalSEARCH.NIGHTS = 1; globalSEARCH.ADULT = 1; globalSEARCH.CHILD = 0; globalSEARCH.ROOMS = 1
        // Emptying the queue means next() only ever returns a screen started by this test.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) { /* forget the last test's screens */ }
        ShadowToast.reset()
        return id
    }

    /** Lets the main looper, its delayed handlers and the network run until [done], or fails after [seconds]. */
    fun waitFor(what: String, seconds: Long = 15, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) fail("waited ${seconds}s for $what")
            // idleFor moves the looper's clock, so delayed handlers run. The real sleep gives the
            // network threads time to deliver replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Lets the phone run for a while, e.g. to see that nothing happens. */
    fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        waitFor("nothing") { System.currentTimeMillis() > end }
    }

    /**
     * setup() takes the screen through create, start and resume, as a launch would.
     */
    fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent ?: Intent(RuntimeEnvironment.getApplication(), screen)).setup().get()

    /** The next screen the app starts; fails if none comes. */
    fun nextIntent(seconds: Long = 15): Intent {
        var intent: Intent? = null
        waitFor("a next screen", seconds) {
            // Each call takes one intent off the queue, so a second call waits for a newer screen.
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /** Opens the next screen the app starts, as the phone would; fails if none comes. */
    fun next(seconds: Long = 15): Activity {
        val intent = nextIntent(seconds)
        return open(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /** The same phone after the app's process ended: the app's values as at a fresh start, the device id kept. */
    fun restartApp(device: String) {
        // newDevice sets a fresh ANDROID_ID, so the old one is put back afterwards.
        newDevice()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, device)
    }

    /** The app as launched from the home screen: the splash, then the screen it routes this device to. */
    fun startApp(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch)
        return next()
    }

    /** From the app's start, signs in with a password (the login screen must come) and returns the next screen. */
    fun signIn(user: String = GUEST, password: String = GUEST_PASSWORD, rememberMe: Boolean = false): Activity =
        startApp().logIn(user, password, rememberMe)

    class Guest(val username: String, val password: String, val mobileNo: String, val email: String)

    /** A confirmed account of the test's own, made with the commands the registration screens send. */
    fun newGuest(): Guest {
        // n is nine digits from the clock, so each run gets new names and an 11-digit mobile
        // number such as "09" followed by n.
        val n = "%09d".format((System.nanoTime() / 1000) % 1_000_000_000)
        val guest = Guest("guest$n", "Secret$n", "09$n", "guest$n@example.com")
        api("registerUser", mapOf("FName" to "Test", "LName" to "Guest", "Bday" to "1990-1-15", "Username" to guest.username,
            "MobileNo" to guest.mobileNo, "Email" to guest.email, "Password" to guest.password))
        api("confirmUserRegistration", mapOf("Username" to guest.username, "ConfCode" to smsCode(guest.mobileNo)))
        return guest
    }

    /** Sends one command as the app's screens do and returns the stand-in's reply. */
    fun api(fName: String, data: Map<String, String>): String {
        var reply: String? = null
        // The callback always fires, "" on errors, so this only times out when no reply comes at
        // all.
        APIHelper().sendAPICommand(fName, data) { reply = it }
        waitFor("the reply to $fName") { reply != null }
        return reply!!
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Waits for the toast [text]. */
    fun awaitToast(text: String) = waitFor("toast \"$text\"") { toast() == text }

    /** Presses a button of the alert dialog on screen (the app's screens use the platform's AlertDialog). */
    fun answerDialog(button: Int = DialogInterface.BUTTON_POSITIVE) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        // Idling runs what the button's click posted before the test looks at the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The cart badge's count in MainActivity's action bar, null when it is not shown. */
    fun badge(main: Activity): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val count = main.window.decorView.findViewById<TextView>(R.id.txtCount)
        return if (count != null && count.isShown) count.text.toString() else null
    }

    /** The last code the stand-in "sent" by SMS to [mobileNo]; its log stands in for the SMS service. */
    fun smsCode(mobileNo: String): String {
        var code: String? = null
        waitFor("an SMS to $mobileNo") {
            // The log is read again on each try, and the last matching line wins, so a resent code
            // replaces the older one.
            code = File("target/backend-server.log").readLines().lastOrNull { it.startsWith("SMS to $mobileNo:") }
                ?.substringAfterLast(" ")
            code != null
        }
        return code!!
    }
}

/** On the login screen: logs in with a password and returns the next screen. */
fun Activity.logIn(user: String, password: String, rememberMe: Boolean = false): Activity {
    type(R.id.txtUsername, user)
    type(R.id.txtPassword, password)
    if (rememberMe) tap(R.id.chkRememberMe)
    tap(R.id.btnLogin)
    return Phone.next()
}

fun Activity.type(id: Int, text: String) {
    findViewById<TextView>(id).text = text
}

fun Activity.tap(id: Int) {
    findViewById<View>(id).performClick()
    // Idling runs what the click posted, such as starting a screen or updating a view.
    shadowOf(Looper.getMainLooper()).idle()
}

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun View.tap(id: Int) {
    findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Row [position] of a list on screen, once the stand-in's reply has filled the list. */
fun Activity.row(listId: Int, position: Int = 0): View {
    val list = findViewById<RecyclerView>(listId)
    var row: View? = null
    Phone.waitFor("row $position of the list") {
        // Robolectric does no layout by itself, so the list is measured and laid out here, 1080 px
        // wide and up to 5000 px high, to make it bind its visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        row = list.findViewHolderForAdapterPosition(position)?.itemView
        row != null
    }
    return row!!
}
