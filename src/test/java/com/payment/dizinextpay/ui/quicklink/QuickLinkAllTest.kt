/*
 * Drives the home screen's quick-link section end to end under Robolectric. The test opens the
 * main activity, binds its shown fragment's view as the home layout and waits for the quick-link
 * shimmer to be hidden. It then taps the section's more link and picks up the activity that tap
 * started. That activity's list is checked title by title, and a tap on one row must start a view
 * intent for that entry's address.
 */
package com.payment.dizinextpay.ui.quicklink

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.payment.dizinextpay.R
import com.payment.dizinextpay.databinding.FragmentHomeBinding
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.openMain
import com.payment.dizinextpay.row
import com.payment.dizinextpay.shown
import com.payment.dizinextpay.startedFrom
import com.payment.dizinextpay.texts
import com.payment.dizinextpay.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuickLinkAllTest {

    @Before
    fun setUp() = freshStandIn()

    @Test
    fun moreOpensAllQuickLinksAndATapOpensItsPage() {
        val main = openMain()
        val home = FragmentHomeBinding.bind(main.shown().requireView())
        // The more link is tapped only after the shimmer is GONE, the point at which the test
        // treats the quick links as loaded.
        waitFor("the quick links") { home.secShimmerExtraService.visibility == View.GONE }
        home.secServiceLink.tvServiceMore.performClick()

        val all = startedFrom(main, QuickLinkAll::class.java).get()
        val list = all.requireViewById<RecyclerView>(R.id.rvServiceItems)
        waitFor("servicelink/list") { list.adapter != null }
        assertEquals(listOf("PAN Card", "Aadhaar Update", "Passport", "Voter ID", "GST Portal", "Train Tickets", "Coming soon"),
            list.texts(R.id.tvServiceMore))
        // Row 1 is the second title in the list asserted above, so the expected address belongs to
        // that entry.
        list.row(1).performClick()
        val tab = shadowOf(all).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://aadhaar.services.example/update", tab.dataString)
    }
}
