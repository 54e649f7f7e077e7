/*
 * Opens each information page from the menu of a signed-in MainActivity. For each page it checks
 * the screen's class, its action bar title and the portal URL its WebView loads. The loop
 * destructures rows of mixed types, so the item id is cast back to Int. A second test keeps the
 * screen's controller so that pause and resume can play leaving for About and coming back. It then
 * checks that the Bookings tab stays selected with its fragment in place.
 */
package com.melvonix.extras

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvonix.Phone
import com.melvonix.R
import com.melvonix.Stays
import com.melvonix.Stays.openTab
import com.melvonix.bottom_navs.FragmentBookingsBottomNav
import com.melvonix.tap
import com.melvonix.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: the menu's information pages, each a web page of the portal. */
@RunWith(RobolectricTestRunner::class)
class InformationPagesJobTest {

    @Before
    fun phone() {
        Phone.newDevice()
    }

    @Test
    fun eachMenuItemOpensItsPage() {
        val main = Phone.signIn()
        main.onBackPressed() // Back on the home screen by mistake: the app stays
        assertFalse(main.isFinishing)
        for ((item, page, title, url) in listOf(
            listOf(R.id.navItemAbout, AboutActivity::class.java, "About Us", "m_about.php"),
            listOf(R.id.navItemAmenities, AmenitiesActivity::class.java, "Amenities", "m_amenities.php"),
            listOf(R.id.navItemContactUs, ContactUsActivity::class.java, "Contact Us", "m_contact_us.php"),
            listOf(R.id.navItemPayChannels, PaymentChannelsActivity::class.java, "Payment Channels", "m_payment_channels.php"),
            listOf(R.id.navItemPrivacy, PrivacyPolicyActivity::class.java, "Privacy Policy", "m_privacy.php"))) {
            // clickMenuItem returns true only if the menu handled the item; the screen it starts
            // is then taken with Phone.next().
            assertTrue(shadowOf(main).clickMenuItem(item as Int))
            val screen = Phone.next() as AppCompatActivity
            assertEquals(page, screen.javaClass)
            // Titles carry two leading spaces, and the match is on that exact text.
            assertEquals("  $title", screen.supportActionBar!!.title)
            assertEquals("https://portal.example/$url", shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        }
    }

    @Test
    fun theTabShownStaysLitAfterAMenuPage() {
        val login = Phone.startApp()
        login.type(R.id.txtUsername, Phone.GUEST)
        login.type(R.id.txtPassword, Phone.GUEST_PASSWORD)
        login.tap(R.id.btnLogin)
        // The controller is kept, not just the activity, so that pause() and resume() can be
        // driven later.
        val screen = Stays.nextController()
        val main = screen.get() as AppCompatActivity
        main.openTab(R.id.bookings)
        assertTrue(shadowOf(main).clickMenuItem(R.id.navItemAbout))
        // Only the started intent is checked; About is never built, so main remains the screen
        // that resumes.
        assertEquals(AboutActivity::class.java.name, Phone.nextIntent().component!!.className)
        screen.pause().resume() // back from About
        assertEquals(R.id.bookings, main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is FragmentBookingsBottomNav)
    }
}
