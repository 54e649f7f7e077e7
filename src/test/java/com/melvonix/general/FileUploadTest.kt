/*
 * Opens FileUploadActivity with the extras the app's screens give it, and checks what it refuses
 * and what kind of picture it asks the gallery for. The first test taps upload three times: with
 * nothing picked, with a picture named "..", and with a file padded to 5,000,000 bytes. It finds
 * each refusal anywhere in the window through shows(). The other two tests read the type of the
 * ACTION_PICK intent for each uploadType.
 */
package com.melvonix.general

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import com.melvonix.Phone
import com.melvonix.R
import com.melvonix.Stays
import com.melvonix.globalVARS
import com.melvonix.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.RandomAccessFile

/** The upload screen's refusals, before anything is sent. */
@RunWith(RobolectricTestRunner::class)
class FileUploadTest {

    @Before
    fun phone() {
        Phone.newDevice()
    }

    /**
     * Searches this view and all its descendants, depth first, for a TextView whose text equals
     * [text] exactly, and stops at the first match.
     */
    private fun View.shows(text: String): Boolean =
        (this is TextView && this.text.toString() == text) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) })

    @Test
    fun noPictureAnEscapingNameOrAPictureOf5MBIsNotSent() {
        // As Add Payment's upload link opens it (PaymentJobTest goes there from a booking)
        val upload = Phone.open(FileUploadActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FileUploadActivity::class.java)
            .putExtra("ID", "n/a").putExtra("realUserID", globalVARS.REAL_USER_ID).putExtra("mediaToUpload", "PHOTO").putExtra("uploadType", "PAYMENT_PIC"))
        val refused = { text: String ->
            upload.tap(R.id.button_upload)
            Phone.waitFor("\"$text\"") { upload.window.decorView.shows(text) }
        }
        refused("Select a file first")
        // The gallery reports ".." as the display name, and that name is what gets refused.
        Stays.pick(upload, Stays.picture(24, 18), "..")
        refused("Invalid file name")
        // setLength pads the 24 x 18 PNG to 5,000,000 bytes, exactly 5 MB in decimal units, which
        // is already refused as too large.
        val big = Stays.picture(24, 18).also { RandomAccessFile(it, "rw").use { f -> f.setLength(5_000_000) } }
        Stays.pick(upload, big)
        refused("FILE IS TOO LARGE! Select files less than 5MB")
        // None of the refused picks leaves a payment picture name behind.
        assertEquals("", globalVARS.PAYMENT_PIC_FNAME)
        upload.onBackPressed() // back to Add Payment, with no picture
        assertTrue(upload.isFinishing)
    }

    @Test
    fun aPaymentOrProfilePictureIsPickedFromThePhonesJpegImages() {
        // The JPEG MIME type is taken from the platform's map for jpg rather than written out.
        val jpeg = MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg")
        for (type in listOf("PAYMENT_PIC", "PROFILE_PIC")) {
            val upload = Phone.open(FileUploadActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FileUploadActivity::class.java)
                .putExtra("ID", "n/a").putExtra("realUserID", "").putExtra("mediaToUpload", "PHOTO").putExtra("uploadType", type))
            upload.tap(R.id.image_view)
            val pick = shadowOf(upload).nextStartedActivity
            assertEquals(jpeg, pick.type)
            assertTrue(jpeg in pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!)
        }
    }

    @Test
    fun uploadAnotherFileOpensTheScreenForAnyPhoto() {
        // with the extras uploadAgain() gives it: no uploadType
        val again = Phone.open(FileUploadActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FileUploadActivity::class.java)
            .putExtra("ID", "n/a").putExtra("realUserID", "").putExtra("mediaToUpload", "PHOTO"))
        again.tap(R.id.image_view)
        // With no uploadType, the pick asks for any image instead of JPEG only.
        assertEquals("image/*", shadowOf(again).nextStartedActivity.type)
    }
}
