/*
 * Logs the seeded guest in through the login screen, first with a wrong password that only brings
 * a toast, then with the right one. The right one opens MainActivity on the home tab with btnCheck
 * shown. Signing out from the menu then brings LoginActivity back.
 */
package com.melvonix.login

import com.melvonix.MainActivity
import com.melvonix.Phone
import com.melvonix.R
import com.melvonix.tap
import com.melvonix.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @Before
    fun phone() {
        Phone.newDevice()
    }

    @Test
    fun logInWithPasswordReachHomeAndSignOut() {
        val login = Phone.startApp()
        assertTrue(login is LoginActivity)
        login.type(R.id.txtUsername, Phone.GUEST)
        login.type(R.id.txtPassword, "wrong-password")
        login.tap(R.id.btnLogin)
        // The login screen stays open after the refusal, so the password is retyped on the same
        // screen.
        Phone.awaitToast("Invalid Username and/or Password")

        login.type(R.id.txtPassword, Phone.GUEST_PASSWORD)
        login.tap(R.id.btnLogin)
        val main = Phone.next()
        assertTrue(main is MainActivity)
        assertEquals(R.id.home, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNav).selectedItemId)
        assertTrue(main.findViewById<android.view.View>(R.id.btnCheck).isShown)

        shadowOf(main).clickMenuItem(R.id.navItemSignout)
        assertTrue(Phone.next() is LoginActivity)
    }
}
