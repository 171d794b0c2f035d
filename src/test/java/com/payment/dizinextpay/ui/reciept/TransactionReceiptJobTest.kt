/*
 * Robolectric tests of the transaction receipt screen, reached the way a user would: a recorded
 * transaction, a login, its statement screen, then its single row. The first test walks a pending
 * recharge through its fields, a status check that settles it, a shared snapshot, a PDF and
 * closing. The second repeats the status check for four other statement types, each ending failed.
 * In both tests the status on the returned record is changed just before the button is pressed, so
 * the check sees the new state.
 */
package com.payment.dizinextpay.ui.reciept

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import backend.StandIn
import com.payment.dizinextpay.R
import com.payment.dizinextpay.databinding.ActivityTxnRecieptBinding
import com.payment.dizinextpay.databinding.IpayRecieptRowBinding
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.loginThroughScreen
import com.payment.dizinextpay.ui.MainActivity
import com.payment.dizinextpay.ui.report.AepsTxnReport
import com.payment.dizinextpay.ui.report.BBPSTxnReport
import com.payment.dizinextpay.ui.report.MatmTxnReport
import com.payment.dizinextpay.ui.report.PayoutTxnReport
import com.payment.dizinextpay.ui.report.RechargeTxnReport
import com.payment.dizinextpay.ui.report.openStatement
import com.payment.dizinextpay.ui.report.receiptOf
import com.payment.dizinextpay.ui.report.recordTxn
import com.payment.dizinextpay.ui.report.rows
import com.payment.dizinextpay.util.ViewSnapUtil
import com.payment.dizinextpay.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The first child of the content frame is the layout's root, so binding it gives the receipt's
 * views.
 */
fun TransactionReceipt.views(): ActivityTxnRecieptBinding =
    ActivityTxnRecieptBinding.bind(requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))

@RunWith(RobolectricTestRunner::class)
class TransactionReceiptJobTest {

    @Before
    fun setUp() = freshStandIn()

    private fun color(r: TransactionReceipt, id: Int) = ContextCompat.getColor(r, id)

    @Test
    fun receiptShowsThePendingRechargeChecksItsStatusSharesMakesAPdfAndCloses() {
        val txn = recordTxn("rechargeStatement", "pending",
            """{"txnid":"RC1","number":"9123456789","product":"mobile","providername":"Airtel","amount":"149"}""")
        val main = loginThroughScreen().get()
        val report = openStatement(main, "Recharge Statement", RechargeTxnReport::class.java)
        // single() fails unless the statement shows exactly one row, so the receipt opened is this
        // transaction's.
        val receipt = receiptOf(report, rows(report).single())
        val v = receipt.views()

        assertEquals("₹ 149", v.tvTopAmount.text.toString())
        // Pending is shown in amber; after the status check below, the amount turns green.
        assertEquals(color(receipt, R.color.amber_A400), v.tvTopAmount.currentTextColor)
        assertEquals("RC1", v.tvTxnId.text.toString())
        assertEquals("Recharge Pending", v.tvMsg.text.toString())
        // The animation is not ready as soon as the screen opens, so the test waits for its
        // composition.
        waitFor("the status animation") { v.lottie.composition != null }
        // Rows are read from the list's children in order, so the indices below are display
        // positions.
        val receiptRows = (0 until v.rvTransaction.childCount).map { IpayRecieptRowBinding.bind(v.rvTransaction.getChildAt(it)) }
        assertEquals("Mobile No" to "9123456789", receiptRows[0].tvLbl.text.toString() to receiptRows[0].tvValue.text.toString())
        // Row 2 holds the provider name from the record.
        assertEquals("Airtel", receiptRows[2].tvValue.text.toString())
        assertEquals("Asha Mobile Point", v.tvShop.text.toString())
        assertEquals("9876543210", v.tvMerchantNumber.text.toString())
        assertEquals("12 Market Road, Pune, Maharashtra, 411001", v.tvAddress.text.toString())

        // Check status: the operator has since settled the recharge
        assertEquals(View.VISIBLE, v.btnCheckStatus.visibility)
        txn.status = "success"
        v.btnCheckStatus.performClick()
        waitFor { v.tvMsg.text.toString() == "Recharge Successful" }
        // The request is matched on the start of its logged line: the method, then the path.
        assertTrue(StandIn.log.any { it.startsWith("POST login.paygateway.example/api/android/user/recharge/status") })
        assertEquals(color(receipt, R.color.green), v.tvTopAmount.currentTextColor)
        // Once the transaction is settled, the button is hidden.
        assertEquals(View.GONE, v.btnCheckStatus.visibility)

        // Share: a snapshot of the invoice to a share intent
        v.btnShare.performClick()
        val share = shadowOf(receipt).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        val snapshot = File(receipt.getExternalFilesDir(null), "IPAY/image.jpg")
        assertTrue(snapshot.length() > 0)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The content URI exposes the snapshot under a provider root for external files, not by
        // its raw path.
        assertEquals("com.payment.dizinextpay.files" to "/external_files/IPAY/image.jpg", uri.authority to uri.path)
        // a view not laid out yet (zero size) gives no snapshot, no share and no crash
        ViewSnapUtil { error("shared a snapshot of nothing") }.getViewUri(View(receipt), receipt)

        // PDF: written to a file and offered to a viewer
        v.btnPdf.performClick()
        // The PDF is offered through a chooser that wraps an ACTION_VIEW intent.
        val chooser = shadowOf(receipt).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        val pdf = File(receipt.getExternalFilesDir(null), "Transaction/transaction_pdf.pdf")
        // A PDF file begins with "%PDF", so this checks that a real document was written.
        assertTrue(pdf.readText().startsWith("%PDF"))
        assertEquals("/external_files/Transaction/transaction_pdf.pdf", view.data?.path)

        // Close: back to the main screen, the receipt's task cleared
        v.btnClose.performClick()
        // Closing starts the main screen and finishes the receipt.
        assertEquals(MainActivity::class.java.name, shadowOf(receipt).nextStartedActivity.component?.className)
        assertTrue(receipt.isFinishing)
    }

