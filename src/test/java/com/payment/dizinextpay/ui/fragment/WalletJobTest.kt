package com.payment.dizinextpay.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import backend.Backend
import com.google.gson.Gson
import com.payment.dizinextpay.R
import com.payment.dizinextpay.RETAILER_MOBILE
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.loginThroughScreen
import com.payment.dizinextpay.model.FundRequestReportModel
import com.payment.dizinextpay.model.ReportMainWalletTxnModel
import com.payment.dizinextpay.startedFrom
import com.payment.dizinextpay.ui.LoadWalletQR
import com.payment.dizinextpay.ui.MainActivity
import com.payment.dizinextpay.util.extension.SHOWING_DATE_FORMAT
import com.payment.dizinextpay.waitFor
import java.io.File
import java.math.BigDecimal
import java.util.Date
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    /**
     * Held as a controller rather than an activity, so a test can pause and resume it.
     */
    private lateinit var main: ActivityController<MainActivity>
    private val retailer get() = Backend.retailer(RETAILER_MOBILE)!!

    @Before
    fun setUp() {
        freshStandIn()
        main = loginThroughScreen()
        // Waiting on the balance means the home fragment has loaded before any tap.
        waitFor("the balances") { home<TextView>(R.id.tvCommissionWallet).text.toString() == "250.00" }
    }

    @Test
    fun commissionSettledToTheWalletRaisesTheMainWallet() {
        home<View>(R.id.secCommission).performClick()
        // 100 out of 250 commission leaves 150, and the main wallet becomes 5000 + 100 = 5100.
        settle("100", "1234")
        waitFor { remark()?.contains("settled") == true }
        // Cycling through pause and resume makes the home screen reload its balances, which the
        // next wait confirms.
        main.pause().resume()
        waitFor("the new balances") { home<TextView>(R.id.tvCommissionWallet).text.toString() == "150.00" }
        assertEquals("₹ 5100.00", home<TextView>(R.id.tvMainWallet).text.toString())
        // single requires exactly one row of each statement type, so a duplicated or missing
        // posting fails the test.
        val debit = row<ReportMainWalletTxnModel>("commissionWalletStatement")
        assertEquals("debit" to "150.00", debit.transType to debit.balance)
        val credit = row<ReportMainWalletTxnModel>("mainWalletStatement")
        assertEquals("credit" to "5100.00", credit.transType to credit.balance)
    }

    @Test
    fun settlementIsRefusedWithTheServersMessage() {
        home<View>(R.id.secCommission).performClick()
        // 9999 is a wrong TPIN; 1234 is the one the other tests settle with.
        settle("100", "9999")
        waitFor { remark() == "Invalid TPIN" }
        // The message sheet has to be closed before the commission row is tapped again.
        closeMessage()
        home<View>(R.id.secCommission).performClick()
        // 300 is more than the 250 in the commission wallet.
        settle("300", "1234")
        waitFor { remark() == "Insufficient balance in your commission wallet" }
        assertEquals(BigDecimal("250.00"), retailer.balance("commission"))
        assertEquals(BigDecimal("5000.00"), retailer.balance("main"))
        // Both balances unchanged and no transaction rows: neither refusal moved any money.
        assertTrue(Backend.txns.isEmpty())
    }

    @Test
    fun commissionSettledToTheBankAccountPickedLast() {
        // Written straight into the backend; each id is the last four digits of its account
        // number.
        bank("Asha Verma", "111122223333", "SBIN0000001")
        bank("Asha Verma", "444455556666", "HDFC0000002")
        home<View>(R.id.secCommission).performClick()
        // Choosing the bank option makes the sheet load the accounts into a spinner.
        sheet(R.id.rbBank).view<View>(R.id.rbBank).performClick()
        val banks = sheet(R.id.etBank).view<Spinner>(R.id.etBank)
        waitFor("the bank accounts") { (banks.adapter?.count ?: 0) == 2 }
        // Picking 1 first makes the move back to 0 a real change in selection, so the listener
        // fires for the first account.
        pick(banks, 1)
        pick(banks, 0)
        settle("50", "1234")
        // The first account in the remark shows that the last pick, not the earlier one, was used.
        waitFor { remark()?.contains("111122223333") == true }
        // 250 - 50 = 200, while the main wallet stays at 5000 because the money went to the bank.
        assertEquals(BigDecimal("200.00"), retailer.balance("commission"))
        assertEquals(BigDecimal("5000.00"), retailer.balance("main"))
        assertTrue(row<ReportMainWalletTxnModel>("commissionWalletStatement").description!!.contains("111122223333"))
    }

    @Test
    fun bankAccountAddedFromTheSettlementSheetIsListed() {
        home<View>(R.id.secCommission).performClick()
        sheet(R.id.rbBank).view<View>(R.id.rbBank).performClick()
        waitFor("the bank accounts") { sheet(R.id.etBank).view<Spinner>(R.id.etBank).adapter != null }
        // The add icon opens a second sheet on top of the settlement sheet.
        sheet(R.id.imgAddBank).view<View>(R.id.imgAddBank).performClick()
        with(sheet(R.id.etIfsc)) {
            view<EditText>(R.id.etName).setText("Asha Verma")
            view<EditText>(R.id.etBankName).setText("Canara Bank")
            view<EditText>(R.id.etAccountNumber).setText("987654321012")
            view<EditText>(R.id.etIfsc).setText("CNRB0001234")
            view<View>(R.id.btnContinue).performClick()
        }
        // Saving must close the add sheet and leave the settlement sheet showing.
        waitFor("the settlement sheet again") { shown(R.id.rbBank) != null && shown(R.id.etIfsc) == null }
        // Choosing the bank option again reloads the accounts, now with the one just added.
        sheet(R.id.rbBank).view<View>(R.id.rbBank).performClick()
        waitFor("the bank accounts") { (sheet(R.id.etBank).view<Spinner>(R.id.etBank).adapter?.count ?: 0) == 1 }
        assertTrue(sheet(R.id.tvAccountDetails).view<TextView>(R.id.tvAccountDetails).text.contains("987654321012"))
    }

    @Test
    fun fundRequestIsListedAsPending() {
        home<View>(R.id.secAddFund).performClick()
        // The mode spinner appears only once the fund banks have loaded.
        waitFor("the fund banks") { shown(R.id.etMode) != null }
        with(sheet(R.id.etMode)) {
            val banks = view<Spinner>(R.id.etBank)
            val modes = view<Spinner>(R.id.etMode)
            // The same 1-then-0 picking as in the bank-account test, for both spinners, so each
            // first entry reaches its listener.
            pick(banks, 1)
            pick(banks, 0)
            pick(modes, 1)
            pick(modes, 0)
            view<EditText>(R.id.etAmount).setText("2000")
            view<EditText>(R.id.etRefNo).setText("UTR778899")
            // Today's date in the format the app displays and reads back.
            view<EditText>(R.id.etPayDate).setText(SHOWING_DATE_FORMAT.format(Date()))
            view<EditText>(R.id.etRemark).setText("Cash at branch")
            view<View>(R.id.btnContinue).performClick()
        }
        waitFor { remark()?.contains("pending") == true }
        val request = row<FundRequestReportModel>("loadWalletRequest")
        assertEquals("pending", request.status)
        assertEquals("State Bank of India", request.fundbank?.name)
        assertEquals("IMPS" to "UTR778899", request.paymode to request.refNo)
        // A pending request leaves the main wallet at 5000.
        assertEquals(BigDecimal("5000.00"), retailer.balance("main"))
    }

    @Test
    fun loadWalletQrShowsTheBankQrAndSharesASnapshot() {
        home<View>(R.id.secAddFund).performClick()
        waitFor("the fund banks") { shown(R.id.imgQR) != null }
        sheet(R.id.imgQR).view<View>(R.id.imgQR).performClick()
        // The QR activity started by the tap on the sheet's QR image.
        val qr = startedFrom(main.get(), LoadWalletQR::class.java).get()
        assertTrue(qr.findViewById<TextView>(R.id.tvAccountDetails)!!.text.contains("38291047561"))
        // The QR image is drawn after the activity opens, so the test waits for a drawable.
        waitFor("the QR image") { qr.findViewById<ImageView>(R.id.imgQRCode)!!.drawable != null }
        qr.findViewById<View>(R.id.btnShare)!!.performClick()
        val share = shadowOf(qr).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The share carries a content URI under the app's files authority rather than a raw file
        // path.
        assertEquals("com.payment.dizinextpay.files", uri.authority)
        // The snapshot must exist, non-empty, under the app's external files dir at this relative
        // path.
        assertTrue(File(qr.getExternalFilesDir(null), "IPAY/image.jpg").length() > 0)
    }

    private fun <T : View> home(id: Int): T =
        main.get().supportFragmentManager.findFragmentById(R.id.container)!!.requireView().findViewById<T>(id)!!

    /**
     * The last showing dialog that contains the id, or null; this tells stacked sheets apart.
     */
    private fun shown(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /**
     * Fails with the id's resource name, so the error names the missing view.
     */
    private fun sheet(id: Int): Dialog = shown(id) ?: throw AssertionError("no sheet shows ${main.get().resources.getResourceEntryName(id)}")

    private fun <T : View> Dialog.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Null while no message sheet is showing, so a waited-for comparison reads as false.
     */
    private fun remark(): String? = shown(R.id.tvRemark)?.view<TextView>(R.id.tvRemark)?.text?.toString()

    private fun closeMessage() = sheet(R.id.tvRemark).view<View>(R.id.close).performClick()

    /**
     * Fills and submits the settlement sheet, which is found by its PIN field.
     */
    private fun settle(amount: String, pin: String) = with(sheet(R.id.etPin)) {
        view<EditText>(R.id.etAmount).setText(amount)
        view<EditText>(R.id.etPin).setText(pin)
        view<View>(R.id.btnContinue).performClick()
    }

    /** Picks an entry of a spinner as a user does, and lets its selection reach the listener. */
    private fun pick(spinner: Spinner, position: Int) {
        spinner.setSelection(position)
        waitFor { true }
    }

    private fun bank(name: String, account: String, ifsc: String) {
        // Appends an approved account to the backend's bank list before the sheet asks for it.
        retailer.banks += JSONObject().put("id", account.takeLast(4)).put("name", name).put("bank_name", "Bank $ifsc")
            .put("account_number", account).put("ifsc", ifsc).put("status", "approved")
    }

    /**
     * The reified type lets T be handed to Gson as a class; single fails on zero matching rows or
     * on more than one.
     */
    private inline fun <reified T> row(type: String): T =
        Gson().fromJson(Backend.txns.single { it.type == type }.row.toString(), T::class.java)
}
