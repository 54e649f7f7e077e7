/*
 * Covers the room search, room details, cart and reservation confirmation in six test classes,
 * each starting with a new device. All of them share the private helpers at the end. day and shown
 * format the date n days from today for typing and for display. search fills the Home form and
 * waits for a new list adapter, and loaded waits until the rate is filled. select goes from a list
 * row through the details into the filled cart, confirmScreen checks that only the confirmation
 * screen started, and reservation builds the request for one standard room.
 */
package com.melvonix.rooms

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvonix.MainActivity
import com.melvonix.Phone
import com.melvonix.R
import com.melvonix.cart.ConfirmReservationActivity
import com.melvonix.cart.DepositNoticeActivity
import com.melvonix.cart.ViewCartActivity
import com.melvonix.globalCART
import com.melvonix.helpers.ZoomImageView
import com.melvonix.row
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.net.ProxySelector
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/*
 * The rooms and cart jobs (7-10) and the rules they rest on, grouped by screen. Each test searches
 * and books stays of its own, 30-120 days from today, on dates no other test of the run uses.
 */

/** Jobs 7 and 8: search rooms on the Home tab; browse them from the menu, a room's details and a picture. */
@RunWith(RobolectricTestRunner::class)
class RoomsJobTest {

    @Before
    fun phone() {
        Phone.newDevice()
    }

    @Test
    fun searchTheRoomsFreeOnTheHomeTab() {
        val home = Phone.signIn()
        home.row(R.id.recyclerview)  // today's rooms first
        // Check-in after check-out (day 32, then day 30) must mark both dates invalid.
        home.type(R.id.txtCheckIN, day(32))
        home.type(R.id.txtCheckOUT, day(30))
        home.tap(R.id.btnCheck)
        assertEquals("invalid", home.text(R.id.lblCheckINErr))
        assertEquals("invalid", home.text(R.id.lblCheckOUTErr))

        // Two adults plus one child make 3 pax, the figure the availability lines show.
        search(home, 30, 32, adults = "2", children = "1")
        val standard = home.row(R.id.recyclerview, 0)
        assertEquals("Standard Room", standard.text(R.id.txtRoomName))
        // The rate carries the peso sign, a thousands separator and two decimals: 1500 is shown as
        // 1,500.00.
        assertEquals("\u20b1 1,500.00", standard.text(R.id.txtRoomRate))
        assertEquals("Last 6 left for 3 pax", standard.text(R.id.txtAvailability))
        assertEquals(shown(30) + " - " + shown(32), standard.text(R.id.txtAvailDates))
        val cottage = home.row(R.id.recyclerview, 2)
        assertEquals("Open Cottage", cottage.text(R.id.txtRoomName))
        // The cottage row shows the label "Accomodation:", spelled as the app spells it, in place
        // of a bed-type label.
        assertEquals("Accomodation:", cottage.text(R.id.lblBedType))
        assertEquals("Last 8 left for 3 pax", cottage.text(R.id.txtAvailability))
    }

    @Test
    fun browseTheRoomsOpenOnesDetailsAndViewItsPictureFullScreen() {
        val home = Phone.signIn()
        home.row(R.id.recyclerview)
        // An empty child count must also stop the search with "required".
        home.type(R.id.txtChild, "")
        home.tap(R.id.btnCheck)
        assertEquals("required", home.text(R.id.lblChildErr))
        search(home, 33, 35, adults = "4")

        shadowOf(home).clickMenuItem(R.id.navItemRooms)
        val rooms = Phone.next()
        assertTrue(rooms is RoomsListActivity)
        // Row 1 of the rooms list is the Family Suite.
        val suite = rooms.row(R.id.recyclerview, 1)
        assertEquals("Family Suite", suite.text(R.id.txtRoomName))
        suite.performClick()
        val details = loaded(Phone.next())
        assertEquals("Family Suite x 1", details.text(R.id.txtRoomName))
        assertEquals("\u20b1 4,200.00", details.text(R.id.txtRoomRate))
        assertEquals("480 sq.ft", details.text(R.id.txtArea))
        assertEquals("Max Persons 4", details.text(R.id.txtCapacity))
        assertEquals("2 Queen Beds", details.text(R.id.txtBedType))
        assertEquals("Air-conditioning, kitchenette, balcony, TV, Wi-Fi", details.text(R.id.txtAmenities))
        // The four adults of the search above give 4 pax.
        assertEquals("Last 4 left for 4 pax", details.text(R.id.txtAvailability))
        assertEquals(shown(33) + " - " + shown(35), details.text(R.id.txtAvailDates))

        details.row(R.id.recyclerview, 1).performClick()  // the second of its two pictures
        val media = Phone.next()
        assertTrue(media is ViewMediaActivity)
        val picture = media.findViewById<ZoomImageView>(R.id.imageView)
        // Polls until the picture is set; only then must the progress view be gone.
        Phone.waitFor("the picture") { picture.drawable != null }
        assertEquals(View.GONE, media.findViewById<View>(R.id.progress).visibility)
    }
}

