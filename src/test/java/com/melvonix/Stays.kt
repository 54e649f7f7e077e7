package com.melvonix

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import javax.imageio.ImageIO

/** What the stays, payments, account and reviews tests share: a stay of the signed-in guest, a gallery to pick a picture from. */
object Stays {

    /**
     * Books one Standard Room for the signed-in guest from [fromDay] to [toDay] days from today (past if negative) and
     * confirms it, with the commands the room details' Select, the cart's Confirm and the code screen send; returns its id and reference number.
     */
    fun book(fromDay: Long, toDay: Long): Pair<String, String> {
        val day = { d: Long -> LocalDate.now().plusDays(d).toString() }
        val id = Phone.api("reserveRoomFromMobile", mapOf("RoomTypeID" to "1", "CheckIN" to day(fromDay), "CheckOUT" to day(toDay),
            "Adult" to "2", "Child" to "0", "RoomUnits" to "1", "RoomRate" to "1500.0", "RequiredRooms" to "1", "BookingID" to "",
            "Nights" to "${toDay - fromDay}")).substringBefore(";")
        assertEquals("OK", Phone.api("sendReservationConfirmationCode", mapOf("BookingID" to id)))
        val code = File("target/backend-server.log").readLines().last { it.contains("(booking $id)") }.substringAfterLast(" ")
        val confirmed = Phone.api("confirmBooking", mapOf("BookingID" to id, "Code" to code))
        assertTrue(confirmed, confirmed.startsWith("TRUE;"))
        return id to confirmed.substringAfterLast(";")
    }

    /** A [width] x [height] PNG file. */
    fun picture(width: Int, height: Int): File =
        File.createTempFile("picture", ".png").also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it) }

    /** On the upload screen: taps the picture and answers the ACTION_PICK it starts with [file], shown as [name] by the phone's gallery. */
    fun pick(upload: Activity, file: File, name: String = "receipt.png") {
        val uri = Uri.parse("content://${Gallery.AUTHORITY}/$name")
        Robolectric.setupContentProvider(Gallery::class.java, Gallery.AUTHORITY).file = file
        // the screen's preview reads it as a stream: Robolectric's ImageDecoder decodes no file descriptor, nor closes one on JDK 17
        shadowOf(upload.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        upload.tap(R.id.image_view)
        val pick = shadowOf(upload).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Waits until [id] shows a picture of [width] x [height] pixels. */
    fun Activity.awaitPicture(id: Int, width: Int, height: Int) = Phone.waitFor("a $width x $height picture") {
        val bitmap = (findViewById<ImageView>(id).drawable as? BitmapDrawable)?.bitmap
        bitmap != null && bitmap.width == width && bitmap.height == height
    }

    /** Taps the bottom navigation's [tab] and lets its fragment take the screen. */
    fun Activity.openTab(tab: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Row [position] of [adapter], bound in a list of its own. */
    fun rowOf(adapter: RecyclerView.Adapter<*>, position: Int): View {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** As Phone.next(), with the screen's controller, for a screen the guest leaves for another and comes back to. */
    fun nextController(): ActivityController<out Activity> {
        val intent = Phone.nextIntent()
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
    }

    /** The phone's gallery: every content://AUTHORITY/<name> is [file], named <name>. */
    class Gallery : ContentProvider() {
        var file = File("")
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, file.length())) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null // no type: the preview reads the stream registered in pick()
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            const val AUTHORITY = "com.melvonix.test.gallery"
        }
    }
}
