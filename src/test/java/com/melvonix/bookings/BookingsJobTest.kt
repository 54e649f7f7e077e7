/*
 * Checks the Bookings tab's rows and a booking's details against stays that a fresh guest books
 * and confirms through Stays.book, and checks when a stay is offered for review. Every test opens
 * the tab with openTab before it reads any row. openBooking taps a row, then waits on the screen
 * that opens until it shows the expected reference. The last test binds ListBookingsAdapter
 * directly with hand-built Bookings, so it needs no backend at all.
 */
package com.melvonix.bookings

import android.app.Activity
import android.view.View
import com.melvonix.Phone
import com.melvonix.R
import com.melvonix.adapters.ListBookingsAdapter
import com.melvonix.helpers.CellClickListenerForBookings
import com.melvonix.helpers.TextClickListenerForBookings
import com.melvonix.models.Bookings
import com.melvonix.Stays
import com.melvonix.Stays.openTab
import com.melvonix.reviews.AddReviewActivity
import com.melvonix.row
import com.melvonix.tap
import com.melvonix.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Job 11: the Bookings tab and a booking's details; and when a stay may be reviewed. */
@RunWith(RobolectricTestRunner::class)
class BookingsJobTest {

    /**
     * JUnit runs this before each test, so every test begins just after Phone.newDevice().
     */
    @Before
    fun phone() {
        Phone.newDevice()
    }


    /**
     * Taps row [position] of the bookings list and returns the screen that opens, but only once
     * its reference field reads [ref], so no later read runs before the details are shown.
     */
    private fun Activity.openBooking(position: Int, ref: String): Activity {
        row(R.id.recyclerview2, position).performClick()
        return Phone.next().also { booking -> Phone.waitFor("booking $ref") { booking.text(R.id.txtReferenceNo) == ref } }
    }

    @Test
    fun listTheBookingsAndOpenOneWithItsRoomsAmountsAndStatus() {
        val guest = Phone.newGuest()
        val main = Phone.signIn(guest.username, guest.password)
        val (_, ref) = Stays.book(130, 133) // a Standard Room at 1,500 a night, 3 nights
        main.openTab(R.id.bookings)
        val row = main.row(R.id.recyclerview2)
        assertEquals(ref, row.text(R.id.txtReferenceNo))
        assertEquals("Confirmed", row.text(R.id.txtStatus))
        // Check-in is day 130 from today, written in the MMM/dd/yyyy pattern built here.
        assertEquals(LocalDate.now().plusDays(130).format(DateTimeFormatter.ofPattern("MMM/dd/yyyy")), row.text(R.id.txtCheckIN))
        // 3 nights at the 1500.0 RoomRate that Stays.book sends gives 3 x 1,500 = 4,500.00, with
        // the peso sign and thousands grouping.
        assertEquals("\u20B1 4,500.00", row.text(R.id.txtNetAmount))
        assertFalse(row.findViewById<View>(R.id.txtReview).isShown) // the guest looks to review a stay not yet had: not offered

        val booking = main.openBooking(0, ref)
        assertEquals("Confirmed", booking.text(R.id.txtStatus))
        assertEquals("Test Guest", booking.text(R.id.txtName))
        // Days 130 to 133 make 3 nights over 4 calendar days.
        assertEquals("3N-4D", booking.text(R.id.txtStay))
        assertEquals("1", booking.text(R.id.txtRooms))
        assertEquals("\u20B1 4,500.00", booking.text(R.id.txtPrice))
        // The deposit is 30% of the total, 4,500 x 0.3 = 1,350.00; nothing has been paid yet.
        assertEquals("\u20B1 1,350.00", booking.text(R.id.txtDeposit))
        assertEquals("\u20B1 0.00", booking.text(R.id.txtPaidAmount))
        val room = booking.row(R.id.recyclerview)
        assertEquals("Standard Room", room.text(R.id.txtRoomName))
        assertEquals("3 Night(s)", room.text(R.id.txtNights))
        assertEquals("\u20B1 4,500.00", room.text(R.id.txtTotal))
        assertFalse(room.findViewById<View>(R.id.btnRemove).isShown)
        assertFalse(booking.findViewById<View>(R.id.btnReview).isShown)
    }

    @Test
    fun onlyAnUnreviewedStayThatIsOverOffersAReview() {
        val guest = Phone.newGuest()
        val main = Phone.signIn(guest.username, guest.password)
        // Both stays ended long ago, and only the second gets a review, which is added through the
        // API and not through the screen.
        val (_, over) = Stays.book(-340, -338)
        val (reviewedID, reviewed) = Stays.book(-330, -328)
        assertEquals("TRUE", Phone.api("addReview", mapOf("BookingID" to reviewedID, "Feedback" to "Fine", "Stars" to "4")))
        main.openTab(R.id.bookings)
        // Row 0 holds the unreviewed stay and row 1 the reviewed one, as the reference waits in
        // openBooking below confirm.
        assertTrue(main.row(R.id.recyclerview2, 0).findViewById<View>(R.id.txtReview).isShown)
        assertFalse(main.row(R.id.recyclerview2, 1).findViewById<View>(R.id.txtReview).isShown)

        assertFalse(main.openBooking(1, reviewed).findViewById<View>(R.id.btnReview).isShown)
        val booking = main.openBooking(0, over)
        assertEquals("Completed", booking.text(R.id.txtStatus))
        // The Review button of a completed, unreviewed stay opens AddReviewActivity for that
        // booking.
        booking.tap(R.id.btnReview)
        val review = Phone.next()
        assertTrue(review is AddReviewActivity)
        assertEquals("Reference No.: $over", review.text(R.id.txtReferenceNo))
        assertEquals("SUBMIT", review.text(R.id.btnSubmit))
    }

    /**
     * The two rows differ only in the status code passed as Bookings' second argument, so only
     * that code can set the review link's visibility.
     */
    @Test
    fun aStayNotCompletedOffersNoReviewEvenAfterCheckout() {
        // The stand-in reads every confirmed stay that is over as completed (3): a stay over but not completed is bound here
        val stay = { status: String -> Bookings("1", status, "Confirmed", "MX000001", "Jan/01/2026", "Jan/02/2026", "2", "0", "0", "0", "0") }
        val adapter = ListBookingsAdapter(RuntimeEnvironment.getApplication(), listOf(stay("3"), stay("1")),
            object : CellClickListenerForBookings { override fun onCellClickListener(data: Bookings) {} },
            object : TextClickListenerForBookings { override fun onTextViewClickListener(data: Bookings) {} })
        // The test compares visibility and not isShown, because the list that rowOf builds is
        // attached to no window.
        assertEquals(View.VISIBLE, Stays.rowOf(adapter, 0).findViewById<View>(R.id.txtReview).visibility)
        assertEquals(View.GONE, Stays.rowOf(adapter, 1).findViewById<View>(R.id.txtReview).visibility)
    }
}
