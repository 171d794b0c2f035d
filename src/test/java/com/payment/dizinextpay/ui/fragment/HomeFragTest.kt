/*
 * Checks the home fragment of MainActivity against the Backend data: the retailer's name, address
 * and wallets, the service, affiliate and quick-link lists, and what tapping their tiles does.
 * openHome waits until all three shimmer placeholders are gone and the total balance is filled,
 * which marks the end of the first load. The tests then change Backend in place and call
 * pullToRefresh, which invokes the swipe layout's listener, so the fragment loads again. Started
 * activities and toasts are read through Robolectric shadows and lastToast.
 */
package com.payment.dizinextpay.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import com.payment.dizinextpay.R
import com.payment.dizinextpay.RETAILER_MOBILE
import com.payment.dizinextpay.databinding.FragmentHomeBinding
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.lastToast
import com.payment.dizinextpay.openMain
import com.payment.dizinextpay.row
import com.payment.dizinextpay.shown
import com.payment.dizinextpay.texts
import com.payment.dizinextpay.ui.MainActivity
import com.payment.dizinextpay.ui.affliate.AffiliateProduct
import com.payment.dizinextpay.waitFor
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class HomeFragTest {

    @Before
    fun setUp() = freshStandIn()

    private fun openHome(): Pair<MainActivity, FragmentHomeBinding> {
        val main = openMain()
        val home = FragmentHomeBinding.bind(main.shown().requireView())
        waitFor("the home lists") {
            // The three sections hide their shimmers separately. Waiting on only one could read
            // another list before its data arrived.
            home.secShimmer.visibility == View.GONE && home.secShimmerBooking.visibility == View.GONE &&
                home.secShimmerExtraService.visibility == View.GONE && home.tvTotalBal.text.isNotEmpty()
        }
        return main to home
    }

    private fun pullToRefresh(swipe: SwipeRefreshLayout) {
        // This reads the private listener of SwipeRefreshLayout by reflection and calls it, the
        // entry point a pull gesture reaches. It leaves isRefreshing untouched.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun homeShowsRetailerBalancesAndListsAndPullToRefreshReloadsThem() {
        val (_, home) = openHome()
        assertEquals("Asha Verma", home.tvSName.text.toString())
        assertEquals("12 Market Road", home.tvSAddress.text.toString())
        // total = AEPS + main + reward + commission
        assertEquals("₹ 6490.0", home.tvTotalBal.text.toString())
        assertEquals("₹ 5000.00", home.tvMainWallet.text.toString())
        assertEquals("₹ 1200.00", home.tvAepsWallet.text.toString())
        assertEquals("250.00", home.tvCommissionWallet.text.toString())
        assertEquals("40.00", home.tvReward.text.toString())
        assertEquals(listOf("Recharge", "Banking", "Bill Payment", "Insurance"), home.rvService.texts(R.id.tvServiceHeader))
        assertEquals(listOf("Mobile", "DTH"), home.rvService.row(0).requireViewById<RecyclerView>(R.id.rvItems).texts(R.id.tvServiceMore))
        assertEquals(listOf("Banking", "Insurance", "Investment"), home.rvAfService.texts(R.id.tvServiceHeader))
        assertEquals("Quick Links", home.secServiceLink.tvServiceHeader.text.toString())
        // The seven links come from the catalogue's quicklinks entry, which the last test empties
        // to hide the section.
        assertEquals(7, home.secServiceLink.rvItems.adapter!!.itemCount)
        assertEquals(View.VISIBLE, home.secServiceLink.tvServiceMore.visibility)

        // a later transaction moves money; pull to refresh shows the shimmers, then the new balances and lists
        val retailer = Backend.retailer(RETAILER_MOBILE)!!
        // Adding 100 to the commission wallet moves commission to 350.00 and the total to 6590.0
        // after the reload.
        Backend.credit(retailer, "commission", BigDecimal("100"))
        // Index 2 of departments backs the third affiliate heading, Investment, which is gone
        // after the reload.
        Backend.list("departments").remove(2)
        pullToRefresh(home.secSwipe)
        // These checks run straight after onRefresh, so the fragment must swap the lists for
        // shimmers before any reply arrives.
        assertEquals(View.VISIBLE, home.secShimmer.visibility)
        assertEquals(View.GONE, home.rvService.visibility)
        assertEquals(View.VISIBLE, home.secShimmerBooking.visibility)
        assertEquals(View.VISIBLE, home.secShimmerExtraService.visibility)
        // The wait covers both the new total and every shimmer being hidden, since the sections
        // can finish in any order.
        waitFor("the refresh") {
            home.tvTotalBal.text.toString() == "₹ 6590.0" && home.secShimmer.visibility == View.GONE &&
                home.secShimmerBooking.visibility == View.GONE && home.secShimmerExtraService.visibility == View.GONE
        }
        assertEquals("350.00", home.tvCommissionWallet.text.toString())
        assertEquals(listOf("Banking", "Insurance"), home.rvAfService.texts(R.id.tvServiceHeader))
        assertEquals(View.VISIBLE, home.rvService.visibility)
        // The spinner is off once the sections are back.
        assertTrue(!home.secSwipe.isRefreshing)
    }

    @Test
    fun tilesOfInactiveServicesShowTheirRemarkAndCategoriesOpenTheirProducts() {
        val (main, home) = openHome()
        val bills = home.rvService.row(2).requireViewById<RecyclerView>(R.id.rvItems)
        // This is row 2 of the third service group. A tile's click shows either a toast or a new
        // screen, depending on whether its service is active and has a remark.
        bills.row(2).performClick() // Gas: inactive, with a remark
        assertEquals("Gas bills are paused for maintenance", lastToast())
        bills.row(5).performClick() // LPG: inactive, no remark
        assertEquals("Coming Soon", lastToast())
        // Neither inactive tile started an activity; each only showed a toast.
        assertNull(shadowOf(main).nextStartedActivity)

        val insurance = home.rvAfService.row(1).requireViewById<RecyclerView>(R.id.rvItems)
        // Row 0 of the Insurance group is the category that shares the group's name.
        insurance.row(0).performClick() // the category named "Insurance" is not open yet
        assertEquals("Under Development", lastToast())
        insurance.row(1).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The category's name and department id are passed to AffiliateProduct as the title and
        // depId extras.
        assertEquals(AffiliateProduct::class.java.name, intent.component?.className)
        assertEquals("Health Insurance", intent.getStringExtra("title"))
        assertEquals("202", intent.getStringExtra("depId"))
    }

    @Test
    fun aQuickLinkOpensInACustomTabAndNoLinksHideTheSection() {
        val (main, home) = openHome()
        home.secServiceLink.rvItems.row(0).performClick()
        val tab = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://pan.services.example/apply", tab.dataString)
        // The session extra is the custom tabs key, so the link was opened as a custom tab intent
        // rather than a plain view intent.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        // a link without an icon shows the browser icon; one without a page does nothing
        val voter = home.secServiceLink.rvItems.row(3).requireViewById<ImageView>(R.id.imgIcon)
        // createdFromResId tells which drawable resource the image came from, here the fallback
        // browser icon.
        assertEquals(R.drawable.ic_browser, shadowOf(voter.drawable).createdFromResId)
        home.secServiceLink.rvItems.row(6).performClick()
        // A null result means the tap started nothing.
        assertNull(shadowOf(main).nextStartedActivity)

        // Replacing the links with an empty array changes what the next load reads. After the
        // extra-service shimmer goes, the quick-link section must be hidden.
        Backend.catalogue.getJSONObject("quicklinks").put("links", JSONArray())
        pullToRefresh(home.secSwipe)
        waitFor("the refresh") { home.secShimmerExtraService.visibility == View.GONE }
        assertEquals(View.GONE, home.secQuickLink.visibility)
    }
}
