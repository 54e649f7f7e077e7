/*
 * Robolectric tests of where the splash sends the app. Before each test, Phone.newDevice gives a
 * fresh ANDROID_ID and fresh process-wide values. The first test creates a guest and a pending
 * two-room cart through API commands, then restarts the app with the same device id. Without an
 * OTP, the app goes to login; after an OTP is registered, it goes to the OTP screen. Both routes
 * must reach MainActivity with a cart badge of 2. The second test removes the network and expects
 * the no-internet screen, its toast and the screen finishing.
 */
package com.melvonix

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.melvonix.general.NoInternetActivity
import com.melvonix.login.LoginActivity
import com.melvonix.otp.OTPActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/**
 * Digit i of the OTP is typed into box i, so this order must match the digits' order.
 */
private val OTP_BOXES = listOf(R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4)

@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    private lateinit var device: String

    @Before
    fun phone() {
        device = Phone.newDevice()
    }

    // Polls because the count appears only after the cart request's reply.
    private fun badge(main: Activity): String? {
        Phone.waitFor("the cart badge") { Phone.badge(main) != null }
        return Phone.badge(main)
    }

    @Test
    fun theSplashRoutesByTheDeviceOtpAndLoadsThePendingCartOnBothRoutes() {
        // A pending cart of 2 rooms on this phone, made in setup with the commands the login and the room
        // screen send (APIHelper), on dates 200-202 days ahead, by a guest of the test's own.
        val guest = Phone.newGuest()
        // APIHelper sends DEVICE_ID and REAL_USER_ID with every command, so setting them here ties
        // the reservation to this device and this guest. The user id is the validateLogin reply.
        globalVARS.DEVICE_ID = device
        globalVARS.REAL_USER_ID = Phone.api("validateLogin", mapOf("Username" to guest.username, "Password" to guest.password))
        val checkIn = LocalDate.now().plusDays(200)
        assertTrue(Phone.api("reserveRoomFromMobile", mapOf("RoomTypeID" to "1", "CheckIN" to "$checkIn", "CheckOUT" to "${checkIn.plusDays(2)}",
            "Adult" to "2", "Child" to "0", "RoomUnits" to "2", "RoomRate" to "1500.0", "RequiredRooms" to "2", "BookingID" to "",
            "Nights" to "2")).endsWith(";2"))
        // Clears the in-memory login while keeping the device id, so the splash sees the same
        // phone as if freshly launched.
        Phone.restartApp(device)

        val login = Phone.startApp()
        assertTrue(login is LoginActivity)
        login.type(R.id.txtUsername, guest.username)
        login.tap(R.id.btnLogin)
        // The first tap, with no password typed, must show the required-field error.
        assertEquals("* Required", login.text(R.id.lblPasswordErr))
        login.type(R.id.txtPassword, guest.password)
        login.tap(R.id.btnLogin)
        val main = Phone.next()
        assertTrue(main is MainActivity)
        assertEquals("2", badge(main))

        // The phone now has an OTP (the command OTPRegistrationActivity sends, with the login's token) and starts again.
        assertEquals(32, Phone.api("registerOTP", mapOf("Username" to guest.username, "OTP" to "4321")).length)
        Phone.restartApp(device)
        val otp = Phone.startApp()
        assertTrue(otp is OTPActivity)
        "4321".forEachIndexed { i, digit -> otp.type(OTP_BOXES[i], "$digit") }
        // The four boxes are only typed into, with no button tapped, and that alone must start
        // MainActivity.
        val main2 = Phone.next()
        assertTrue(main2 is MainActivity)
        assertEquals("2", badge(main2))
    }

    @Test
    fun withoutNetworkTheSplashShowsTheNoInternetScreenAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        // With no active network, FileHelper.checkForInternet returns false, because a null
        // activeNetworkInfo does not compare equal to true.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val screen = Phone.startApp()
        assertTrue(screen is NoInternetActivity)
        Phone.awaitToast("Shutting down app...")
        // Checked after the toast, since the screen must be closing by then.
        assertTrue(screen.isFinishing)
    }
}
