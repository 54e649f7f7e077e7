/*
 * Tests the payment job, from a fresh guest's booking to the payment form. It covers the form's
 * required-field marks, a proof picture chosen on a separate upload screen, the submit, and the
 * payment's row and picture in the Payments tab. The form is held as a controller from
 * Stays.nextController, so the test can pause, stop, restart and resume it around the upload
 * screen the way an app switch would. A second test feeds ListPaymentsAdapter two hand-built
 * Payments and reads the labels it renders for their codes.
 */
package com.melvonix.payments

import android.widget.TextView
import com.melvonix.Phone
import com.melvonix.R
import com.melvonix.Stays
import com.melvonix.Stays.awaitPicture
import com.melvonix.Stays.openTab
import com.melvonix.adapters.ListPaymentsAdapter
import com.melvonix.helpers.CellClickListenerForPayments
import com.melvonix.models.Payments
import com.melvonix.row
import com.melvonix.rooms.ViewMediaActivity
import com.melvonix.tap
import com.melvonix.text
import com.melvonix.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 12: a payment with its proof picture, from a booking to the Payments tab; and the Payments tab's labels. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobTest {

    @Before
    fun phone() {
        Phone.newDevice()
    }

    @Test
    fun payABookingWithAProofPictureAndSeeItForApproval() {
        val guest = Phone.newGuest()
        val main = Phone.signIn(guest.username, guest.password)
        // Only the second value that book returns, the reference number, is kept; it identifies
        // this booking on later screens.
        val (_, ref) = Stays.book(140, 142)
        main.openTab(R.id.bookings)
        main.row(R.id.recyclerview2).performClick()
        val booking = Phone.next()
        Phone.waitFor("the booking") { booking.text(R.id.txtReferenceNo) == ref }
        booking.tap(R.id.btnAddPayment)

        // The form is taken as a controller rather than a plain activity, so its lifecycle can be
        // stepped by hand below.
        val form = Stays.nextController()
        val pay = form.get()
        assertEquals("Reference No.: $ref", pay.text(R.id.txtReferenceNo))
        pay.tap(R.id.btnSavePayment) // saved before filling anything in
        assertEquals("Required", pay.text(R.id.lblAmountErr))
        assertEquals("Required", pay.text(R.id.lblPaymentRefErr))
        assertEquals("Required", pay.text(R.id.lblPhotoErr))

        pay.type(R.id.txtAmount, "900")
        pay.type(R.id.txtPaymentRefNo, "GC-5551234")
        pay.tap(R.id.linkUpload)
        // Paused before the upload screen opens, as the platform does when another activity comes
        // to the front.
        form.pause()
        val upload = Phone.next()
        Stays.pick(upload, Stays.picture(24, 18))
        upload.tap(R.id.button_upload)
        Phone.waitFor("the upload") { upload.isFinishing }
        form.resume()
        pay.awaitPicture(R.id.imagePayment, 24, 18)
        form.pause().stop().restart().resume() // another app a while, then back: the picture stays
        pay.tap(R.id.btnSavePayment)
        Phone.awaitToast("Payment has been submitted!")
        val paid = Phone.next()
        // Polls until the amount appears with the peso sign and two decimals: 900 is shown as
        // 900.00.
        Phone.waitFor("the paid amount") { paid.text(R.id.txtPaidAmount) == "\u20B1 900.00" }

        main.openTab(R.id.payments)
        val row = main.row(R.id.recyclerview2)
        assertEquals(ref, row.findViewById<TextView>(R.id.txtReferenceNo).text)
        assertEquals("\u20B1 900.00", row.findViewById<TextView>(R.id.txtAmount).text)
        assertEquals("Deposit", row.findViewById<TextView>(R.id.txtPaymentType).text)
        assertEquals("GCash", row.findViewById<TextView>(R.id.txtPaymentChannel).text)
        assertEquals("For Approval", row.findViewById<TextView>(R.id.txtStatus).text)
        row.performClick()
        val media = Phone.next()
        assertTrue(media is ViewMediaActivity)
        media.awaitPicture(R.id.imageView, 24, 18)
    }

    @Test
    fun paymentRowsNameTheirTypeChannelAndApproval() {
        // Builds a Payments in which only the type, channel and approval codes vary; every other
        // field is fixed filler.
        val payment = { type: String, channel: String, approved: String ->
            Payments("1", "1", "MX000001", type, channel, "REF", "100", "2026-01-01 10:00:00", "none.png", approved, "2026-01-01", "2026-01-02")
        }
        val adapter = ListPaymentsAdapter(RuntimeEnvironment.getApplication(), listOf(payment("2", "2", "1"), payment("3", "1", "2")),
            object : CellClickListenerForPayments { override fun onCellClickListener(data: Payments) {} })
        // Renders the adapter's row at the given position and returns the text of one of its
        // views.
        val shown = { position: Int, id: Int -> Stays.rowOf(adapter, position).findViewById<TextView>(id).text.toString() }
        // Codes 2, 2 and 1 must read Full Payment, Online Bank Transfer and Approved. On the next
        // line, codes 3, 1 and 2 must read Additional Payment, the same channel label as the
        // Deposit row above, and Disapproved.
        assertEquals(listOf("Full Payment", "Online Bank Transfer", "Approved"), listOf(R.id.txtPaymentType, R.id.txtPaymentChannel, R.id.txtStatus).map { shown(0, it) })
        assertEquals(listOf("Additional Payment", "GCash", "Disapproved"), listOf(R.id.txtPaymentType, R.id.txtPaymentChannel, R.id.txtStatus).map { shown(1, it) })
    }
}
