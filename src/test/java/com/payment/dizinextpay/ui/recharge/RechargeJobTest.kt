/*
 * Walks a logged-in user through mobile and DTH recharges under Robolectric, from a home service
 * tile to the number screen, the plan screen and the PIN sheet. Before each test, setUp logs in
 * through the login screen and calls withLocation. The helpers build on each other: enterNumber
 * opens the number screen, mobilePlanScreen uses it and picks an operator and a circle from
 * sheets, and payWithPin pays from the plan screen. Each test then checks the receipt, the
 * transactions recorded in Backend and the wallet balance.
 */
package com.payment.dizinextpay.ui.recharge

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.payment.dizinextpay.R
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.loginThroughScreen
import com.payment.dizinextpay.mainBalance
import com.payment.dizinextpay.rowTexts
import com.payment.dizinextpay.sheetWith
import com.payment.dizinextpay.startedFrom
import com.payment.dizinextpay.tapRow
import com.payment.dizinextpay.ui.MainActivity
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.waitFor
import com.payment.dizinextpay.withLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class RechargeJobTest {

    /**
     * Kept from setUp so a test can later pause and resume this same main activity and read its
     * refreshed balance.
     */
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun setUp() {
        freshStandIn()
        main = loginThroughScreen()
        withLocation()
    }

    /** Home tile [tile] → the enter-number screen; [number] is typed and continued. */
    private fun enterNumber(tile: String, number: String): ActivityEnterNumber {
        val services = main.get().requireViewById<RecyclerView>(R.id.rvService)
        // The tile can be tapped only once the service list's adapter holds at least one item.
        waitFor("the services") { (services.adapter?.itemCount ?: 0) > 0 }
        services.tapRow(tile)
        val enter = startedFrom(main.get(), ActivityEnterNumber::class.java).get()
        // Empties the queue of started activities so that the null check after a refused number
        // sees only what the continue click started.
        while (shadowOf(enter).nextStartedActivity != null) Unit // what was started before (the notification permission)
        enter.requireViewById<EditText>(R.id.etNumber).setText(number)
        enter.requireViewById<View>(R.id.btnContinue).performClick()
        return enter
    }

    /**
     * Looked up on each call, so every wait sees the list's current adapter.
     */
    private fun ActivitySelectPlanAndPay.plans() = requireViewById<RecyclerView>(R.id.rvPlan)

    /** Pay → the PIN sheet with [pin] → sent. */
    private fun ActivitySelectPlanAndPay.payWithPin(pin: String) {
        requireViewById<View>(R.id.btnPay).performClick()
        // sheetWith finds the shown sheet that holds send_now, which is the PIN sheet the Pay
        // click opens.
        val sheet = sheetWith(this, R.id.send_now)
        sheet.requireViewById<EditText>(R.id.etPin).setText(pin)
        sheet.requireViewById<View>(R.id.send_now).performClick()
    }

    /** The mobile plan screen for 9812345678 with Airtel in Maharashtra chosen from the two sheets. */
    private fun mobilePlanScreen(): ActivitySelectPlanAndPay {
        // The first number has only five digits, so the screen must start nothing. The ten-digit
        // number typed next is accepted.
        val enter = enterNumber("Mobile", "98123")
        assertNull("a short number is refused", shadowOf(enter).nextStartedActivity)
        enter.requireViewById<EditText>(R.id.etNumber).setText("9812345678")
        enter.requireViewById<View>(R.id.btnContinue).performClick()
        val plan = startedFrom(enter, ActivitySelectPlanAndPay::class.java).get()
        // the plan types come first, as a user sees them (a plan asked for before them has no type)
        waitFor("the plan types") { (plan.requireViewById<RecyclerView>(R.id.rvPlanCategory).adapter?.itemCount ?: 0) > 0 }
        // The first sheet with rvData picks the operator. Tapping the circle label opens a second
        // rvData sheet for the circle, and only after that can the plans load.
        sheetWith(plan, R.id.rvData).requireViewById<View>(R.id.rvData).tapRow("Airtel")
        plan.requireViewById<View>(R.id.tvSelectCircle).performClick()
        sheetWith(plan, R.id.rvData).requireViewById<View>(R.id.rvData).tapRow("Maharashtra")
        waitFor("the plans") { (plan.plans().adapter?.itemCount ?: 0) > 0 }
        return plan
    }

    @Test
    fun mobileRechargeWithAPlanAndThePin() {
        val plan = mobilePlanScreen()
        // Each row's first text is its price. Before any type is tapped, the list holds two plans.
        assertEquals(listOf("₹199", "₹299"), plan.plans().rowTexts().map { it[0] })
        plan.requireViewById<View>(R.id.rvPlanCategory).tapRow("Data")
        // Tapping a type reloads the list, so the wait keeps comparing prices until the single
        // data plan is shown.
        waitFor("the data plans") { plan.plans().rowTexts().map { it[0] } == listOf("₹49") }
        plan.plans().tapRow("₹49")
        // Choosing a plan fills the amount field with its price, without the rupee sign.
        assertEquals("49", plan.requireViewById<EditText>(R.id.etAmount).text.toString())

        plan.payWithPin("1234")
        waitFor("the recharge") { plan.isFinishing }

        val receipt = startedFrom(plan, TransactionReceipt::class.java).get()
        // single() also checks that exactly one recharge transaction was recorded. Its id must
        // match the one shown on the receipt.
        val txn = Backend.txns.single { it.type == "rechargeStatement" }
        assertEquals("recharge", receipt.intent.getStringExtra("txnType"))
        assertEquals("Mobile Recharge Successful", receipt.requireViewById<TextView>(R.id.tvMsg).text.toString())
        assertEquals("₹ 49", receipt.requireViewById<TextView>(R.id.tvTopAmount).text.toString())
        assertEquals(txn.id, receipt.requireViewById<TextView>(R.id.tvTxnId).text.toString())
        assertEquals("9812345678", txn.row.getString("number"))
        assertEquals("Airtel", txn.row.getString("providername"))

        // The balance is expected to change after a resume. A starting 5000.00 less the 49 paid
        // leaves 4951.00.
        main.pause().resume()
        val wallet = main.get().requireViewById<TextView>(R.id.tvMainWallet)
        waitFor("the new balance") { wallet.text.toString() == "₹ 4951.00" }
    }

    @Test
    fun wrongPinShowsTheServersMessage() {
        val plan = mobilePlanScreen()
        plan.requireViewById<EditText>(R.id.etAmount).setText("199")
        plan.payWithPin("4321")
        // The refusal comes back in a sheet holding tvRemark. The balance stays at 5000.00 and
        // nothing is recorded.
        val error = sheetWith(plan, R.id.tvRemark)
        assertEquals("Invalid TPIN", error.requireViewById<TextView>(R.id.tvRemark).text.toString())
        assertEquals("5000.00", mainBalance())
        assertEquals(0, Backend.txns.size)
    }

    @Test
    fun dthRechargeShowsTheDthPlansAndNoCircle() {
        val enter = enterNumber("DTH", "123456")
        // An id of six characters starts nothing. The ten-character id typed next is accepted.
        assertNull("an id of six characters is refused", shadowOf(enter).nextStartedActivity)
        enter.requireViewById<EditText>(R.id.etNumber).setText("3012345678")
        enter.requireViewById<View>(R.id.btnContinue).performClick()
        val plan = startedFrom(enter, ActivitySelectPlanAndPay::class.java).get()
        // For DTH both the circle picker and the plan-type list are hidden, so only the operator
        // sheet comes before the plans.
        assertEquals(View.GONE, plan.requireViewById<View>(R.id.tvSelectCircle).visibility)
        assertEquals(View.GONE, plan.requireViewById<View>(R.id.rvPlanCategory).visibility)

        sheetWith(plan, R.id.rvData).requireViewById<View>(R.id.rvData).tapRow("Tata Play")
        waitFor("the plans") { (plan.plans().adapter?.itemCount ?: 0) > 0 }
        // rowTexts gives each row's texts in order: price, validity label, validity and
        // description.
        assertEquals(
            listOf(listOf("₹249", "Validity", "1 month", "Hindi Basic\nStar Plus, Sony, Colors, Zee TV"),
                listOf("₹399", "Validity", "1 month", "Family Sports")),
            plan.plans().rowTexts())
        plan.plans().tapRow("₹249")

        plan.payWithPin("1234")
        waitFor("the recharge") { plan.isFinishing }
        val receipt = startedFrom(plan, TransactionReceipt::class.java).get()
        assertEquals("DTH Recharge Successful", receipt.requireViewById<TextView>(R.id.tvMsg).text.toString())
        assertEquals("dth", Backend.txns.single().row.getString("product"))
        // 5000.00 less the 249 plan leaves 4751.00.
        assertEquals("4751.00", mainBalance())
    }
}
