/*
 * Checks every transaction statement screen against transactions recorded straight into Backend.
 * recordTxn adds a row, openStatement reaches a report through the home screen's report sheet,
 * rows binds the list cells that are laid out, and receiptOf taps one cell to open its receipt.
 * These helpers are top-level and StatementRowsTest uses them too. The cases table pairs each
 * statement label with its activity, record type, status and JSON row, and with the id, badge and
 * receipt id the screen must show. The tests walk that table, then check pull-to-refresh on filled
 * and empty statements.
 */
package com.payment.dizinextpay.ui.report

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import com.payment.dizinextpay.R
import com.payment.dizinextpay.RETAILER_MOBILE
import com.payment.dizinextpay.databinding.ItemBankListBinding
import com.payment.dizinextpay.databinding.LayoutAepsReportCellBinding
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.loginThroughScreen
import com.payment.dizinextpay.startedFrom
import com.payment.dizinextpay.ui.MainActivity
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Records a transaction of the seeded retailer for the statement [type], as the areas' endpoints do. */
fun recordTxn(type: String, status: String, row: String): Backend.Txn =
    Backend.record(Backend.retailer(RETAILER_MOBILE)!!, type, Backend.amount("1")!!, status, JSONObject(row))

/** Opens the statement [label] from the home screen's report sheet and waits for its rows. */
fun <T : Activity> openStatement(main: MainActivity, label: String, cls: Class<T>): T {
    main.requireViewById<TextView>(R.id.tvTxnReportBtn).performClick()
    waitFor { true }
    // The sheet is the last shown dialog that holds rvReportList, so dialogs recorded earlier are
    // passed over.
    val sheet = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.rvReportList) != null }
    val list = sheet.requireViewById<RecyclerView>(R.id.rvReportList)
    // Rows are matched on the name view's hint, which carries the label. Only children laid out at
    // that moment are searched, so an entry further down is not found on the first try.
    fun row() = (0 until list.childCount).map { ItemBankListBinding.bind(list.getChildAt(it)) }.firstOrNull { it.bankName.hint == label }
    // If the label is not among the laid-out rows, the list scrolls to its last item. The main
    // looper then runs 100 ms so the lower rows are bound before the second search.
    if (row() == null) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    row()!!.root.performClick()
    // Picking a statement closes the sheet before the report starts.
    assertFalse(sheet.isShowing)
    val report = startedFrom(main, cls).get()
    // An empty statement shows tvNoData instead of rows, so either one ends the wait.
    waitFor("$label rows") { rows(report).isNotEmpty() || report.requireViewById<TextView>(R.id.tvNoData).isShown }
    return report
}

/**
 * Binds each laid-out child of the report's list as a report cell. Rows scrolled out of view are
 * not included.
 */
fun rows(report: Activity): List<LayoutAepsReportCellBinding> {
    val list = report.requireViewById<RecyclerView>(R.id.rvList)
    return (0 until list.childCount).map { LayoutAepsReportCellBinding.bind(list.getChildAt(it)) }
}

/**
 * A badge is identified by the drawable resource its background was created from.
 */
fun badge(row: LayoutAepsReportCellBinding): Int = shadowOf(row.tvStatus.background).createdFromResId

/** Opens the receipt that a tap on [row] starts. */
fun receiptOf(report: Activity, row: LayoutAepsReportCellBinding): TransactionReceipt {
    row.root.performClick()
    return startedFrom(report, TransactionReceipt::class.java).get()
}

@RunWith(RobolectricTestRunner::class)
class StatementsJobTest {

    @Before
    fun setUp() = freshStandIn()

    /**
     * One statement, in this order: label in the sheet and title, report activity, record type,
     * status text and JSON row. Then come the id the row shows, its badge drawable and the id on
     * the receipt.
     */
    private class Case(val label: String, val cls: Class<out Activity>, val type: String, val status: String,
                       val row: String, val shownId: String, val badge: Int, val receiptId: String)

