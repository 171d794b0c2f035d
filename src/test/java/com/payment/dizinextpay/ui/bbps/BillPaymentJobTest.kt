/*
 * Pays a bill through the BBPS screens and checks the Room cache of billers. The first test goes
 * from the home tile to BbpsProviderList, narrows the list by search, and fills the biller's input
 * sheet. It then confirms the fetched bill with a PIN, ends on TransactionReceipt, and checks both
 * the backend's transaction and the main balance. The second test seeds the biller table directly
 * and checks that the list shows the seeded row without a billpayment/provider request. Before
 * each test, freshStandIn runs and the biller table is emptied, so cached rows never carry over
 * between tests.
 */
package com.payment.dizinextpay.ui.bbps

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.StandIn
import com.payment.dizinextpay.R
import com.payment.dizinextpay.database.AppDatabase
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.layoutNow
import com.payment.dizinextpay.loginThroughScreen
import com.payment.dizinextpay.mainBalance
import com.payment.dizinextpay.model.BBPSProviderModel
import com.payment.dizinextpay.rowTexts
import com.payment.dizinextpay.sheetWith
import com.payment.dizinextpay.startedFrom
import com.payment.dizinextpay.tapRow
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillPaymentJobTest {

    /**
     * Gives direct access to the biller cache rows, which are stored with a type such as
     * electricity or water and read back through the same DAO.
     */
    private val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).bbpsProviderDao

    @Before
    fun setUp() {
        freshStandIn()
        dao.cleanTable()
    }

    private fun BbpsProviderList.billers() = requireViewById<RecyclerView>(R.id.bankRecycler)

    @Test
    fun billPaymentFromTheHomeTile() {
        val main = loginThroughScreen()
        val services = main.get().requireViewById<RecyclerView>(R.id.rvService)
        waitFor("the services") { (services.adapter?.itemCount ?: 0) > 0 }
        services.tapRow("Electricity")
        val list = startedFrom(main.get(), BbpsProviderList::class.java).get()
        waitFor("the billers") { (list.billers().adapter?.itemCount ?: 0) > 0 }
        // Once the list shows, the fetched electricity billers are also in the cache.
        assertEquals(listOf("Maharashtra State Electricity", "Tata Power Mumbai"), dao.getAllItem("electricity").map { it.billerName })
        list.requireViewById<EditText>(R.id.searchBank).setText("tata")
        // Searching "tata" leaves one row with one text. The search is cleared afterwards so the
        // full list is back before the tap.
        assertEquals(listOf(listOf("Tata Power Mumbai")), list.billers().rowTexts())
        list.requireViewById<EditText>(R.id.searchBank).setText("")

        list.billers().tapRow("Maharashtra State Electricity")
        val input = sheetWith(list, R.id.rvInput)
        val fields = input.requireViewById<RecyclerView>(R.id.rvInput)
        // Lays the recycler out so that its first two children exist for getChildAt.
        fields.layoutNow()
        // The biller's two input parameters render as the first two rows, and their hints identify
        // them.
        val (consumer, unit) = (0 until 2).map { fields.getChildAt(it).requireViewById<EditText>(R.id.etInput) }
        assertEquals(listOf("Consumer Number", "Billing Unit"), listOf(consumer.hint, unit.hint).map { it.toString() })
        consumer.setText("170012345678")
        unit.setText("4637")
        input.requireViewById<EditText>(R.id.etInputMobile).setText("9812345678")
        input.requireViewById<View>(R.id.btnContinue).performClick()

        // A second sheet opens with the customer name and the amount filled from the fetched bill.
        val bill = sheetWith(list, R.id.tvBillNo)
        assertEquals("Ravi Kulkarni", bill.requireViewById<TextView>(R.id.tvCustomer).text.toString())
        assertEquals("1240.50", bill.requireViewById<EditText>(R.id.etAmount).text.toString())
        bill.requireViewById<EditText>(R.id.etPin).setText("1234")
        bill.requireViewById<View>(R.id.btnContinue).performClick()
        // The list screen finishes once the payment goes through, and it starts the receipt.
        waitFor("the payment") { list.isFinishing }

        val receipt = startedFrom(list, TransactionReceipt::class.java).get()
        // Exactly one billPayStatement transaction must exist, since single fails on zero or on
        // several.
        val txn = Backend.txns.single { it.type == "billPayStatement" }
        assertEquals("bbps", receipt.intent.getStringExtra("txnType"))
        assertEquals("BBPS Successful", receipt.requireViewById<TextView>(R.id.tvMsg).text.toString())
        assertEquals("₹ 1240.50", receipt.requireViewById<TextView>(R.id.tvTopAmount).text.toString())
        assertEquals(txn.id, receipt.requireViewById<TextView>(R.id.tvTxnId).text.toString())
        assertEquals("MSE2405-7781", txn.row.getString("option1"))
        // The 1240.50 bill has been taken, leaving 3759.50 as the main balance.
        assertEquals("3759.50", mainBalance())
    }

    /** Billers already in the Room cache are listed without asking the server. */
    @Test
    fun cachedBillersAreListedWithoutTheServer() {
        dao.insertAll(listOf(BBPSProviderModel(billerName = "Cached Water Board", type = "water", bbpsId = "999", customParamResp = "[]")))
        // Remembering the log size lets the check below look only at requests made after this
        // point.
        val requests = StandIn.log.size
        // DATA carries the biller type, which matches the "water" type of the seeded row.
        val list = Robolectric.buildActivity(BbpsProviderList::class.java,
            Intent(ApplicationProvider.getApplicationContext(), BbpsProviderList::class.java).putExtra("DATA", "water")).setup().get()
        waitFor { (list.billers().adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf(listOf("Cached Water Board")), list.billers().rowTexts())
        assertTrue(StandIn.log.drop(requests).none { it.contains("billpayment/provider") })
    }
}
