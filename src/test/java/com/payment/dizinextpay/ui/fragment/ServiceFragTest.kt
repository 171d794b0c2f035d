/*
 * Checks the two screens built on the services layout: the service tab reached from the bottom
 * bar, and the affiliate screen reached from the floating button. Each test binds
 * ActivityServicesBinding to whichever fragment is showing and waits until the left-hand menu has
 * an adapter, that is, until its list has loaded. Tapping a menu row must change the title, the
 * selection marker and the right-hand grid together. Tapping a grid tile then shows a toast, opens
 * a web view with a URL the server returns, or opens the affiliate product screen. selected reads
 * which menu rows show their marker image.
 */
package com.payment.dizinextpay.ui.fragment

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.payment.dizinextpay.R
import com.payment.dizinextpay.databinding.ActivityServicesBinding
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.lastToast
import com.payment.dizinextpay.openMain
import com.payment.dizinextpay.row
import com.payment.dizinextpay.shown
import com.payment.dizinextpay.texts
import com.payment.dizinextpay.ui.affliate.AffiliateProduct
import com.payment.dizinextpay.ui.webview.GiblWebViewActivity
import com.payment.dizinextpay.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceFragTest {

    @Before
    fun setUp() = freshStandIn()

    /**
     * Runs every task queued on the main looper, such as the fragment change started by the bottom
     * bar or the floating button.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the menu positions whose marker image is visible; exactly one is expected, for
     * example listOf(0) for the first service before any tap.
     */
    private fun selected(menu: RecyclerView) = (0 until menu.adapter!!.itemCount).filter {
        menu.row(it).requireViewById<View>(R.id.appCompatImageView2).visibility == View.VISIBLE
    }

    @Test
    fun theServiceTabListsServicesAndTheirTilesRouteAsOnHome() {
        val main = openMain()
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.service
        idle()
        // Binding to the shown fragment's view gives typed access to both lists without naming the
        // fragment class that hosts them.
        val screen = ActivityServicesBinding.bind(main.shown().requireView())
        waitFor("servicelist") { screen.rvService.adapter != null }
        assertEquals(listOf("Recharge", "Banking", "Bill Payment", "Insurance"), screen.rvService.texts(R.id.tvProductName))
        // Before any tap the first service is selected and its items already fill the grid.
        assertEquals(listOf(0), selected(screen.rvService))
        assertEquals("Recharge", screen.tvServiceTitle.text.toString())
        assertEquals(listOf("Mobile", "DTH"), screen.rvServiceItems.texts(R.id.tvServiceMore))

        // Row 1 is Banking; the title, the marker and the grid must all change together.
        screen.rvService.row(1).performClick()
        assertEquals("Banking", screen.tvServiceTitle.text.toString())
        assertEquals(listOf(1), selected(screen.rvService))
        assertEquals(listOf("AEPS", "Micro ATM", "Money Transfer", "Payout"), screen.rvServiceItems.texts(R.id.tvServiceMore))
        screen.rvServiceItems.row(2).performClick()
        // The third Banking tile opens no screen and only shows this toast.
        assertEquals("Under Development", lastToast())

        // Row 3 is Insurance; its first tile asks the server for a URL before starting anything,
        // which is why the start has to be awaited.
        screen.rvService.row(3).performClick()
        screen.rvServiceItems.row(0).performClick()
        waitFor("geturl/gibl") { shadowOf(main).peekNextStartedActivity() != null }
        val gibl = shadowOf(main).nextStartedActivity
        assertEquals(GiblWebViewActivity::class.java.name, gibl.component?.className)
        assertEquals("https://login.paygateway.example/gibl/agent", gibl.getStringExtra("url"))
    }

    @Test
    fun theAffiliateScreenListsDepartmentsAndTheirCategoriesWithoutLoans() {
        val main = openMain()
        main.requireViewById<View>(R.id.fabButton).performClick()
        idle()
        val screen = ActivityServicesBinding.bind(main.shown().requireView())
        waitFor("affiliate/list/department") { screen.rvService.adapter != null }
        // Exactly these three departments must appear, in this order.
        assertEquals(listOf("Banking", "Insurance", "Investment"), screen.rvService.texts(R.id.tvProductName))
        assertEquals("Banking", screen.tvServiceTitle.text.toString())
        assertEquals(listOf("Savings Account", "Credit Card"), screen.rvServiceItems.texts(R.id.tvServiceMore))

        // Row 2 is Investment, and the title, marker and grid move to it together.
        screen.rvService.row(2).performClick()
        assertEquals("Investment", screen.tvServiceTitle.text.toString())
        assertEquals(listOf(2), selected(screen.rvService))
        assertEquals(listOf("Demat Account"), screen.rvServiceItems.texts(R.id.tvServiceMore))
        screen.rvServiceItems.row(0).performClick()
        val products = shadowOf(main).nextStartedActivity
        assertEquals(AffiliateProduct::class.java.name, products.component?.className)
        assertEquals("Demat Account", products.getStringExtra("title"))
        // The department id is passed as a string extra alongside the tapped category's title.
        assertEquals("301", products.getStringExtra("depId"))
    }
}
