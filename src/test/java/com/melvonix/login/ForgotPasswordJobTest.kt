/*
 * Follows a password reset that starts from the login screen. Forgot password sends a code for a
 * username; ResetPasswordActivity then takes the username, the code and the new password twice,
 * and success goes back to LoginActivity. Codes are read from the phone's SMS through
 * Phone.smsCode. The third test opens the reset screen directly and checks each refusal. It then
 * advances the main looper past the resend delay and shows that the resent code is the one that
 * works.
 */
package com.melvonix.login

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.melvonix.MainActivity
import com.melvonix.Phone
import com.melvonix.R
import com.melvonix.logIn
import com.melvonix.tap
import com.melvonix.text
import com.melvonix.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordJobTest {

    @Before
    fun phone() {
        Phone.newDevice()
    }

    @Test
    fun resetThePasswordWithTheSmsCodeAndLogInWithTheNewOne() {
        val guest = Phone.newGuest()
        val login = Phone.startApp()
        login.tap(R.id.linkForgotPassword)
        val forgot = Phone.next()
        assertTrue(forgot is ForgotPasswordActivity)
        forgot.tap(R.id.btnSendCode)
        // Sending with no username only sets the error label.
        assertEquals("* Required", forgot.text(R.id.lblUsernameErr))

        forgot.type(R.id.txtUsername, guest.username)
        forgot.tap(R.id.btnSendCode)
        val reset = Phone.next()
        assertTrue(reset is ResetPasswordActivity)
        assertNull(reset.intent.getStringExtra("CODE")) // the code goes by SMS only
        reset.type(R.id.txtUsername, guest.username)
        // The code is read from the SMS sent to the guest's mobile number.
        reset.type(R.id.txtResetCode, Phone.smsCode(guest.mobileNo))
        reset.type(R.id.txtPassword, "NewSecret1")
        reset.type(R.id.txtPassword2, "NewSecret1")
        reset.tap(R.id.btnSave)
        val login2 = Phone.next()
        assertTrue(login2 is LoginActivity)
        Phone.awaitToast("Password reset successful.")

        // The new password now logs in.
        assertTrue(login2.logIn(guest.username, "NewSecret1") is MainActivity)
    }

    @Test
    fun anUnknownUsernameGetsNoCodeAndGoesBackToLogin() {
        val forgot = Phone.open(ForgotPasswordActivity::class.java) // reached from Login's link, as in the job test
        // nanoTime gives a username that no account holds.
        forgot.type(R.id.txtUsername, "nobody${System.nanoTime()}")
        forgot.tap(R.id.btnSendCode)
        assertTrue(Phone.next() is LoginActivity)
        // The message is matched character for character as the app shows it.
        assertEquals("Failed to send Password Reset Code. Please tray again later or restart app.", Phone.toast())
    }

    @Test
    fun resetChecksItsFieldsTheCodeAndTheRetypedPassword() {
        // Reached from Forgot password, as in the job test; the code typed here is one the stand-in never sent.
        val guest = Phone.newGuest()
        val intent = Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity::class.java)
            .putExtra("Username", guest.username)
        val reset = Phone.open(ResetPasswordActivity::class.java, intent)
        reset.tap(R.id.btnSave)
        Phone.awaitToast("Invalid Inputs")
        // An empty form sets Required on all four labels.
        for (label in listOf(R.id.lblUsernameErr, R.id.lblResetCodeErr, R.id.lblPasswordErr, R.id.lblPasswordErr2))
            assertEquals("Required", reset.text(label))

        reset.type(R.id.txtUsername, guest.username)
        reset.type(R.id.txtResetCode, "ABCD2345")
        reset.type(R.id.txtPassword, "NewSecret1")
        // The two passwords differ only in their last character, so the mismatch is the only error
        // left.
        reset.type(R.id.txtPassword2, "NewSecret2")
        reset.tap(R.id.btnSave)
        Phone.awaitToast("Passwords did not match")

        // The resend link opens after 5 minutes; the resent code is the one that resets.
        val resend = reset.findViewById<TextView>(R.id.linkResend)
        // At 4 minutes the link is still disabled; 61 more seconds make 5:01, past 5 minutes, and
        // it turns on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        val before = Phone.smsCode(guest.mobileNo) // the account's confirmation code
        reset.tap(R.id.linkResend)
        // The wait polls smsCode until the value differs from before, and keeps the last value it
        // read.
        var code = before
        Phone.waitFor("the resent code") { code = Phone.smsCode(guest.mobileNo); code != before }
        reset.type(R.id.txtPassword2, "NewSecret1")
        reset.tap(R.id.btnSave)
        // With the passwords now matching, the made-up code still in the field fails, and no
        // screen starts.
        Phone.awaitToast("Failed to password reset code.")
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        reset.type(R.id.txtResetCode, code)
        reset.tap(R.id.btnSave)
        assertTrue(Phone.next() is LoginActivity)
        Phone.awaitToast("Password reset successful.")
    }
}
