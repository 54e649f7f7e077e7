/*
 * Tests the review job: writing a review of a finished stay, finding it in My Reviews with its
 * stars, and editing it. It also tests the review screen's refusals of a second review for the
 * same stay and of an update with empty feedback. rate picks a spinner position and then flushes
 * the main looper so the selection has taken effect before any submit. stars counts the shown star
 * views of a list row.
 */
package com.melvonix.reviews

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.melvonix.Phone
import com.melvonix.R
import com.melvonix.Stays
import com.melvonix.Stays.openTab
import com.melvonix.row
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

/** Job 14: review a finished stay, see it among My Reviews, open and update it; and the review screen's refusals. */
@RunWith(RobolectricTestRunner::class)
class ReviewJobTest {

    @Before
    fun phone() {
        Phone.newDevice()
    }

    private fun Activity.rate(stars: Int) {
        // Spinner positions count from zero, so four stars is position 3, the same position the
        // edit screen later reads back.
        findViewById<Spinner>(R.id.cboStars).setSelection(stars - 1)
        // Runs the work posted to the main thread so the selection takes effect before the next
        // step.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The stars a review row shows. */
    private fun View.stars() = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5).count { findViewById<View>(it).isShown }

    @Test
    fun reviewTheFinishedStaySeeItInMyReviewsAndUpdateIt() {
        // The only test that reviews the seed guest's finished stay 1001 (MX001001): it can be reviewed once a run.
        val main = Phone.signIn()
        main.openTab(R.id.bookings)
        // The first row of the bookings list must be the seed stay MX001001.
        val row = main.row(R.id.recyclerview2)
        assertEquals("MX001001", row.findViewById<TextView>(R.id.txtReferenceNo).text)
        row.findViewById<View>(R.id.txtReview).performClick()
        val add = Phone.next()
        assertTrue(add is AddReviewActivity)
        assertEquals("Reference No.: MX001001", add.text(R.id.txtReferenceNo))
        add.tap(R.id.btnSubmit) // no feedback written yet
        assertEquals("Required", add.text(R.id.lblFeedbackErr))
        add.type(R.id.txtFeedback, "Roomy suite, friendly staff.")
        add.rate(4)
        add.tap(R.id.btnSubmit)
        Phone.awaitToast("Feedback successfully submitted.")
        assertTrue(Phone.next() is ReviewsListActivity)

        // My Reviews is opened through the main screen's navigation menu.
        shadowOf(main).clickMenuItem(R.id.navItemReviews)
        val reviews = Phone.next()
        val review = reviews.row(R.id.recyclerview2)
        assertEquals("MX001001", review.findViewById<TextView>(R.id.txtReferenceNo).text)
        assertEquals("Roomy suite, friendly staff.", review.findViewById<TextView>(R.id.txtReview).text)
        // Two nights and three days for that stay.
        assertEquals("2N-3D", review.findViewById<TextView>(R.id.txtStay).text)
        assertEquals(4, review.stars())
        review.performClick()
        val edit = Phone.next()
        Phone.waitFor("the review") { edit.text(R.id.txtFeedback) == "Roomy suite, friendly staff." }
        assertEquals("UPDATE", edit.text(R.id.btnSubmit))
        // Position 3 is four stars, confirming that the saved rating came back.
        assertEquals(3, edit.findViewById<Spinner>(R.id.cboStars).selectedItemPosition)
        edit.type(R.id.txtFeedback, "Roomy suite; the aircon was loud.")
        edit.rate(2)
        edit.tap(R.id.btnSubmit)
        Phone.awaitToast("Feedback successfully updated.")
        val updated = Phone.next().row(R.id.recyclerview2)
        assertEquals("Roomy suite; the aircon was loud.", updated.findViewById<TextView>(R.id.txtReview).text)
        assertEquals(2, updated.stars())
    }

    @Test
    fun aStayIsReviewedOnceAndAnUpdateNeedsFeedback() {
        val guest = Phone.newGuest()
        val main = Phone.signIn(guest.username, guest.password)
        Stays.book(-320, -318) // a finished stay of this guest's own
        main.openTab(R.id.bookings)
        // The link view is kept and clicked again later without reloading the tab.
        val link = main.row(R.id.recyclerview2).findViewById<View>(R.id.txtReview)
        link.performClick()
        val first = Phone.next()
        first.type(R.id.txtFeedback, "Quiet and clean.")
        first.tap(R.id.btnSubmit)
        Phone.awaitToast("Feedback successfully submitted.")
        val reviews = Phone.next()

        link.performClick() // the Bookings tab still shows the link it had before the review
        val second = Phone.next()
        second.type(R.id.txtFeedback, "Again.")
        second.tap(R.id.btnSubmit)
        // The server refuses a second review of the same stay, and the screen must stay open.
        Phone.awaitToast("Failed to submit feedback. Please try again later or restart app.")
        assertTrue(!second.isFinishing)

        reviews.row(R.id.recyclerview2).performClick()
        val edit = Phone.next()
        Phone.waitFor("the review") { edit.text(R.id.txtFeedback) == "Quiet and clean." }
        // Emptied feedback must show Required, and after half a second the screen must still not
        // be finishing.
        edit.type(R.id.txtFeedback, "")
        edit.tap(R.id.btnSubmit)
        assertEquals("Required", edit.text(R.id.lblFeedbackErr))
        Phone.idle(500)
        assertTrue(!edit.isFinishing)
    }
}
