/*
 * Drives the OTP screens end to end: registering a device OTP after a remember-me login, checking
 * it on the next start, resetting a forgotten OTP with the SMS code, and the red marking of rows
 * that disagree. Each test gets a fresh device id in the @Before method, and every helper that
 * needs the device reuses it. rememberedGuest sets globalVARS and calls the backend directly, so a
 * test can begin at the OTP screen without walking through registration. Screens are taken in
 * order with Phone.next, and a test awaits each toast before it reads a view.
 */
package com.melvonix.otp

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import com.melvonix.MainActivity
import com.melvonix.Phone
import com.melvonix.R
import com.melvonix.globalVARS
import com.melvonix.tap
import com.melvonix.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The four one-digit boxes of the first OTP row. typeOtp writes digit i into ROW[i], so an OTP
 * longer than four digits would index past this list.
 */
private val ROW = listOf(R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4)
/**
 * The confirmation row on the registration and reset screens; a save where this row and ROW differ
 * is rejected.
 */
private val ROW2 = listOf(R.id.et_otp21, R.id.et_otp22, R.id.et_otp23, R.id.et_otp24)

@RunWith(RobolectricTestRunner::class)
class OtpJobsTest {
    // Device id from Phone.newDevice, passed to restartApp and set in globalVARS so the remembered
    // OTP belongs to this same device.
    private lateinit var device: String

    @Before
    fun phone() {
        device = Phone.newDevice()
    }

    /** A guest of the test's own whom this phone remembers with [otp], set up with the commands the login and the OTP registration send. */
    private fun rememberedGuest(otp: String): Phone.Guest {
        val guest = Phone.newGuest()
        // Set before the calls so that the login and the registration are made for this test's
        // device; the validateLogin reply becomes the user id.
        globalVARS.DEVICE_ID = device
        globalVARS.REAL_USER_ID = Phone.api("validateLogin", mapOf("Username" to guest.username, "Password" to guest.password))
        // Only the reply's length of 32 is checked, so any reply of another length stops the test
        // here.
        assertEquals(32, Phone.api("registerOTP", mapOf("Username" to guest.username, "OTP" to otp)).length)
        // Restarted on the same device id, so the test's later startApp begins from a fresh start
        // that knows the remembered OTP.
        Phone.restartApp(device)
        return guest
    }

    // Types one digit per box, e.g. "2468" puts 2, 4, 6 and 8 into the first to fourth box of the
    // chosen row.
    private fun Activity.typeOtp(otp: String, row: List<Int> = ROW) = otp.forEachIndexed { i, digit -> type(row[i], "$digit") }

    // Reads every box's background colour and requires them all to be equal: single() throws if
    // the row shows two colours, and the cast fails if a background is not a ColorDrawable.
    private fun Activity.rowColour(row: List<Int> = ROW) = row.map { (findViewById<View>(it).background as ColorDrawable).color }.distinct().single()

    private fun colour(id: Int) = RuntimeEnvironment.getApplication().getColor(id)

