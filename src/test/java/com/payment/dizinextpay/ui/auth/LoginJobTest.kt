/*
 * Logs the seeded retailer in through the screen with loginThroughScreen and checks the whole
 * result. AppPref must mark the user logged in and hold the name and a non-blank token, and the
 * main activity's container must show HomeFrag. freshStandIn runs before the test.
 */
package com.payment.dizinextpay.ui.auth

import com.payment.dizinextpay.R
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.loginThroughScreen
import com.payment.dizinextpay.ui.fragment.HomeFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @Before
    fun setUp() = freshStandIn()

    @Test
    fun loginStoresTheRetailerAndOpensHome() {
        // get() gives the MainActivity that the controller returned by loginThroughScreen ends on.
        val main = loginThroughScreen().get()
        assertEquals("YES", AppPref.getValue("user_logged_in"))
        assertEquals("Asha Verma", AppPref.getValue("user_name"))
        assertTrue(AppPref.getToken().isNotBlank())
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is HomeFrag)
    }
}