    private val green = R.drawable.bg_green_radius_semi_border
    /**
     * Status picks the badge: success is green, failed red, pending orange and initiated gray. The
     * row id and receipt id differ in two cases. The payout row shows apitxnid while its receipt
     * shows txnid, and the load request row shows id while its receipt shows refno. The main and
     * commission wallet statements share MainWalletTxnReport.
     */
    private val cases = listOf(
            Case("Aeps Statement", AepsTxnReport::class.java, "aepsStatement", "success",
                """{"txnId":"AEPS1","txnType":"CW","mobileNo":"9000000001","rrn":"RRN1","txnAmount":"500.00","accountBalance":"2500.00"}""",
                "AEPS1", green, "AEPS1"),
            Case("Aeps Wallet Statement", AepsWalletTxnReport::class.java, "aepsWalletStatement", "success",
                """{"txnid":"AW1","aepstype":"CW","mobile":"9000000001","payid":"P1","amount":"100","balance":"1300.00","charge":"0","profit":"2.50"}""",
                "AW1", green, "AW1"),
            Case("Dmt Transaction", DmtTxnReport::class.java, "dmtstatement", "failed",
                """{"txnid":"DMT1","mobile":"9000000002","refno":"R77","amount":1000,"balance":4000,"remark":"Beneficiary bank down"}""",
                "DMT1", R.drawable.bg_red_radius_semi_border, "DMT1"),
            Case("Recharge Statement", RechargeTxnReport::class.java, "rechargeStatement", "pending",
                """{"txnid":"RC1","number":"9123456789","refno":"OP1","product":"mobile","amount":"149"}""",
                "RC1", R.drawable.bg_orange_radius_semi_border, "RC1"),
            Case("Bill Pay Statement", BBPSTxnReport::class.java, "billPayStatement", "success",
                """{"txnid":"BB1","mobile":"9000000003","option1":"BILL9","product":"electricity","amount":"820.00"}""",
                "BB1", green, "BB1"),
            Case("MicroATM Statement", MatmTxnReport::class.java, "matmStatement", "success",
                """{"mytxnid":"MA1","matmtype":"CW","mobile":"9000000004","payid":"PM1","amount":"300.00","balance":"1000.00"}""",
                "MA1", green, "MA1"),
            Case("Payout Statement", PayoutTxnReport::class.java, "payoutStatement", "initiated",
                """{"txnid":"PO1","apitxnid":"API1","number":"50100012345678","product":"payout","amount":"2000.00","charge":"10.00"}""",
                "API1", R.drawable.bg_gray_radius_semi_border_r_3, "PO1"),
            Case("Main Wallet Statement", MainWalletTxnReport::class.java, "mainWalletStatement", "success",
                """{"txnid":"MW1","number":"9123456789","product":"recharge","amount":"149.00","charge":"1.00","balance":"4851.00"}""",
                "MW1", green, "MW1"),
            Case("Commission Wallet Statement", MainWalletTxnReport::class.java, "commissionWalletStatement", "success",
                """{"txnid":"CW1","product":"commission","amount":"5.00","balance":"255.00"}""",
                "CW1", green, "CW1"),
            Case("Load Wallet Request", LoadWalletFundReport::class.java, "loadWalletRequest", "pending",
                """{"id":"7","refno":"UTR123","paymode":"IMPS","amount":"10000","fundbank":{"name":"ICICI Bank","account":"1234","branch":"Pune"}}""",
                "7", R.drawable.bg_orange_radius_semi_border, "UTR123"),
        )

    /**
     * Turns the spinner on and calls the layout's private refresh listener by reflection, in place
     * of a swipe gesture. The layout is returned so callers can wait for the spinner to stop.
     */
    private fun pullToRefresh(report: Activity): SwipeRefreshLayout {
        val swipe = report.requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        swipe.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        return swipe
    }

    @Test
    fun eachStatementListsTheRecordedTransactionsAndOpensTheirReceipts() {
        // All ten cases are recorded before login, so each statement loads with its row already
        // present. single() then checks that each report lists exactly one row.
        cases.forEach { recordTxn(it.type, it.status, it.row) }
        val main = loginThroughScreen().get()

        for (case in cases) {
            val report = openStatement(main, case.label, case.cls)
            assertEquals(case.label, report.requireViewById<TextView>(R.id.tvTitle).text.toString())
            val row = rows(report).single()
            // The case label is the assertion message, so a failure names the statement.
            assertEquals(case.label, case.shownId, row.tvTxnId.text.toString())
            assertEquals(case.label, case.status, row.tvStatus.text.toString())
            assertEquals(case.label, case.badge, badge(row))
            val receipt = receiptOf(report, row)
            assertEquals(case.label, case.receiptId, receipt.requireViewById<TextView>(R.id.tvTxnId).text.toString())
        }
    }

    @Test
    fun pullToRefreshListsTheTransactionsRecordedSince() {
        recordTxn("rechargeStatement", "success", """{"txnid":"RC1","number":"9123456789","amount":"149"}""")
        val report = openStatement(loginThroughScreen().get(), "Recharge Statement", RechargeTxnReport::class.java)
        assertEquals(1, rows(report).size)

        recordTxn("rechargeStatement", "success", """{"txnid":"RC2","number":"9123456780","amount":"199"}""")
        recordTxn("billPayStatement", "success", """{"txnid":"BB1","amount":"820"}""")
        val swipe = pullToRefresh(report)
        waitFor { rows(report).size == 2 }
        // The newer recharge is listed first. The bill-pay transaction recorded with it belongs to
        // another statement and is left out.
        assertEquals(listOf("RC2", "RC1"), rows(report).map { it.tvTxnId.text.toString() })
        // Finishing the refresh also turns the spinner off.
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun pullToRefreshOnAnEmptyStatementEndsAndLaterTransactionsHideTheNoDataText() {
        val main = loginThroughScreen().get()
        // distinctBy on the activity class keeps the first case of each class. That leaves nine of
        // the ten cases and drops the commission wallet case.
        for (case in cases.distinctBy { it.cls }) {
            val report = openStatement(main, case.label, case.cls)
            val noData = report.requireViewById<TextView>(R.id.tvNoData)
            assertTrue(case.label, noData.isShown)
            val swipe = pullToRefresh(report)
            // The refresh must end even when nothing is found, and the no-data text stays shown.
            waitFor("${case.label} to stop refreshing") { !swipe.isRefreshing }
            assertTrue(case.label, noData.isShown)

            // This row is recorded after the screen opened, so only the next refresh can list it.
            recordTxn(case.type, case.status, case.row)
            pullToRefresh(report)
            waitFor("${case.label} rows") { rows(report).size == 1 }
            assertFalse(case.label, noData.isShown)
            report.finish()
        }
    }
}
