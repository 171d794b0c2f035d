/*
 * Follows the support flow from the main screen. The support icon starts ContactUs, and that
 * screen shows the support mobile and email. Its call, mail and close icons are then checked
 * through the intent each one starts, or through the screen finishing. freshStandIn runs before
 * each test, so the login inside openMain starts with empty prefs and fresh backend state.
 */
package com.payment.dizinextpay.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.payment.dizinextpay.R
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.openMain
import com.payment.dizinextpay.startedFrom
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactUsTest {

    @Before
    fun setUp() = freshStandIn()

    @Test
    fun supportShowsTheContactFromLoginAndDialsOrWrites() {
        val main = openMain()
        main.requireViewById<View>(R.id.imgSupport).performClick()
        // startedFrom also asserts that the intent it takes names ContactUs.
        val contact = startedFrom(main, ContactUs::class.java).get()
        assertEquals("1800123456", contact.requireViewById<TextView>(R.id.tvSupportMobile).text.toString())
        assertEquals("support@paygateway.example", contact.requireViewById<TextView>(R.id.tvSupportEmail).text.toString())

        contact.requireViewById<View>(R.id.imgCall).performClick()
        val dial = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1800123456", dial.dataString)

        contact.requireViewById<View>(R.id.imgEmail).performClick()
        val mail = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail intent uses SENDTO with a bare mailto: URI, and the recipients travel as a
        // string array in EXTRA_EMAIL instead of in the URI.
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("support@paygateway.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The subject joins the logged-in user's name and mobile, so it follows the retailer that
        // openMain logs in as.
        assertEquals("Ticket From : Asha Verma (9876543210)", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        contact.requireViewById<View>(R.id.imgClose).performClick()
        assertTrue(contact.isFinishing)
    }
}
