package com.melvonix.bottom_navs

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvonix.Phone
import com.melvonix.R
import com.melvonix.Stays
import com.melvonix.Stays.openTab
import com.melvonix.extras.AboutActivity
import com.melvonix.tap
import com.melvonix.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's bottom tabs: the tab lit is the one shown. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {

    @Before
    fun phone() {
        Phone.newDevice()
    }

    @Test
    fun theTabShownStaysLitAfterAMenuPage() {
        val login = Phone.startApp()
        login.type(R.id.txtUsername, Phone.GUEST)
        login.type(R.id.txtPassword, Phone.GUEST_PASSWORD)
        login.tap(R.id.btnLogin)
        val screen = Stays.nextController()
        val main = screen.get() as AppCompatActivity
        main.openTab(R.id.bookings)
        assertTrue(shadowOf(main).clickMenuItem(R.id.navItemAbout))
        assertEquals(AboutActivity::class.java.name, Phone.nextIntent().component!!.className)
        screen.pause().resume() // back from About
        assertEquals(R.id.bookings, main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is FragmentBookingsBottomNav)
    }
}
