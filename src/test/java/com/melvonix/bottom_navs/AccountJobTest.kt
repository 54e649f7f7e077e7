/*
 * Drives the Account tab for a freshly signed-in guest. It reads the profile, saves edits with
 * btnSave while checking toasts and error labels, and changes the picture through the upload
 * screen. A valid save brings up a new MainActivity, and later checks read from that screen, not
 * the first. The second test repeats its tries through one save lambda, which resets ShadowToast
 * before each try. It ends by removing the active network.
 */
package com.melvonix.bottom_navs

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Spinner
import com.melvonix.MainActivity
import com.melvonix.Phone
import com.melvonix.R
import com.melvonix.Stays
import com.melvonix.Stays.awaitPicture
import com.melvonix.Stays.openTab
import com.melvonix.tap
import com.melvonix.text
import com.melvonix.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Job 13: the Account tab: see, edit and save the profile, change its picture; and the profile's checks. */
@RunWith(RobolectricTestRunner::class)
class AccountJobTest {

    @Before
    fun phone() {
        Phone.newDevice()
    }

    @Test
    fun editTheProfileAndChangeItsPicture() {
        val guest = Phone.newGuest()
        val main = Phone.signIn(guest.username, guest.password)
        main.openTab(R.id.account)
        // The fields are compared only once the username shows, so none of them is read before the
        // profile arrives.
        Phone.waitFor("the profile") { main.text(R.id.txtUsername) == guest.username }
        assertEquals("Test", main.text(R.id.txtFName))
        assertEquals("Guest", main.text(R.id.txtLName))
        assertEquals(guest.email, main.text(R.id.txtEmail))
        assertEquals(guest.mobileNo, main.text(R.id.txtMobileNo))
        assertEquals("1990-01-15", main.text(R.id.txtBday))
        main.awaitPicture(R.id.imageProfile, 160, 120) // the stand-in's user.png, for a guest with no picture

        main.type(R.id.txtFName, "") // the first name erased by mistake
        main.tap(R.id.btnSave)
        Phone.awaitToast("Invalid inputs")
        // One empty required field is enough to refuse the save; both the toast and the first
        // name's label show it.
        assertEquals("Required", main.text(R.id.lblFNameErr))

        val sixteen = LocalDate.now().minusYears(16).toString() // just old enough
        main.type(R.id.txtFName, "Maria")
        main.type(R.id.txtBday, sixteen)
        main.type(R.id.txtCity, "Coron")
        // Index 2 of the gender spinner is read back as Female after the save.
        main.findViewById<Spinner>(R.id.cboGender).setSelection(2)
        main.tap(R.id.btnSave)
        Phone.awaitToast("User account has been updated!")
        // The saved values are read from the MainActivity that the save starts, once it shows the
        // new first name.
        val saved = Phone.next()
        assertTrue(saved is MainActivity)
        Phone.waitFor("the saved profile") { saved.text(R.id.txtFName) == "Maria" }
        assertEquals(sixteen, saved.text(R.id.txtBday))
        assertEquals("Coron", saved.text(R.id.txtCity))
        assertEquals("Female", saved.findViewById<Spinner>(R.id.cboGender).selectedItem)

        saved.tap(R.id.linkChangePic)
        val upload = Phone.next()
        // A 30 x 40 picture can be told from the 160 x 120 default by its size alone.
        Stays.pick(upload, Stays.picture(30, 40), "me.png")
        upload.tap(R.id.button_upload)
        val back = Phone.next()
        assertTrue(back is MainActivity)
        Phone.waitFor("the Account tab") { back.text(R.id.txtUsername) == guest.username }
        back.awaitPicture(R.id.imageProfile, 30, 40)
    }

    @Test
    fun theProfileKeepsOnlyABirthdayOf16YearsAgoOrMoreAndAnEmailOfItsOwn() {
        val guest = Phone.newGuest()
        val main = Phone.signIn(guest.username, guest.password)
        main.openTab(R.id.account)
        Phone.waitFor("the profile") { main.text(R.id.txtBday) == "1990-01-15" }
        // Each try types a birthday and an email, saves, and waits for [toast]; the reset keeps a
        // toast from an earlier try out of the wait.
        val save = { bday: String, email: String, toast: String ->
            ShadowToast.reset()
            main.type(R.id.txtBday, bday)
            main.type(R.id.txtEmail, email)
            main.tap(R.id.btnSave)
            Phone.awaitToast(toast)
        }
        // A slashed date is refused; the profile takes yyyy-MM-dd, the form LocalDate.toString()
        // gives.
        save("01/15/1990", guest.email, "Invalid inputs")
        assertEquals("Invalid date/format", main.text(R.id.lblBdayErr))
        // One day short of 16 years is refused, while exactly 16 years ago was accepted in the
        // other test.
        save(LocalDate.now().minusYears(16).plusDays(1).toString(), guest.email, "Invalid inputs")
        assertEquals("Age Must be 16+", main.text(R.id.lblBdayErr))
        save("1990-01-15", "Juan.DelaCruz@example.com", "Invalid inputs") // the seed guest's: not sent
        assertEquals("Taken", main.text(R.id.lblEmailErr))

        // With no active network info, the same valid input gets the connection toast instead of a
        // save.
        shadowOf(main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        save("1990-01-15", guest.email, "No Internet Connection")
    }
}