    // Waits half a second, then checks that no activity start was recorded, meaning the failed
    // save stayed on its screen.
    private fun nothingOpened() {
        Phone.idle(500)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun rememberMeRegistersADeviceOtpThatLetsTheGuestInOnTheNextStart() {
        val guest = Phone.newGuest()
        // With remember-me set, the sign-in leads to OTP registration instead of the main screen.
        val registration = Phone.signIn(guest.username, guest.password, rememberMe = true)
        assertTrue(registration is OTPRegistrationActivity)
        registration.typeOtp("2468")
        // The same OTP in both rows, so the save passes the match check.
        registration.typeOtp("2468", ROW2)
        registration.tap(R.id.btnSave)
        Phone.awaitToast("OTP Registration Successful.")
        assertTrue(Phone.next() is OTPActivity)

        // After the restart the app opens at OTPActivity. A wrong OTP (8642) must toast and turn
        // the row red, and the registered 2468 must then open MainActivity.
        Phone.restartApp(device)
        val otp = Phone.startApp()
        assertTrue(otp is OTPActivity)
        otp.typeOtp("8642")
        Phone.awaitToast("Invalid OTP")
        assertEquals(colour(R.color.light_red), otp.rowColour())
        otp.typeOtp("2468")
        Phone.awaitToast("OTP Verified Successfully.")
        assertTrue(Phone.next() is MainActivity)
    }

    @Test
    fun forgotOtpSetsANewOtpWithTheSmsCodeAndLetsTheGuestIn() {
        val guest = rememberedGuest("1111")
        val otp = Phone.startApp()
        assertTrue(otp is OTPActivity)
        otp.tap(R.id.linkForgotOTP)
        val send = Phone.next()
        assertTrue(send is SendOTPCodeActivity)
        send.tap(R.id.btnSendCode)
        val reset = Phone.next()
        assertTrue(reset is ResetOTPActivity)
        assertNull(reset.intent.getStringExtra("OTPCode")) // the code goes by SMS only
        val code = Phone.smsCode(guest.mobileNo)
        // A wrong reset code: the SMS code reversed with a "0" appended. It is one character
        // longer than the real code, so it can never equal it.
        reset.type(R.id.txtResetCode, code.reversed() + "0")
        reset.typeOtp("5678")
        reset.typeOtp("5678", ROW2)
        reset.tap(R.id.btnSave)
        Phone.awaitToast("Invalid or wrong OTP Reset Code.")

        // Only the code is retyped. Both rows still hold 5678, so this save succeeds and 5678
        // becomes the OTP that lets the guest in.
        reset.type(R.id.txtResetCode, code)
        reset.tap(R.id.btnSave)
        val otp2 = Phone.next()
        assertTrue(otp2 is OTPActivity)
        otp2.typeOtp("5678")
        assertTrue(Phone.next() is MainActivity)
    }

    @Test
    fun otpRegistrationMarksMismatchedRowsRedUntilTheGuestTypesAgain() {
        // Reached after a login with "remember me", as in the remember-me job test.
        val registration = Phone.open(OTPRegistrationActivity::class.java)
        registration.typeOtp("2468")
        registration.typeOtp("2469", ROW2)
        registration.tap(R.id.btnSave)
        Phone.awaitToast("OTPs did not match")
        assertEquals(colour(R.color.light_red), registration.rowColour())
        nothingOpened()
        // A key press on the last box counts as new typing, which must turn the red row back to
        // teal_100.
        registration.findViewById<View>(R.id.et_otp4).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9))
        assertEquals(colour(R.color.teal_100), registration.rowColour())
        rowsOfThreeAreNoOtp(registration)
    }

    /** Both rows "246" after "2468"/"2469" (or "567" after "5678"/"5677"): they agree, but three digits are no OTP. */
    private fun rowsOfThreeAreNoOtp(screen: Activity) {
        // Clears the earlier toasts so that awaitToast can only match the one this save raises.
        ShadowToast.reset()
        // Empties the fourth box of each row, leaving both rows at three equal digits.
        for (box in listOf(R.id.et_otp4, R.id.et_otp24)) screen.type(box, "")
        screen.tap(R.id.btnSave)
        Phone.awaitToast("OTPs did not match")
        nothingOpened()
    }

    @Test
    fun resetOtpMarksMismatchedRowsRed() {
        // Reached from Send OTP Code, as in the forgot-OTP job test.
        val reset = Phone.open(ResetOTPActivity::class.java)
        reset.type(R.id.txtResetCode, "123456")
        reset.typeOtp("5678")
        reset.typeOtp("5677", ROW2)
        reset.tap(R.id.btnSave)
        Phone.awaitToast("OTPs did not match")
        assertEquals(colour(R.color.light_red), reset.rowColour())
        nothingOpened()
        rowsOfThreeAreNoOtp(reset)
    }

    @Test
    fun backLeavesTheOtpScreensWhileAnOtpBoxHasFocus() {
        // The same check runs on each of the three OTP screens; each one opens with an "OTP" extra
        // of 1234.
        for (screen in listOf(OTPRegistrationActivity::class.java, ResetOTPActivity::class.java, OTPActivity::class.java)) {
            val otp = Phone.open(screen, Intent(RuntimeEnvironment.getApplication(), screen).putExtra("OTP", "1234"))
            // Focus is on the first box when the screen opens, and back must still finish the
            // screen in that state.
            assertTrue(otp.findViewById<View>(R.id.et_otp1).hasFocus())
            // Both the down and the up event are dispatched, as a real key press sends both.
            otp.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            otp.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            // The screen's simple name is the failure message, so a failure shows which of the
            // three screens did not finish.
            assertTrue(screen.simpleName, otp.isFinishing)
        }
    }

    @Test
    fun cancellingTheOtpResetReturnsToAnOtpScreenThatLetsTheGuestIn() {
        rememberedGuest("3579")
        val otp = Phone.startApp()
        otp.tap(R.id.linkForgotOTP)
        val send = Phone.next()
        // Cancel on the send-code screen must lead back to a working OTP screen, where the
        // remembered 3579 still lets the guest in.
        send.tap(R.id.btnCancel)
        val otp2 = Phone.next()
        assertTrue(otp2 is OTPActivity)
        otp2.typeOtp("3579")
        assertTrue(Phone.next() is MainActivity)
    }
}
