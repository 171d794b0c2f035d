/*
 * Exercises the money-transfer flow: entering a remitter's mobile on the home sheet, registering a
 * new remitter with an OTP, adding a beneficiary with a picked bank and a verified name, and
 * paying a beneficiary with the TPIN. remitter opens the flow. What follows is either a
 * registration sheet or, for the seeded remitter, ActivityBenList, which benListFrom waits for
 * along with its list adapter. sheetWith chooses among several showing bottom sheets by id and a
 * predicate, since the home screen can show sheets of its own meanwhile. The app's database bank
 * cache is emptied before and after each test because it outlives a single test.
 */
package com.payment.dizinextpay.ui.payout

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.StandIn
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.R
import com.payment.dizinextpay.RETAILER_MOBILE
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.database.AppDatabase
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.lastToast
import com.payment.dizinextpay.openMain
import com.payment.dizinextpay.row
import com.payment.dizinextpay.texts
import com.payment.dizinextpay.startedFrom
import com.payment.dizinextpay.ui.bank.BankList
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PayoutJobsTest {

    /**
     * Read on every access, so assertions see the backend's current balance.
     */
    private val retailer get() = Backend.retailer(RETAILER_MOBILE)!!

    /** The bank cache is a process-wide singleton: each test starts and leaves it empty, as on a fresh install. */
    private fun clearBankCache() = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).getBankListDao().cleanTable()

    @Before
    fun setUp() {
        freshStandIn()
        clearBankCache()
    }

    @After
    fun tearDown() = clearBankCache()

    /** Logs in, taps move fund on the home screen and gives the remitter's mobile; the sheet it shows next. */
    private fun remitter(mobile: String): Pair<Activity, Dialog> {
        val main = openMain()
        // A stored wallet balance shows that the home screen has finished loading before the tap.
        waitFor("the balances") { AppPref.getValue("wallet_balance").isNotBlank() }
        main.requireViewById<View>(R.id.secMoveFund).performClick()
        val sheet = sheetWith(R.id.secInfo)
        sheet.requireViewById<EditText>(R.id.etMobile).setText(mobile)
        // Submits the mobile; what happens next depends on whether the backend already knows the
        // remitter.
        sheet.requireViewById<View>(R.id.btnContinue).performClick()
        return main to sheet
    }

    /** The beneficiary screen that the home screen opens for a registered remitter. */
    private fun beneficiaries(mobile: String = SEEDED_REMITTER): ActivityBenList {
        val (main, _) = remitter(mobile)
        return benListFrom(main)
    }

    /** Starts the beneficiary screen once [main] has started it. */
    private fun benListFrom(main: Activity): ActivityBenList {
        // peek leaves the intent in place, so startedFrom can still take it.
        waitFor("the beneficiary screen") { shadowOf(main).peekNextStartedActivity() != null }
        val list = startedFrom(main, ActivityBenList::class.java).get()
        // The adapter is set only once the beneficiaries have loaded.
        waitFor("the beneficiaries") { list.binding.rvBenList.adapter != null }
        return list
    }

    /** The last sheet shown that holds [id] and [holds] (the home screen may show its own sheets meanwhile). */
    private fun sheetWith(id: Int, holds: (Dialog) -> Boolean = { true }): Dialog {
        var sheet: Dialog? = null
        waitFor("a sheet") {
            // lastOrNull picks the newest match; assigning inside the condition keeps that match
            // for the return below.
            sheet = ShadowDialog.getShownDialogs().lastOrNull { it is BottomSheetDialog && it.isShowing && it.findViewById<View>(id) != null && holds(it) }
            sheet != null
        }
        return sheet!!
    }

    /** The remitter sheet in registration mode (name and OTP shown). */
    private fun registrationSheet(): Dialog = sheetWith(R.id.secInfo) { it.findViewById<View>(R.id.secInfo)!!.isShown }

    /** Taps [view] a second later: the app's buttons take one tap a second. */
    private fun tapLater(view: View) {
        // Moves the main looper's clock on by a second first, so the tap is not swallowed by the
        // one-tap-a-second limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Waits for the message sheet that shows [message]; its close button. */
    private fun errorShown(message: String): View = sheetWith(R.id.tvRemark) { it.text(R.id.tvRemark) == message }.findViewById(R.id.close)!!

    @Test
    fun newRemitterRegistersWithTheOtpAndOpensTheBeneficiaries() {
        val (main, _) = remitter(NEW_REMITTER)
        val registration = registrationSheet()
        assertEquals("Remitter Registration", registration.text(R.id.tvTitle))
        // The mobile typed on the first sheet is carried over into the registration sheet.
        assertEquals(NEW_REMITTER, registration.findViewById<EditText>(R.id.etMobile)!!.text.toString())

        registration.findViewById<EditText>(R.id.etFName)!!.setText("Sunil")
        registration.findViewById<EditText>(R.id.etLName)!!.setText("Rao")
        registration.findViewById<EditText>(R.id.etOtp)!!.setText(StandIn.lastCode(NEW_REMITTER))
        registration.findViewById<View>(R.id.btnContinue)!!.performClick()

        val list = benListFrom(main)
        assertEquals(NEW_REMITTER, list.binding.tvRefLbl.text.toString())
        assertEquals("Sunil Rao", list.remmiterName)
        // A newly registered remitter has no beneficiaries, so the list section stays hidden.
        assertEquals(View.GONE, list.binding.secBenList.visibility)
    }

    @Test
    fun retryResendsTheOtpInOneSheet() {
        remitter(NEW_REMITTER)
        val first = registrationSheet()
        first.findViewById<View>(R.id.tvRetry)!!.performClick()
        // Two SMS to the same number: one for the first sheet and one for the retry.
        waitFor("the new OTP") { StandIn.log.count { it.startsWith("SMS to $NEW_REMITTER:") } == 2 }
        val again = sheetWith(R.id.secInfo) { it !== first && it.findViewById<View>(R.id.secInfo)!!.isShown }
        assertTrue(!first.isShowing)
        // Exactly one remitter sheet may remain showing after the retry.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(R.id.secInfo) != null })
    }

    @Test
    fun addsABeneficiaryWithTheBankPickedAndTheNameTheBankHolds() {
        val list = beneficiaries()
        assertEquals(listOf("Kiran Patil"), list.binding.rvBenList.texts(R.id.tvName))

        // With the form empty, the tap must be refused with a toast.
        list.binding.btnContinue.performClick()
        assertEquals("Please fill all the details", lastToast())

        list.binding.secBankInfo.performClick()
        // The picker is started for a result; the test builds it from the same intent and feeds
        // the result back itself.
        val pickIntent = shadowOf(list).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(BankList::class.java, pickIntent).setup().get()
        val banks = picker.requireViewById<RecyclerView>(R.id.bankRecycler)
        waitFor("the bank list") { banks.adapter != null }
        // The log shows that the bank list was fetched from the server.
        assertTrue(StandIn.log.any { it.startsWith("GET login.paygateway.example/api/android/banklist") })
        // The search narrows the list to the one matching bank.
        picker.requireViewById<EditText>(R.id.searchBank).setText("hdfc")
        assertEquals(listOf("HDFC Bank"), banks.texts(R.id.bankName))
        banks.row(0).performClick()
        assertTrue(picker.isFinishing)
        // Hands the picker's result code and intent back to the beneficiary screen, as the system
        // would.
        shadowOf(list).receiveResult(pickIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("HDFC Bank", list.binding.tvBankName.text.toString())

        list.binding.etMobile.setText("9822001100")
        list.binding.etFName.setText("Anil")
        list.binding.etLName.setText("Desai")
        list.binding.etIfscCode.setText("HDFC0000123")
        list.binding.etAccountNumber.setText("50100012345678")
        list.binding.btnVerify.performClick()
        // Verification returns the name the bank holds for the account, in upper case.
        waitFor("the name in the bank") { list.binding.tvRealName.text.toString() == "ANIL DESAI" }
        assertEquals(View.VISIBLE, list.binding.secVerification.visibility)

        // The continue button was already tapped earlier in this test, so the second tap must come
        // a second later.
        tapLater(list.binding.btnContinue)
        waitFor("the new list") { list.binding.rvBenList.adapter?.itemCount == 2 }
        assertEquals("Beneficiary added successfully", lastToast())
        val added = list.binding.rvBenList.row(1)
        assertEquals("50100012345678", added.text(R.id.tvAccount))
        assertEquals("HDFC Bank", added.text(R.id.tvBankName))
        assertEquals("", list.binding.etAccountNumber.text.toString())
        // the banks are kept for the next pick
        assertEquals(6, AppDatabase.getInstance(list).getBankListDao().getAllItem().size)
    }

    @Test
    fun aTransferWithTheTpinPaysFromTheMainWalletAndOpensTheReceipt() {
        val list = beneficiaries()
        list.binding.rvBenList.row(0).performClick()
        val sheet = sheetWith(R.id.send_now)
        assertEquals("Kiran Patil", sheet.text(R.id.tvBeneName))
        // The sheet shows the main wallet's balance before the payment.
        assertEquals("₹ 5000.00", sheet.text(R.id.tvWalletBalance))
        sheet.findViewById<EditText>(R.id.etAmount)!!.setText("250")
        sheet.findViewById<EditText>(R.id.etPin)!!.setText("1234")
        sheet.findViewById<View>(R.id.send_now)!!.performClick()

        // The beneficiary screen finishes as it opens the receipt.
        waitFor("the receipt") { list.isFinishing }
        val receipt = startedFrom(list, TransactionReceipt::class.java).get()
        assertEquals("Payout Successful", receipt.requireViewById<TextView>(R.id.tvMsg).text.toString())
        assertTrue(receipt.requireViewById<TextView>(R.id.tvTopAmount).text.contains("250"))
        // 5000 - 250 = 4750 left in the main wallet.
        assertEquals(BigDecimal("4750.00"), retailer.balance("main"))
        val txn = Backend.txns.single { it.type == "payoutStatement" }
        assertEquals(txn.id, receipt.requireViewById<TextView>(R.id.tvTxnId).text.toString())
        // The row records the beneficiary's account number and the balance left afterwards.
        assertEquals("30012345678", txn.row.getString("number"))
        assertEquals("4750.00", txn.row.getString("balance"))
    }

    @Test
    fun theSheetAndTheServerRefuseABadPinOrAmount() {
        val list = beneficiaries()
        list.binding.rvBenList.row(0).performClick()
        val sheet = sheetWith(R.id.send_now)
        val amount = sheet.findViewById<EditText>(R.id.etAmount)!!
        val pin = sheet.findViewById<EditText>(R.id.etPin)!!
        val send = sheet.findViewById<View>(R.id.send_now)!!

        amount.setText("100")
        // A two-digit PIN is refused on the sheet itself.
        pin.setText("12")
        send.performClick()
        assertEquals("Please enter valid pin to proceed", lastToast())
        pin.setText("1234")
        // 0.5 is below the minimum of 1; the "." that follows is not a number at all, yet it gets
        // the same message.
        amount.setText("0.5")
        tapLater(send)
        assertEquals("Amount should be greater than 1", lastToast())
        amount.setText(".")
        tapLater(send)
        assertEquals("Amount should be greater than 1", lastToast())
        // The sheet's own refusals leave it open.
        assertTrue(sheet.isShowing)

        amount.setText("100")
        // A well-formed but wrong TPIN gets past the sheet and is refused by the server.
        pin.setText("9999")
        tapLater(send)
        // Closing the message lets the beneficiary row be tapped again.
        errorShown("Invalid TPIN").performClick()

        list.binding.rvBenList.row(0).performClick()
        val second = sheetWith(R.id.send_now)
        // 6000 is more than the 5000 in the main wallet.
        second.findViewById<EditText>(R.id.etAmount)!!.setText("6000")
        second.findViewById<EditText>(R.id.etPin)!!.setText("1234")
        second.findViewById<View>(R.id.send_now)!!.performClick()
        errorShown("Insufficient balance in your main wallet")

        // After both server refusals, the balance is unchanged, no payout row exists and the list
        // screen stays open.
        assertEquals(BigDecimal("5000.00"), retailer.balance("main"))
        assertTrue(Backend.txns.none { it.type == "payoutStatement" })
        assertTrue(!list.isFinishing)
    }

    companion object {
        const val SEEDED_REMITTER = "9988776655"
        const val NEW_REMITTER = "9090909090"
    }
}
