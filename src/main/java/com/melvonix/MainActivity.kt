/*
 * Hosts the main screen. The bottom navigation bar swaps one of four fragments into the container,
 * and the overflow menu opens other screens or signs out. A cart badge in the action bar reflects
 * globalCART and is refreshed when the menu is built and on every resume except the first.
 * onResume also acts on a one-shot request in globalVARS.LOAD_FRAGMENT: it shows the requested
 * fragment, checks the matching tab, then clears the request. bottomNav is assigned in onCreate
 * and mainMenu only in onCreateOptionsMenu, so code using them must run after those callbacks.
 */
package com.melvonix

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import com.melvonix.bottom_navs.FragmentAccountBottomNav
import com.melvonix.bottom_navs.FragmentBookingsBottomNav
import com.melvonix.bottom_navs.FragmentHomeBottomNav
import com.melvonix.bottom_navs.FragmentPaymentsBottomNav
import com.melvonix.cart.ViewCartActivity
import com.melvonix.extras.AboutActivity
import com.melvonix.extras.AmenitiesActivity
import com.melvonix.extras.ContactUsActivity
import com.melvonix.extras.PaymentChannelsActivity
import com.melvonix.extras.PrivacyPolicyActivity
import com.melvonix.login.LoginActivity
import com.melvonix.reviews.ReviewsListActivity
import com.melvonix.rooms.RoomsListActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity() {

    private lateinit var mainMenu: Menu
    private lateinit var bottomNav: BottomNavigationView
    /**
     * Skips the cart refresh on the first resume, when mainMenu may not be assigned yet;
     * onCreateOptionsMenu fills in the count itself.
     */
    private var justOpened: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setLogo(R.drawable.melvonix32px)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.setTitle("  Melvonix Explore")
        // The home fragment is shown before any tab is tapped, so the container is never empty.
        loadFragment(FragmentHomeBottomNav())
        bottomNav = findViewById(R.id.bottomNav)
        // Each tap builds a new fragment instance rather than reusing the one already shown.
        bottomNav.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.account -> {
                    loadFragment(FragmentAccountBottomNav())
                }
                R.id.bookings -> {
                    loadFragment(FragmentBookingsBottomNav())
                }
                R.id.home -> {
                    loadFragment(FragmentHomeBottomNav())
                }
                R.id.payments -> {
                    loadFragment(FragmentPaymentsBottomNav())
                }
                else -> {
                    // Any unrecognised item falls back to the home fragment.
                    loadFragment(FragmentHomeBottomNav())
                }
            }
            // Returning true lets the tapped item show as selected.
            true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // MenuBuilder is AppCompat's concrete menu class, and setOptionalIconsVisible makes icons
        // appear beside overflow entries.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        menuInflater.inflate(R.menu.main_nav_drawer_menu, menu)
        mainMenu = menu;
        // The cart item must carry a custom action view containing txtCount, otherwise the !!
        // throws.
        var notifications = menu.findItem(R.id.navItemCart).actionView!!

        var txtViewCount :TextView = notifications.findViewById(R.id.txtCount)

        // A custom action view does not route taps to onOptionsItemSelected, so both the badge and
        // its container open the cart directly.
        txtViewCount.setOnClickListener {
            openBookingCart()
        }
        notifications.setOnClickListener {
            openBookingCart()
        }

        updateBookingCartMenu()

        return true;
    }

    override fun onResume() {
        super.onResume()
        if (!justOpened) {
            updateBookingCartMenu()
        } else {
            justOpened = false;
        }

        // An empty string means no pending request.
        if (globalVARS.LOAD_FRAGMENT != "") {
            if (globalVARS.LOAD_FRAGMENT == "ACCOUNT") {
                loadFragment(FragmentAccountBottomNav())
                // The tab indexes follow the order of items in the bottom navigation menu: 3 for
                // account, 2 for payments and 0 for home.
                bottomNav.menu.getItem(3).setChecked(true)
            } else if (globalVARS.LOAD_FRAGMENT == "PAYMENT") {
                loadFragment(FragmentPaymentsBottomNav())
                bottomNav.menu.getItem(2).setChecked(true)
            } else {
                // Any other non-empty value only checks the home tab and does not replace the
                // shown fragment.
                bottomNav.menu.getItem(0).setChecked(true)
            }
            globalVARS.LOAD_FRAGMENT =""
        } else if (supportFragmentManager.findFragmentById(R.id.container) is FragmentHomeBottomNav) {
            bottomNav.menu.getItem(0).setChecked(true)
        }
    }

    private fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // replace drops the current fragment, and nothing is added to the back stack.
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    override fun onBackPressed() { // disable back button
    }

    private fun updateBookingCartMenu(): Boolean {
        var notifications = mainMenu.findItem(R.id.navItemCart).actionView!!
        var cart = mainMenu.findItem(R.id.navItemCart)
        var txtViewCount :TextView = notifications.findViewById(R.id.txtCount)
        txtViewCount.text = globalCART.ROOMS_COUNT.toString()

        // The cart is hidden when the count is negative or there is no booking ID. For example,
        // ROOMS_COUNT 0 with BOOKING_ID "B1" shows the cart with the badge "0".
        if (globalCART.ROOMS_COUNT < 0 || globalCART.BOOKING_ID == "") {
            txtViewCount.visibility = View.GONE
            notifications.visibility = View.GONE
            cart.setVisible(false)
        } else {
            txtViewCount.visibility = View.VISIBLE
            notifications.visibility = View.VISIBLE
            cart.setVisible(true)
        }

        return true;
    }

    private fun openBookingCart() {
        var intent = Intent(this, ViewCartActivity::class.java)
        startActivity(intent)
    }

    /**
     * Each listed item starts its screen and returns true to mark the selection handled; unlisted
     * items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        return when (item.itemId) {
            R.id.navItemAbout -> {
                val intent = Intent(this, AboutActivity::class.java)
                startActivity(intent)
                true
            }
            R.id.navItemAmenities -> {
                val intent = Intent(this, AmenitiesActivity::class.java)
                startActivity(intent)
                true
            }
            R.id.navItemContactUs -> {
                val intent = Intent(this, ContactUsActivity::class.java)
                startActivity(intent)
                true
            }
            R.id.navItemPayChannels -> {
                val intent = Intent(this, PaymentChannelsActivity::class.java)
                startActivity(intent)
                true
            }
            R.id.navItemPrivacy -> {
                val intent = Intent(this, PrivacyPolicyActivity::class.java)
                startActivity(intent)
                true
            }
            R.id.navItemReviews -> {
                val intent = Intent(this, ReviewsListActivity::class.java)
                startActivity(intent)
                true
            }
            R.id.navItemRooms -> {
                val intent = Intent(this, RoomsListActivity::class.java)
                startActivity(intent)
                true
            }
            R.id.navItemSignout -> {
                val intent = Intent(this, LoginActivity::class.java)
                // finishAffinity closes this activity and those below it in the task, so Back from
                // the login screen cannot return to signed-in screens.
                finishAffinity()
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
