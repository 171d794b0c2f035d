package com.payment.dizinextpay.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import backend.Backend
import backend.StandIn
import com.payment.dizinextpay.R
import com.payment.dizinextpay.RETAILER_MOBILE
import com.payment.dizinextpay.databinding.ActivityServicesBinding
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.loginThroughScreen
import com.payment.dizinextpay.row
import com.payment.dizinextpay.shown
import com.payment.dizinextpay.ui.MainActivity
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.waitFor
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import rdservice.RdService
import welsabex.mobile.sdk.network.NetworkModule
import welsabex.mobile.sdk.ui.WelsaBexEkycActivity
import welsabex.mobile.sdk.ui.WelsaBexFingerCaptureActivity
import welsabex.mobile.sdk.ui.WelsaBexMainActivity
import welsabex.mobile.sdk.ui.WelsaBexOnboardActivity
import welsabex.mobile.sdk.ui.WelsaBexReceiptActivity
import welsabex.mobile.sdk.ui.WelsaBexTxnActivity
import java.net.HttpURLConnection
import java.net.URL
import welsabex.mobile.sdk.R as SdkR

/** AEPS from the home screen's tile: the backend's initiate, the SDK's screens against its server, the result back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone whose transaction screen shows the device list below the form
class AepsJobTest {

    private val merchantAadhaar = "987698769876"   // the seeded retailer's, as an AEPS merchant (catalogue)
    private val customer = "234523452345"          // an account at State Bank of India holding 2500.00
    private val sbi = "State Bank of India"

    private var home: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        freshStandIn()
        // a new EventBus: the app's screens that earlier tests left started would take this test's SDK results too (and
        // report them with a session that the fresh stand-in no longer knows, which logs the app out)
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** The app's screen stops listening for SDK results (EventBus) when the test ends. */
    @After
    fun leaveHome() {
        home?.takeIf { it.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }?.pause()?.stop()
    }

    private fun login(mobile: String = RETAILER_MOBILE) = loginThroughScreen(mobile).also { home = it }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)!!

    private fun Activity.text(id: Int) = view<TextView>(id).text.toString()

    /** The AEPS tile on home. */
    private fun tile(root: View): View? = when {
        root is TextView && root.id == R.id.tvServiceMore && root.text == "AEPS" -> root.parent as View
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { tile(root.getChildAt(it)) }
        else -> null
    }

    /** Waits for [from] to start [cls], passing over the other intents it started; the intent. */
    private fun started(from: Activity, cls: Class<*>): Intent {
        var intent: Intent? = null
        waitFor(cls.simpleName) {
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        return intent!!
    }

    /** Starts the [cls] that [from] started, as the system would. */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(cls, started(from, cls)).setup()

    private fun tapHomeTile(main: MainActivity) {
        waitFor("the AEPS tile") { tile(main.window.decorView) != null }
        tile(main.window.decorView)!!.performClick()
    }

    /** The service tab's AEPS tile (Banking, first tile). */
    private fun tapServiceTile(main: MainActivity) {
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.service
        waitFor("the service tab") { main.shown() is ServiceFrag }
        val services = ActivityServicesBinding.bind(main.shown().requireView())
        waitFor("servicelist") { services.rvService.adapter != null }
        services.rvService.row(1).performClick()
        services.rvServiceItems.row(0).performClick()
    }

    /** Taps the AEPS tile: the backend's answer opens the SDK, whose screen covers the app's. */
    private fun tapAeps(main: ActivityController<MainActivity>, tap: (MainActivity) -> Unit = ::tapHomeTile): ActivityController<WelsaBexMainActivity> {
        tap(main.get())
        return opened(main.get(), WelsaBexMainActivity::class.java).also { main.pause().stop() }
    }

    /** Hands the SDK screen's capture request to the RD-service stand-in and its answer back, as the RD app does. */
    private fun fingerOnScanner(screen: Activity) {
        val devices = screen.view<RecyclerView>(SdkR.id.rvDevice)
        waitFor("the device list") { devices.findViewHolderForAdapterPosition(1) != null }
        devices.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.view<View>(SdkR.id.btnNext).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", request.intent.action)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, RdService.capture(request.intent))
    }

    /** Fills the transaction screen for the type on tab [typeTab] and captures the finger. */
    private fun transact(txn: Activity, typeTab: Int, aadhaar: String, bank: String = sbi, amount: String = "") {
        waitFor("the bank list") { (txn.view<AutoCompleteTextView>(SdkR.id.etBank).adapter?.count ?: 0) > 0 }
        txn.view<View>(typeTab).performClick()
        txn.view<TextView>(SdkR.id.etAadhaar).text = aadhaar
        txn.view<TextView>(SdkR.id.etMobile).text = "9123456789"
        txn.view<AutoCompleteTextView>(SdkR.id.etBank).setText(bank, false)
        txn.view<TextView>(SdkR.id.etAmount).text = amount
        fingerOnScanner(txn)
    }

    /** The merchant's two factor authentication on the transaction screen. */
    private fun twoFactor(txn: WelsaBexTxnActivity, aadhaar: String = merchantAadhaar) {
        waitFor("the bank list") { (txn.view<AutoCompleteTextView>(SdkR.id.etBank).adapter?.count ?: 0) > 0 }
        txn.view<View>(SdkR.id.tvFA).performClick()
        txn.view<TextView>(SdkR.id.etAadhaar).text = aadhaar
        fingerOnScanner(txn)
        waitFor("2FA") { txn.loadingDialog?.isShowing != true && txn.text(SdkR.id.tvResponseMsg).isNotEmpty() }
    }

    /** Closes the SDK's receipt: the app's screen is back (started, resumed), then the receipt goes and posts its result. */
    private fun closeReceipt(receipt: ActivityController<WelsaBexReceiptActivity>, main: ActivityController<MainActivity>) {
        receipt.get().view<View>(SdkR.id.btnClose).performClick()
        receipt.pause()
        main.restart().resume()
        receipt.stop().destroy()
        waitFor { true }
    }

    /** One transaction in a new AEPS job from the tile; its receipt. */
    private fun aepsTxn(main: ActivityController<MainActivity>, tap: (MainActivity) -> Unit = ::tapHomeTile,
                        block: (WelsaBexTxnActivity) -> Unit): ActivityController<WelsaBexReceiptActivity> {
        val txn = opened(tapAeps(main, tap).get(), WelsaBexTxnActivity::class.java).get()
        block(txn)
        return opened(txn, WelsaBexReceiptActivity::class.java)
    }

    private fun browse(url: String, method: String): String = (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = method
        inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    @Test
    fun aepsTileOpensTheSdkWithTheBackendsKeysOnTheActiveMerchantsTransactions() {
        val sdk = tapAeps(login()).get()
        assertEquals(RETAILER_MOBILE, sdk.intent.getStringExtra("mobile"))
        assertTrue(sdk.intent.getStringExtra("clientRefId")!!.isNotBlank())
        assertEquals(sdk.intent.getStringExtra("appSecret"), NetworkModule.appSecret)
        // the AEPS server knows the keys and finds the merchant ACTIVE
        opened(sdk, WelsaBexTxnActivity::class.java)
    }

    @Test
    fun newMerchantOnboardsThroughDigioKycThenEkycAndBecomesActive() {
        val mobile = "9876500002"   // a seeded retailer not yet onboarded for AEPS
        val main = login(mobile)
        val onboard = opened(tapAeps(main).get(), WelsaBexOnboardActivity::class.java)
        with(onboard.get()) {
            view<TextView>(SdkR.id.etName).text = "Vikram Rao"
            view<TextView>(SdkR.id.etEmail).text = "vikram@shop.example"
            view<TextView>(SdkR.id.etPan).text = "BCDEF2345G"
            view<TextView>(SdkR.id.etAdhar).text = "456745674567"
            view<View>(SdkR.id.btnSubmit).performClick()
        }
        // the DIGIO KYC link opens in a Custom Tab; coming back before it is done, the onboarding waits
        var kycUrl = ""
        waitFor("the KYC link") {
            kycUrl = shadowOf(onboard.get()).nextStartedActivity?.dataString.orEmpty()
            kycUrl.isNotEmpty()
        }
        assertTrue(kycUrl.startsWith("https://api.aepsgateway.example/digio/kyc/"))
        onboard.pause().stop().restart()
        val pending = opened(onboard.get(), WelsaBexMainActivity::class.java).get()
        waitFor("the merchant's status") { pending.text(SdkR.id.tvStatusMsg) == pending.getString(SdkR.string.onboarding_peding) }

        // the KYC done in the browser, the next AEPS job goes to the eKYC: OTP, then the merchant's finger
        assertTrue(browse(kycUrl, "GET").contains("<form"))
        browse(kycUrl, "POST")
        pending.view<View>(SdkR.id.btnClose).performClick()
        main.restart().resume()
        val ekyc = opened(tapAeps(main).get(), WelsaBexEkycActivity::class.java).get()
        ekyc.view<TextView>(SdkR.id.etAdhar).text = "456745674567"
        ekyc.view<TextView>(SdkR.id.etPan).text = "BCDEF2345G"
        ekyc.view<View>(SdkR.id.btnNext).performClick()
        waitFor("the OTP") { ekyc.view<View>(SdkR.id.secOTP).visibility == View.VISIBLE }
        ekyc.view<TextView>(SdkR.id.etOTP).text = StandIn.lastCode(mobile)
        ekyc.view<View>(SdkR.id.btnNext).performClick()
        val finger = opened(ekyc, WelsaBexFingerCaptureActivity::class.java).get()
        fingerOnScanner(finger)
        opened(opened(finger, WelsaBexMainActivity::class.java).get(), WelsaBexTxnActivity::class.java)
    }

    @Test
    fun cashWithdrawalAfter2faEndsOnTheAppsReceiptAndCreditsTheAepsWallet() {
        val main = login()
        val receipt = aepsTxn(main) { txn ->
            twoFactor(txn)
            assertEquals("Two factor authentication successful", txn.text(SdkR.id.tvResponseMsg))
            transact(txn, SdkR.id.tvCW, customer, amount = "500")
        }
        assertEquals("Transaction Successful", receipt.get().text(SdkR.id.tvMsg))
        assertEquals("\u20B9 500.00", receipt.get().text(SdkR.id.tvTopAmount))

        closeReceipt(receipt, main)
        val slip = opened(main.get(), TransactionReceipt::class.java).get()
        assertEquals("Cash Withdrawal Successful", slip.text(R.id.tvMsg))
        assertEquals("\u20B9 500.00", slip.text(R.id.tvTopAmount))
        val clientRefId = slip.intent.getStringExtra("txnId")!!
        waitFor("the update") { StandIn.log.any { it.contains("aeps/transaction/update") && it.contains(clientRefId) } }
        val aepsWallet = main.get().view<TextView>(R.id.tvAepsWallet)
        waitFor("the AEPS wallet") { aepsWallet.text == "\u20B9 1700.00" }
        val txns = Backend.txns.filter { it.id == clientRefId || it.row.optString("txnid") == clientRefId }.map { it.type to it.status }
        assertEquals(listOf("aepsStatement" to "SUCCESS", "aepsWalletStatement" to "SUCCESS"), txns)
    }

    @Test
    fun theServiceTabsAepsTileTakesTheSamePath() {
        val main = login()
        val receipt = aepsTxn(main, ::tapServiceTile) { twoFactor(it); transact(it, SdkR.id.tvBE, customer) }
        closeReceipt(receipt, main)
        val slip = opened(main.get(), TransactionReceipt::class.java).get()
        assertEquals("Balance Inquiry Successful", slip.text(R.id.tvMsg))
        assertEquals("\u20B9 2500.00", slip.text(R.id.tvTopAmount))
    }

    @Test
    fun balanceEnquiryMiniStatementAndAadhaarPayAtTheCustomersBank() {
        val main = login()
        var receipt = aepsTxn(main) { twoFactor(it); transact(it, SdkR.id.tvBE, customer) }
        assertEquals("\u20B9 2500.00", receipt.get().text(SdkR.id.tvTopAmount))
        closeReceipt(receipt, main)

        receipt = aepsTxn(main) { transact(it, SdkR.id.tvAP, customer, amount = "300") }
        assertEquals("\u20B9 300.00", receipt.get().text(SdkR.id.tvTopAmount))
        closeReceipt(receipt, main)

        receipt = aepsTxn(main) { transact(it, SdkR.id.tvMS, customer) }
        assertEquals("\u20B9 2200.00", receipt.get().text(SdkR.id.tvTopAmount))
        val statement = receipt.get().view<RecyclerView>(SdkR.id.miniStatement)
        assertEquals(3, statement.adapter!!.itemCount)
        waitFor("the statement rows") { statement.findViewHolderForAdapterPosition(0) != null }
        assertEquals("300.00", statement.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(SdkR.id.tvAmount)!!.text)
        closeReceipt(receipt, main)
        waitFor("the AEPS wallet") { main.get().view<TextView>(R.id.tvAepsWallet).text == "\u20B9 1500.00" }
    }

    @Test
    fun transactionsNeedTodays2faALinkedAadhaarAndEnoughBalance() {
        val main = login()
        var receipt = aepsTxn(main) { transact(it, SdkR.id.tvCW, customer, amount = "100") }
        assertEquals("Merchant's two factor authentication (2FA) is not done today", receipt.get().text(SdkR.id.tvMsg))
        closeReceipt(receipt, main)
        val slip = opened(main.get(), TransactionReceipt::class.java).get()
        assertEquals("Merchant's two factor authentication (2FA) is not done today", slip.text(R.id.tvMsg))

        receipt = aepsTxn(main) { txn ->
            twoFactor(txn, aadhaar = customer)
            assertEquals("Aadhaar number does not match the merchant's", txn.text(SdkR.id.tvResponseMsg))
            txn.view<View>(SdkR.id.btnRetry).performClick()
            twoFactor(txn)
            transact(txn, SdkR.id.tvCW, customer, bank = "Punjab National Bank", amount = "100")
        }
        assertEquals("Aadhaar number is not linked with Punjab National Bank", receipt.get().text(SdkR.id.tvMsg))
        closeReceipt(receipt, main)

        receipt = aepsTxn(main) { transact(it, SdkR.id.tvCW, "345634563456", bank = "Punjab National Bank", amount = "500") }
        assertEquals("Insufficient balance in the customer's account", receipt.get().text(SdkR.id.tvMsg))
        closeReceipt(receipt, main)
        waitFor("the AEPS wallet") { main.get().view<TextView>(R.id.tvAepsWallet).text == "\u20B9 1200.00" }
    }
}