/** Jobs 9 and 10: reserve rooms into the cart, view it, remove one, delete it; confirm it with the code sent. */
@RunWith(RobolectricTestRunner::class)
class CartJobTest {

    @Before
    fun phone() {
        Phone.newDevice()
    }

    @Test
    fun reserveRoomsViewTheCartRemoveOneAndDeleteTheReservation() {
        val main = Phone.signIn()
        // The stay runs from day 40 to day 43: three nights, four days, hence 3N-4D.
        search(main, 40, 43)
        var cart = select(main, 0)
        assertTrue(cart is ViewCartActivity)
        assertEquals("Standard Room", cart.row(R.id.recyclerview, 0).text(R.id.txtRoomName))
        assertEquals("1", cart.text(R.id.txtRooms))
        assertEquals(shown(40), cart.text(R.id.txtCheckIN))
        assertEquals("3N-4D", cart.text(R.id.txtStay))

        cart.tap(R.id.btnSelectAnother)
        var home = Phone.next()
        // The home badge counts the rooms in the cart, 1 after the first select.
        assertEquals("1", Phone.badge(home))
        // Selecting row 1 adds the Family Suite, which appears as the cart's second row with 2
        // rooms in all.
        cart = select(home, 1)
        assertEquals("Family Suite", cart.row(R.id.recyclerview, 1).text(R.id.txtRoomName))
        assertEquals("2", cart.text(R.id.txtRooms))

        cart.row(R.id.recyclerview, 0).tap(R.id.btnRemove)
        // Accepts the removal prompt; the cart then reopens with only the Family Suite left.
        Phone.answerDialog()
        cart = Phone.next()
        assertEquals("Family Suite", cart.row(R.id.recyclerview, 0).text(R.id.txtRoomName))
        assertEquals("1", cart.text(R.id.txtRooms))

        // The mistake: a room on other dates than the cart's; the details screen refuses it.
        cart.tap(R.id.btnSelectAnother)
        home = Phone.next()
        search(home, 44, 45)
        home.row(R.id.recyclerview, 0).performClick()
        loaded(Phone.next()).tap(R.id.btnSelectRoom)
        // The title of the newest alert dialog is read before the dialog is answered.
        assertEquals("Different Reservation Details", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        Phone.answerDialog()

        // txtCount is looked up through the window's decor view rather than the content view;
        // clicking it opens the cart.
        home.window.decorView.findViewById<View>(R.id.txtCount).performClick()
        cart = Phone.next()
        assertTrue(cart is ViewCartActivity)
        assertEquals("1", cart.text(R.id.txtRooms))
        cart.tap(R.id.btnDelete)
        Phone.answerDialog()
        // Deleting leads back to MainActivity with no badge, which means an empty cart.
        home = Phone.next()
        assertTrue(home is MainActivity)
        assertNull(Phone.badge(home))
    }

    @Test
    fun confirmTheReservationWithTheCodeSentAndSeeTheDepositNotice() {
        val main = Phone.signIn()
        search(main, 50, 52)
        val cart = select(main, 0)
        cart.tap(R.id.btnConfirm)
        Phone.answerDialog()
        val confirm = confirmScreen()
        assertFalse(confirm.intent.hasExtra("CODE"))  // the code goes by SMS only: the screen has nothing to compare

        confirm.type(R.id.txtCode, "WRONGCODE0")
        confirm.tap(R.id.btnConfirm)
        Phone.awaitToast("Invalid or wrong confirmation code.")

        // The right code is read from the SMS sent to 09171234567.
        confirm.type(R.id.txtCode, Phone.smsCode("09171234567"))
        confirm.tap(R.id.btnConfirm)
        val notice = Phone.next()
        assertTrue(notice is DepositNoticeActivity)
        // The due text is a date, a newline, then a time in hh:mm:ss form. The date must be
        // tomorrow in the display format.
        val due = notice.text(R.id.txtDueDate).split("\n")
        assertEquals(shown(1), due[0])
        assertTrue(due[1], due[1].matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        // The reference number is MX followed by six digits.
        assertTrue(notice.text(R.id.txtReferenceNo).matches(Regex("MX\\d{6}")))

        notice.tap(R.id.btnHome)
        val home = Phone.next()
        assertNull(Phone.badge(home))
        // Home opens with the payments tab selected.
        assertEquals(R.id.payments, home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
    }
}

/** The Home tab's search form: what stops a search, what only warns, and the check-in date picker. */
@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {

    @Before
    fun phone() {
        Phone.newDevice()
    }

    @Test
    fun anEmptyDateOrCountStopsTheSearch() {
        val home = Phone.signIn()
        home.row(R.id.recyclerview)
        for ((field, label) in listOf(R.id.txtCheckIN to R.id.lblCheckINErr, R.id.txtCheckOUT to R.id.lblCheckOUTErr,
                R.id.txtAdult to R.id.lblAdultErr, R.id.txtRooms to R.id.lblRoomsErr)) {
            // Each field is emptied, checked and then restored, so that every round of the loop
            // tests exactly one empty field.
            val was = home.text(field)
            home.type(field, "")
            home.tap(R.id.btnCheck)
            assertEquals("required", home.text(label))
            home.type(field, was)
        }
    }

    @Test
    fun aLongStayOrUnusualCountsOnlyWarn() {
        val home = Phone.signIn()
        // Eight nights with counts of 26, 26 and 11 rooms only warn: "long stay" on check-in and
        // "call office" on the rest. The list still loads, and 26 + 26 gives 52 pax.
        search(home, 55, 63, adults = "26", children = "26", rooms = "11")
        assertEquals("long stay", home.text(R.id.lblCheckINErr))
        assertEquals("call office", home.text(R.id.lblCheckOUTErr))
        assertEquals("call office", home.text(R.id.lblAdultErr))
        assertEquals("call office", home.text(R.id.lblChildErr))
        assertEquals("call office", home.text(R.id.lblRoomsErr))
        assertEquals("Last 6 left for 52 pax", home.row(R.id.recyclerview).text(R.id.txtAvailability))

        // Zero adults or rooms are marked invalid, yet the list still loads and shows 0 pax.
        search(home, 55, 56, adults = "0", rooms = "0")
        assertEquals("invalid", home.text(R.id.lblAdultErr))
        assertEquals("invalid", home.text(R.id.lblRoomsErr))
        assertEquals("Last 6 left for 0 pax", home.row(R.id.recyclerview).text(R.id.txtAvailability))
    }

    @Test
    fun pickingACheckInDateSetsTheCheckOutToTheNextDay() {
        val home = Phone.signIn()
        // Next year keeps the date in the future. DatePickerDialog counts months from zero, so
        // month 11 is December. Check-in becomes 31 December, and check-out 1 January of the year
        // after.
        val year = LocalDate.now().year + 1
        home.tap(R.id.btnCalenderIN)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, 11, 31)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the posted date callback before the fields are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("12/31/$year", home.text(R.id.txtCheckIN))
        assertEquals("01/01/${year + 1}", home.text(R.id.txtCheckOUT))
    }
}

/** The room details: a room type whose every unit is in the cart. */
@RunWith(RobolectricTestRunner::class)
class RoomDetailsTest {

    @Before
    fun phone() {
        Phone.newDevice()
    }

    @Test
    fun aRoomTypeAllInTheCartIsFullyBookedAndNotReservedTwice() {
        val main = Phone.signIn()
        // Four adults in four rooms take every Family Suite unit with one select, so the cart
        // shows 4.
        search(main, 70, 72, adults = "4", rooms = "4")
        val cart = select(main, 1)  // the four family suites
        assertEquals("4", cart.text(R.id.txtRooms))
        cart.tap(R.id.btnSelectAnother)
        val home = Phone.next()
        val suite = home.row(R.id.recyclerview, 1)
        // With every unit in the cart, both the row and the details say FULLY BOOKED; selecting
        // again only toasts, and the badge stays at 4.
        assertEquals("FULLY BOOKED", suite.text(R.id.txtAvailability))
        suite.performClick()
        val details = loaded(Phone.next())
        assertEquals("FULLY BOOKED", details.text(R.id.txtAvailability))
        details.tap(R.id.btnSelectRoom)
        Phone.awaitToast("You have already reserved all available rooms from this room type.")
        assertEquals("4", Phone.badge(home))
    }

    @Test
    fun aLostConnectionReservesNothingAndCrashesNothing() {
        val main = Phone.signIn()
        search(main, 74, 76)
        // The default selector is saved and restored in finally, so a failure cannot leave later
        // tests offline.
        val proxies = ProxySelector.getDefault()
        val offline = ProxySelector.of(InetSocketAddress("127.0.0.1", 9))  // the phone's connection drops
        try {
            ProxySelector.setDefault(offline)
            main.row(R.id.recyclerview, 0).performClick()
            Phone.next().tap(R.id.btnSelectRoom)  // details not loaded: no rate to reserve at
            // No cart screen may start while the reservation cannot go ahead.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

            // Online just long enough to load the details, then offline again for the select
            // request.
            ProxySelector.setDefault(proxies)
            main.row(R.id.recyclerview, 0).performClick()
            val details = loaded(Phone.next())
            ProxySelector.setDefault(offline)
            details.tap(R.id.btnSelectRoom)  // the reply the screen gets is "", no "<bookingId>;<count>"
            Phone.awaitToast("Error: An unexpected reply from server has been received.\n\nPlease try again later or restart the app.")
        } finally {
            ProxySelector.setDefault(proxies)
        }
        // After the failure, no booking id may remain stored for the cart.
        assertEquals("", globalCART.BOOKING_ID)
    }
}

/** The cart and the confirmation: a room that a confirmed booking took meanwhile, the code's resend, no network. */
@RunWith(RobolectricTestRunner::class)
class CartRulesTest {

    @Before
    fun phone() {
        Phone.newDevice()
    }

    @Test
    fun aRoomTakenMeanwhileShowsUnavailableAndTheReservationFailsToConfirm() {
        val guest = Phone.newGuest()
        val main = Phone.signIn(guest.username, guest.password)
        search(main, 80, 82)
        var cart = select(main, 0)
        // A freshly selected free room keeps its "unavailable" mark hidden.
        assertFalse(cart.row(R.id.recyclerview).findViewById<View>(R.id.txtAvailable).isShown)

        // Meanwhile another booking takes the same (first free) standard room and is confirmed.
        val other = Phone.api("reserveRoomFromMobile", reservation(80, 82)).substringBefore(";")
        Phone.api("sendReservationConfirmationCode", mapOf("BookingID" to other))
        Phone.api("confirmBooking", mapOf("BookingID" to other, "Code" to Phone.smsCode(guest.mobileNo)))

        cart.tap(R.id.btnSelectAnother)
        Phone.next().window.decorView.findViewById<View>(R.id.txtCount).performClick()
        cart = Phone.next()
        val row = cart.row(R.id.recyclerview)
        // On reopening the cart, the taken room shows its "unavailable" mark and a light_red row
        // background.
        assertTrue(row.findViewById<View>(R.id.txtAvailable).isShown)
        assertEquals(ContextCompat.getColor(cart, R.color.light_red), (row.findViewById<View>(R.id.layoutMainCell).background as ColorDrawable).color)
        cart.tap(R.id.btnConfirm)
        Phone.answerDialog()
        val confirm = confirmScreen()
        confirm.type(R.id.txtCode, Phone.smsCode(guest.mobileNo))
        confirm.tap(R.id.btnConfirm)
        // The confirmation fails, and no further screen opens.
        Phone.awaitToast("Failed to confirm booking. Please try again later or restart app.")
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun theResendLinkWaitsFiveMinutesThenReplacesTheCode() {
        val guest = Phone.newGuest()
        Phone.signIn(guest.username, guest.password)
        // The cart's booking id is set directly from an API reservation, so the confirmation
        // screen can open without going through the cart.
        globalCART.BOOKING_ID = Phone.api("reserveRoomFromMobile", reservation(90, 92)).substringBefore(";")
        // The confirmation screen as the cart's Confirm opens it (CartJobTest takes that path).
        assertEquals("OK", Phone.api("sendReservationConfirmationCode", mapOf("BookingID" to globalCART.BOOKING_ID)))  // no code in the reply
        // The first code is kept to show that a resend makes it stop working.
        val first = Phone.smsCode(guest.mobileNo)
        val confirm = Phone.open(ConfirmReservationActivity::class.java)
        Phone.idle(200)
        // The resend link starts disabled; moving the main looper's clock on by five minutes must
        // enable it.
        assertFalse(confirm.findViewById<View>(R.id.linkResend).isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(confirm.findViewById<View>(R.id.linkResend).isEnabled)
        confirm.tap(R.id.linkResend)
        Phone.awaitToast("Confirmation code was successfully resent.")

        // The code from before the resend is refused; only the newest SMS code confirms the
        // booking.
        confirm.type(R.id.txtCode, first)
        confirm.tap(R.id.btnConfirm)
        Phone.awaitToast("Invalid or wrong confirmation code.")
        confirm.type(R.id.txtCode, Phone.smsCode(guest.mobileNo))
        confirm.tap(R.id.btnConfirm)
        assertTrue(Phone.next() is DepositNoticeActivity)
    }

    @Test
    fun withoutANetworkTheReservationIsNotConfirmed() {
        // The confirmation screen as the cart's Confirm opens it (CartJobTest takes that path).
        val confirm = Phone.open(ConfirmReservationActivity::class.java)
        val network = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network set, the screen must report that there is no connection.
        shadowOf(network).setActiveNetworkInfo(null)
        confirm.type(R.id.txtCode, "ABCDEFGHJK")
        confirm.tap(R.id.btnConfirm)
        Phone.awaitToast("No Internet Connection")
    }
}

/**
 * Month, day and a four-digit year with zero padding, separated by slashes: the form the Home
 * search fields take.
 */
private fun day(n: Long) = LocalDate.now().plusDays(n).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))

/**
 * The display form with a short month name, as the lists, cart and notices print dates.
 */
private fun shown(n: Long) = LocalDate.now().plusDays(n).format(DateTimeFormatter.ofPattern("MMM/dd/yyyy"))

/** The data the details screen's "Select" sends for one standard room of the stay [from, to). */
private fun reservation(from: Long, to: Long) = mapOf("RoomTypeID" to "1", "CheckIN" to LocalDate.now().plusDays(from).toString(),
    "CheckOUT" to LocalDate.now().plusDays(to).toString(), "Adult" to "1", "Child" to "0", "RoomUnits" to "1",
    "RoomRate" to "1500.0", "RequiredRooms" to "1", "BookingID" to "", "Nights" to "${to - from}")

/** Searches the Home tab's rooms for the stay [from, to) as the guest does, and waits for the new list. */
private fun search(home: Activity, from: Long, to: Long, adults: String = "1", children: String = "0", rooms: String = "1") {
    // The list is held across the search so its adapter can be compared before and after.
    val list = home.findViewById<RecyclerView>(R.id.recyclerview)
    home.row(R.id.recyclerview)  // the list of the previous search first, so that its reply comes before
    // The new reply counts as arrived only when the adapter object changes; the identity check
    // with !== works even if the new rooms equal the old ones.
    val before = list.adapter
    home.type(R.id.txtCheckIN, day(from))
    home.type(R.id.txtCheckOUT, day(to))
    home.type(R.id.txtAdult, adults)
    home.type(R.id.txtChild, children)
    home.type(R.id.txtRooms, rooms)
    home.tap(R.id.btnCheck)
    Phone.waitFor("the rooms of the search") { list.adapter !== before }
}

/** The room details screen once its reply has filled it. */
private fun loaded(details: Activity): Activity {
    // Fails at once if the started screen is not the room details screen.
    assertTrue(details is RoomDetailsActivity)
    // An empty rate means the reply has not yet filled the screen.
    Phone.waitFor("the room's details") { details.text(R.id.txtRoomRate).isNotEmpty() }
    return details
}

/** Opens row [position] of the Home tab's rooms and selects the room: returns the cart that opens, filled. */
private fun select(home: Activity, position: Int): Activity {
    home.row(R.id.recyclerview, position).performClick()
    loaded(Phone.next()).tap(R.id.btnSelectRoom)
    val cart = Phone.next()
    // Waits until the cart's first row exists before returning the cart.
    cart.row(R.id.recyclerview)
    return cart
}

/** The screen the cart's Confirm, YES opens once the code is sent: the confirmation screen, and no other (no home first). */
private fun confirmScreen(): Activity {
    val confirm = Phone.next()
    assertTrue(confirm is ConfirmReservationActivity)
    // The queue of started activities must be empty once the confirmation screen has been taken.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    return confirm
}

