/*
 * Drives the customer (leads) tab of MainActivity under Robolectric, changing the lead rows that
 * Backend.list("leads") holds and checking what the fragment shows. Each test opens the tab
 * through openCustomers, which waits for the first load to settle, and reloads through refresh,
 * which fires the swipe layout's listener directly. Rows and chips are read with the texts and row
 * helpers, and started intents and toasts are read from Robolectric shadows. The leads array is
 * changed in place between loads, so each assertion after a reload depends on the fragment reading
 * it again.
 */
package com.payment.dizinextpay.ui.fragment

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.payment.dizinextpay.R
import com.payment.dizinextpay.databinding.FragmentCustomerBinding
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.openMain
import com.payment.dizinextpay.row
import com.payment.dizinextpay.shown
import com.payment.dizinextpay.texts
import com.payment.dizinextpay.ui.MainActivity
import com.payment.dizinextpay.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerFragTest {

    /**
     * freshStandIn runs before every test, so each test starts from the same leads whatever an
     * earlier test removed or added.
     */
    @Before
    fun setUp() = freshStandIn()

    private fun openCustomers(): Pair<MainActivity, FragmentCustomerBinding> {
        val main = openMain()
        // Selecting the bottom navigation item switches the shown fragment, but the transaction
        // only runs once the main looper is idled on the next line.
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.customer
        shadowOf(Looper.getMainLooper()).idle()
        val screen = FragmentCustomerBinding.bind(main.shown().requireView())
        // The first load ends either with a list that has an adapter or with the no-data notice,
        // so waiting for either keeps this helper usable when there are no leads.
        waitFor("submitDetailList") { screen.rvList.adapter != null || screen.tvNoData.visibility == View.VISIBLE }
        return main to screen
    }

    private fun refresh(screen: FragmentCustomerBinding, what: String, done: () -> Boolean) {
        // The listener is a private field of SwipeRefreshLayout, read by reflection so that the
        // reload enters where a pull gesture would, without simulated touches.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // This is set before the call so the wait below passes only after the fragment has cleared
        // the spinner itself. An idle layout would otherwise satisfy the condition before the
        // reload finished.
        screen.secSwipe.isRefreshing = true
        (listener.get(screen.secSwipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor(what) { !screen.secSwipe.isRefreshing && done() }
    }

    private fun leads() = Backend.list("leads")

    @Test
    fun leadsWithFilterChipsPullToRefreshAndReminders() {
        val (main, screen) = openCustomers()
        assertEquals(listOf("Rahul Sharma", "Priya Nair", "Vikram Singh"), screen.rvList.texts(R.id.tvCustomerName))
        assertEquals(listOf("Platinum Credit Card", "Zero Balance Savings Account", "Platinum Credit Card"), screen.rvList.texts(R.id.tvProductName))
        // The assertions fit a sum of row amounts: the three rows give 3300.00, and without the
        // second row's 300 the filtered list below shows 3000.00.
        assertEquals("₹3300.00", screen.tvAmount.text.toString())
        val priya = screen.rvList.row(1)
        assertEquals("₹300", priya.requireViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals("15 Jan 2025", priya.requireViewById<TextView>(R.id.tvDateTime).text.toString())
        assertEquals("20 Jan 2025", priya.requireViewById<TextView>(R.id.tvLastUpdateDate).text.toString())
        assertEquals("15 Jan 2025", priya.requireViewById<TextView>(R.id.tvNextUpdateDate).text.toString())

        // the chips come from the first reply; one narrows the list and the total, a refresh keeps it
        assertEquals(listOf("ALL", "Platinum Credit Card", "Zero Balance Savings Account"), screen.rvCustomerType.texts(R.id.tvTitle))
        // Row 0 is the ALL chip, so row 1 selects the first product and keeps only its two leads.
        screen.rvCustomerType.row(1).performClick()
        waitFor("submitDetailList of one product") { screen.rvList.adapter!!.itemCount == 2 }
        assertEquals(listOf("Rahul Sharma", "Vikram Singh"), screen.rvList.texts(R.id.tvCustomerName))
        assertEquals("₹3000.00", screen.tvAmount.text.toString())
        // The copy of lead 0 gets a new name and number but keeps its product, so it passes the
        // selected chip. cutomerName is the key the name column is read from.
        leads().put(JSONObject(leads().getJSONObject(0).toString()).put("cutomerName", "Anil Rao").put("customerMobile", "9000000005"))
        refresh(screen, "the refreshed leads") { screen.rvList.adapter!!.itemCount == 3 }
        assertEquals(listOf("Rahul Sharma", "Vikram Singh", "Anil Rao"), screen.rvList.texts(R.id.tvCustomerName))
        // The copy adds lead 0's amount: 4500.00 minus 3000.00 shows that amount is 1500.00.
        assertEquals("₹4500.00", screen.tvAmount.text.toString())
        // There are still three chips, because the new lead brings no new product.
        assertEquals(3, screen.rvCustomerType.adapter!!.itemCount)

        // a reminder to the customer, by SMS or WhatsApp (a notice while WhatsApp isn't installed)
        val rahul = screen.rvList.row(0)
        rahul.requireViewById<View>(R.id.imgSms).performClick()
        // nextStartedActivity pops the intent the tap started, and it would be null if the tap
        // started nothing.
        val sms = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:9000000001", sms.dataString)
        val text = "Hi Rahul Sharma\nYour Platinum Credit Card application is incomplete. Please use the below link to complete the application.\n" +
            "https://cards.bank.example/platinum?ref=RT1001&lead=1\n" +
            "IF you have any questions or need assistance , please do not hesitate to reach out.\nYour Financial Adviser.\nAsha Verma"
        assertEquals(text, sms.getStringExtra("sms_body"))
        rahul.requireViewById<View>(R.id.imgwhatsApp).performClick()
        // The app counts as missing until its package is registered with the shadow package
        // manager on the next line.
        assertEquals("Whatsapp not installed in device", ShadowToast.getTextOfLatestToast())
        shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        rahul.requireViewById<View>(R.id.imgwhatsApp).performClick()
        val whatsApp = shadowOf(main).nextStartedActivity
        assertEquals("com.whatsapp", whatsApp.`package`)
        assertEquals("9000000001@s.whatsapp.net", whatsApp.getStringExtra("jid"))
        assertEquals(text, whatsApp.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun leadsOfOneProductNeedNoChipsAndNoLeadsShowTheEmptyNotice() {
        // Walking from the end keeps the indices of the leads not yet visited valid while
        // removing. Only the leads of sellEarnId 5001, both of one product, remain.
        for (i in leads().length() - 1 downTo 0) if (leads().getJSONObject(i).getString("sellEarnId") != "5001") leads().remove(i)
        val (_, screen) = openCustomers()
        assertEquals(listOf("Rahul Sharma", "Vikram Singh"), screen.rvList.texts(R.id.tvCustomerName))
        // With a single product there is nothing to choose, so the chip row and the total are both
        // hidden.
        assertEquals(View.GONE, screen.rvCustomerType.visibility)
        assertEquals(View.GONE, screen.tvAmount.visibility)

        // The array is emptied in place, so the next load reads no leads.
        while (leads().length() > 0) leads().remove(0)
        refresh(screen, "no leads") { screen.tvNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.rvList.visibility)
        // The no-data path still stops the spinner that refresh switched on.
        assertFalse(screen.secSwipe.isRefreshing)
    }
}
