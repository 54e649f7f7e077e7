/*
 * Tests guest self-registration: the marks each field gets when the guest leaves it, the checks
 * the Register button runs, the "taken" marks for the seed guest's details, and the SMS
 * confirmation that ends at login. Fields are filled through enter, which moves focus away so the
 * field's leave check runs. newNumber makes the username, e-mail, mobile and password unique for
 * each run, so repeated runs do not collide with accounts an earlier run registered.
 */
package com.melvonix.registration

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.MainActivity
import com.melvonix.Phone
import com.melvonix.R
import com.melvonix.general.DataPrivacyActivity
import com.melvonix.login.AccountConfirmationActivity
import com.melvonix.login.LoginActivity
import com.melvonix.logIn
import com.melvonix.tap
import com.melvonix.text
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

@RunWith(RobolectricTestRunner::class)
class RegistrationJobTest {

    @Before
    fun phone() {
        Phone.newDevice()
    }

    /** Types [text] into field [id] and moves on to the next field, so that [id] loses its focus as the guest leaves it. */
    private fun Activity.enter(id: Int, text: String) {
        findViewById<View>(id).requestFocus()
        type(id, text)
        // txtPassword is never passed to enter, so moving focus there always takes it away from
        // the field just typed.
        findViewById<View>(R.id.txtPassword).requestFocus()
    }

    private fun Activity.fillIn(n: String) {
        enter(R.id.txtFName, "Maria")
        enter(R.id.txtLName, "Santos")
        enter(R.id.txtUsername, "maria$n")
        enter(R.id.txtEmail, "maria$n@example.com")
        enter(R.id.txtMobileNo, "08$n")
        // The passwords are typed without enter, because no leave check on them is exercised.
        type(R.id.txtPassword, "Secret$n")
        type(R.id.txtPassword2, "Secret$n")
    }

    /**
     * Nine digits from the microsecond clock, zero-padded. For example, a nanoTime of
     * 12_345_678_901_234 gives 12_345_678_901 microseconds, and modulo 1e9 that is 345678901. The
     * result feeds the username, the e-mail, the mobile "08"+n (11 characters) and the password.
     */
    private fun newNumber() = "%09d".format((System.nanoTime() / 1000) % 1_000_000_000)

    @Test
    fun registerConfirmWithTheSmsCodeAndLogIn() {
        val login = Phone.startApp()
        login.tap(R.id.btnRegister)
        val form = Phone.next()
        assertTrue(form is RegistrationActivity)

        // The seed guest's username, e-mail and mobile are taken.
        form.enter(R.id.txtUsername, Phone.GUEST)
        form.enter(R.id.txtEmail, "juan.delacruz@example.com")
        form.enter(R.id.txtMobileNo, "09171234567")
        // Polls until all three labels read "* Taken"; the other two values are the seed guest's
        // e-mail and mobile.
        Phone.waitFor("three taken marks") { listOf(R.id.lblUsernameErr, R.id.lblEmailErr, R.id.lblMobileNoErr).all { form.text(it) == "* Taken" } }

        form.tap(R.id.linkAgreement)
        val privacy = Phone.next()
        assertTrue(privacy is DataPrivacyActivity)
        // The expected title starts with two spaces, exactly as that screen sets it.
        assertEquals("  Data Privacy Policy", (privacy as AppCompatActivity).supportActionBar!!.title)

        val n = newNumber()
        form.fillIn(n)
        // A bare "*" is the mark of a field that passed its check.
        Phone.waitFor("the fields' checks") { listOf(R.id.lblUsernameErr, R.id.lblEmailErr, R.id.lblMobileNoErr).all { form.text(it) == "*" } }
        // chkRememberMe acts as the agreement box here: ticking it is what clears lblAgreementErr
        // in the last test.
        form.tap(R.id.chkRememberMe)
        form.tap(R.id.btnRegister)
        Phone.awaitToast("Registration Successful")
        val confirm = Phone.next()
        assertTrue(confirm is AccountConfirmationActivity)
        assertNull(confirm.intent.getStringExtra("ConfCode")) // the code goes by SMS only

        // A wrong code must only toast. The right code is then read from the SMS sent to the
        // mobile typed in fillIn.
        confirm.type(R.id.txtCode, "WRONG123")
        confirm.tap(R.id.btnConfirm)
        Phone.awaitToast("Invalid or wrong confirmation code.")
        confirm.type(R.id.txtCode, Phone.smsCode("08$n"))
        confirm.tap(R.id.btnConfirm)
        val login2 = Phone.next()
        assertTrue(login2 is LoginActivity)
        Phone.awaitToast("Confirmation Successful!")

        assertTrue(login2.logIn("maria$n", "Secret$n") is MainActivity)
    }

