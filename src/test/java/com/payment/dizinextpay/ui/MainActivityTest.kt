/*
 * Checks MainActivity's navigation. The bottom bar and the floating button swap the fragment in
 * the container. Back from another tab returns to home, and back on home asks before finishing.
 * The second test follows a home list's more link into the services or affiliate tab at the chosen
 * entry. Each test starts from freshStandIn and logs in through openMain. It runs the main looper
 * after each action, so fragment transactions have committed before shown() reads the container.
 */
package com.payment.dizinextpay.ui

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.payment.dizinextpay.R
import com.payment.dizinextpay.databinding.ActivityServicesBinding
import com.payment.dizinextpay.databinding.FragmentHomeBinding
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.openMain
import com.payment.dizinextpay.row
import com.payment.dizinextpay.shown
import com.payment.dizinextpay.ui.fragment.AffiliateFrag
import com.payment.dizinextpay.ui.fragment.CustomerFrag
import com.payment.dizinextpay.ui.fragment.HomeFrag
import com.payment.dizinextpay.ui.fragment.ProfileFrag
import com.payment.dizinextpay.ui.fragment.ServiceFrag
import com.payment.dizinextpay.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() = freshStandIn()

    /**
     * Fragment swaps and dialog button clicks take effect through the main looper. Draining it
     * lets the next assertion see their result.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bottomNavigationAndFabSwapTheTabsAndBackReturnsHomeThenAsksBeforeExit() {
        val main = openMain()
        val nav = main.requireViewById<BottomNavigationView>(R.id.bottomNavigationView)
        nav.selectedItemId = R.id.customer
        idle()
        assertTrue(main.shown() is CustomerFrag)
        nav.selectedItemId = R.id.service
        idle()
        assertTrue(main.shown() is ServiceFrag)
        nav.selectedItemId = R.id.more
        idle()
        assertTrue(main.shown() is ProfileFrag)
        main.requireViewById<View>(R.id.fabButton).performClick()
        idle()
        assertTrue(main.shown() is AffiliateFrag)
        // The floating button also selects the affiliate item, so the bar and the container agree.
        assertEquals(R.id.affiliate, nav.selectedItemId)

        // On a tab other than home, back goes to home and does not leave the app.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(main.shown() is HomeFrag)
        assertEquals(R.id.home, nav.selectedItemId)

        main.onBackPressedDispatcher.onBackPressed()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Really want to exit form app?", ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button keeps the activity running. Only the positive button, pressed after
        // a second back, finishes it.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun moreOnAHomeListOpensTheServiceOrAffiliateScreenAtThatEntry() {
        val main = openMain()
        val home = FragmentHomeBinding.bind(main.shown().requireView())
        // Each shimmer hides only after its list has loaded, so the rows exist once both are gone.
        waitFor("the home lists") { home.secShimmer.visibility == View.GONE && home.secShimmerBooking.visibility == View.GONE }
        // only Bill Payment has more than five tiles
        assertEquals(View.GONE, home.rvService.row(1).requireViewById<View>(R.id.tvServiceMore).visibility)
        // Row 2 holds the entry with more tiles than home shows. Its more link switches to the
        // service tab, which opens at that entry.
        home.rvService.row(2).requireViewById<View>(R.id.tvServiceMore).performClick()
        idle()
        val services = ActivityServicesBinding.bind((main.shown() as ServiceFrag).requireView())
        waitFor("the services") { services.rvService.adapter != null }
        assertEquals("Bill Payment", services.tvServiceTitle.text.toString())
        // The service tab lists all six items of the chosen entry, one more than the five tiles
        // home can show.
        assertEquals(6, services.rvServiceItems.adapter!!.itemCount)
        // The row at the chosen entry's position shows appCompatImageView2, which marks it as the
        // current entry.
        assertEquals(View.VISIBLE, services.rvService.row(2).requireViewById<View>(R.id.appCompatImageView2).visibility)

        // Home is selected again through the bar. Its view is then bound again from shown()
        // instead of reusing the earlier binding, and its lists are waited for once more.
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home
        idle()
        val home2 = FragmentHomeBinding.bind(main.shown().requireView())
        waitFor("the departments") { home2.secShimmerBooking.visibility == View.GONE }
        // The more link in row 1 of the department list opens the affiliate tab at that
        // department, whose items are then counted.
        home2.rvAfService.row(1).requireViewById<View>(R.id.tvServiceMore).performClick()
        idle()
        val affiliate = ActivityServicesBinding.bind((main.shown() as AffiliateFrag).requireView())
        waitFor("the departments") { affiliate.rvService.adapter != null }
        assertEquals("Insurance", affiliate.tvServiceTitle.text.toString())
        assertEquals(2, affiliate.rvServiceItems.adapter!!.itemCount)
    }
}