    @Test
    fun checkStatusAsksEachTypesEndpointAndShowsItsAnswer() {
        // Each case pairs the screen title, report class and status endpoint name with the
        // statement kind and JSON of one pending transaction.
        val cases = listOf(
            Triple("Aeps Statement", AepsTxnReport::class.java, "aepsStatus") to
                ("aepsStatement" to """{"txnId":"AEPS1","txnType":"CW","txnAmount":"500.00"}"""),
            Triple("Bill Pay Statement", BBPSTxnReport::class.java, "bbpsStatus") to
                ("billPayStatement" to """{"txnid":"BB1","amount":"820.00"}"""),
            Triple("MicroATM Statement", MatmTxnReport::class.java, "matmStatus") to
                ("matmStatement" to """{"mytxnid":"MA1","matmtype":"CW","amount":"300.00"}"""),
            Triple("Payout Statement", PayoutTxnReport::class.java, "payoutStatus") to
                ("payoutStatement" to """{"txnid":"PO1","amount":"2000.00"}"""),
        )
        // All four are recorded before login, so each statement opens with its one row.
        val txns = cases.map { (_, rec) -> recordTxn(rec.first, "pending", rec.second) }
        val main = loginThroughScreen().get()
        cases.forEachIndexed { i, (screen, _) ->
            val report = openStatement(main, screen.first, screen.second)
            val v = receiptOf(report, rows(report).single()).views()
            assertEquals(screen.first, View.VISIBLE, v.btnCheckStatus.visibility)
            // Uses the same index as the case, since txns was built from cases in order.
            txns[i].status = "failed"
            v.btnCheckStatus.performClick()
            // Waits until the button is hidden, which marks the answer as handled.
            waitFor(screen.third) { v.btnCheckStatus.visibility == View.GONE }
            assertTrue(screen.first, v.tvMsg.text.toString().endsWith(" Failed"))
            // The last logged status call must name this type's endpoint; the trailing space stops
            // a longer endpoint name from matching.
            assertTrue(screen.first, StandIn.log.last { "/status/" in it }.contains("/status/${screen.third} "))
        }
    }
}