    @Test
    fun eachFieldIsCheckedAsTheGuestLeavesIt() {
        val form = Phone.open(RegistrationActivity::class.java) // reached from Login's Register, as in the job test
        form.enter(R.id.txtUsername, "maria")
        // Five characters fail the length rule.
        assertEquals("* must be 8 chars long", form.text(R.id.lblUsernameErr))
        form.enter(R.id.txtEmail, "maria.example.com")
        form.enter(R.id.txtMobileNo, "0917123")
        assertEquals("* Invalid", form.text(R.id.lblEmailErr))
        assertEquals("* Invalid", form.text(R.id.lblMobileNoErr))
        // A leading 7 plus the unique suffix: the mark expected is the form's alpha-numeric
        // message.
        form.enter(R.id.txtUsername, "7maria${newNumber()}")
        Phone.idle(500) // the stand-in's "not taken" keeps the form's own mark
        assertEquals("* must be alpha-numeric chars only", form.text(R.id.lblUsernameErr))

        // A field mark holds the form back even when all else is right.
        val n = newNumber()
        form.fillIn(n)
        form.tap(R.id.chkRememberMe)
        // Each Register tap below comes with exactly one bad field: a digit in the last name, then
        // a two-letter first name, then a hyphen in the mobile. The final check shows that none of
        // the taps opened a screen.
        form.enter(R.id.txtLName, "Sant0s")
        assertEquals("* must be alphabet chars only", form.text(R.id.lblLNameErr))
        form.tap(R.id.btnRegister)
        form.enter(R.id.txtLName, "Santos")
        form.enter(R.id.txtFName, "Ma")
        form.tap(R.id.btnRegister)
        form.enter(R.id.txtFName, "Maria")
        form.enter(R.id.txtMobileNo, "08$n-1")
        form.tap(R.id.btnRegister)
        Phone.idle(500)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun registerChecksRequiredFieldsPasswordsAndTheAgreementBeforeSending() {
        val form = Phone.open(RegistrationActivity::class.java) // reached from Login's Register, as in the job test
        form.tap(R.id.btnRegister)
        // An empty form marks each of the five fields "* Required".
        for (label in listOf(R.id.lblFNameErr, R.id.lblLNameErr, R.id.lblUsernameErr, R.id.lblEmailErr, R.id.lblMobileNoErr))
            assertEquals("* Required", form.text(label))

        val n = newNumber()
        form.fillIn(n)
        form.tap(R.id.btnRegister) // agreement not ticked
        assertEquals("Required", form.text(R.id.lblAgreementErr))
        form.tap(R.id.chkRememberMe)
        assertTrue(form.findViewById<CheckBox>(R.id.chkRememberMe).isChecked)
        // The confirmation differs by one trailing x, which must mark both password labels.
        form.type(R.id.txtPassword2, "Secret${n}x")
        form.tap(R.id.btnRegister)
        assertEquals("Did not match", form.text(R.id.lblPasswordErr))
        assertEquals("Did not match", form.text(R.id.lblPasswordErr2))
        // Six matching characters, so only the length rule can fire.
        form.type(R.id.txtPassword, "Short1")
        form.type(R.id.txtPassword2, "Short1")
        form.tap(R.id.btnRegister)
        assertEquals("must be 8 chars long", form.text(R.id.lblPasswordErr))
        Phone.idle(500)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
