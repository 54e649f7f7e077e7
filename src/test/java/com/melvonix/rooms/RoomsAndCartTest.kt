package com.melvonix.rooms

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.Phone
import com.melvonix.R
import com.melvonix.helpers.ZoomImageView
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
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/*
 * The rooms jobs (7, 8). Each test searches and books stays of its own, 30-120 days from
 * today, on dates no other test of the run uses.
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
        home.type(R.id.txtCheckIN, day(32))
        home.type(R.id.txtCheckOUT, day(30))
        home.tap(R.id.btnCheck)
        assertEquals("invalid", home.text(R.id.lblCheckINErr))
        assertEquals("invalid", home.text(R.id.lblCheckOUTErr))

        search(home, 30, 32, adults = "2", children = "1")
        val standard = home.row(R.id.recyclerview, 0)
        assertEquals("Standard Room", standard.text(R.id.txtRoomName))
        assertEquals("\u20b1 1,500.00", standard.text(R.id.txtRoomRate))
        assertEquals("Last 6 left for 3 pax", standard.text(R.id.txtAvailability))
        assertEquals(shown(30) + " - " + shown(32), standard.text(R.id.txtAvailDates))
        val cottage = home.row(R.id.recyclerview, 2)
        assertEquals("Open Cottage", cottage.text(R.id.txtRoomName))
        assertEquals("Accomodation:", cottage.text(R.id.lblBedType))
        assertEquals("Last 8 left for 3 pax", cottage.text(R.id.txtAvailability))
    }

    @Test
    fun browseTheRoomsOpenOnesDetailsAndViewItsPictureFullScreen() {
        val home = Phone.signIn()
        home.row(R.id.recyclerview)
        home.type(R.id.txtChild, "")
        home.tap(R.id.btnCheck)
        assertEquals("required", home.text(R.id.lblChildErr))
        search(home, 33, 35, adults = "4")

        shadowOf(home).clickMenuItem(R.id.navItemRooms)
        val rooms = Phone.next()
        assertTrue(rooms is RoomsListActivity)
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
        assertEquals("Last 4 left for 4 pax", details.text(R.id.txtAvailability))
        assertEquals(shown(33) + " - " + shown(35), details.text(R.id.txtAvailDates))

        details.row(R.id.recyclerview, 1).performClick()  // the second of its two pictures
        val media = Phone.next()
        assertTrue(media is ViewMediaActivity)
        val picture = media.findViewById<ZoomImageView>(R.id.imageView)
        Phone.waitFor("the picture") { picture.drawable != null }
        assertEquals(View.GONE, media.findViewById<View>(R.id.progress).visibility)
    }
}

private fun day(n: Long) = LocalDate.now().plusDays(n).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))

private fun shown(n: Long) = LocalDate.now().plusDays(n).format(DateTimeFormatter.ofPattern("MMM/dd/yyyy"))

/** Searches the Home tab's rooms for the stay [from, to) as the guest does, and waits for the new list. */
private fun search(home: Activity, from: Long, to: Long, adults: String = "1", children: String = "0", rooms: String = "1") {
    val list = home.findViewById<RecyclerView>(R.id.recyclerview)
    home.row(R.id.recyclerview)  // the list of the previous search first, so that its reply comes before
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
    assertTrue(details is RoomDetailsActivity)
    Phone.waitFor("the room's details") { details.text(R.id.txtRoomRate).isNotEmpty() }
    return details
}

private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
