/*
 * Runs micro-ATM jobs end to end from a service tile through XMatmTxn, the SDK's terminal screens
 * and the receipt that home opens. setUp grants location and Bluetooth permissions, enables GPS
 * with a fix and Bluetooth, and sets the card through system properties, which tearDown clears.
 * microAtm is the driver: it builds each activity that the previous one started for a result,
 * answers discovery with the terminal's address, dismisses error dialogs and passes every result
 * back up the chain. The assertions read the receipt, the recorded matmStatement transactions, the
 * card balance and the retailer's AEPS wallet from Backend.
 */
package com.payment.dizinextpay.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.MatmServer
import com.eldevex.microatmsdk.MicroAtmLoginScreen
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import pritelio.mobile.sdk.ui.XMatmTxn
import java.math.BigDecimal
import com.eldevex.microatmsdk.R as PosR

/** Micro-ATM from the home screen's tile: the backend's initiate, XMatmTxn, the terminal screens against the POS server, the receipt. */
@RunWith(RobolectricTestRunner::class)
class MatmJobTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val terminal = "04:23:11:22:33:44"
    private val pan = "6073849700000001"   // a card at State Bank of India holding 2500.00, PIN 1234 (catalogue)

    @Before
    fun setUp() {
        // Starts from the shared data before the permissions and hardware below are set.
        freshStandIn()
        // These are granted up front, so the SDK's runtime checks pass without permission dialogs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 18.52
            longitude = 73.85
            time = System.currentTimeMillis()
        })
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Every test starts with a working chip read and the correct PIN, and a test overrides
        // them by calling card again.
        card(chip = true, pin = "1234")
    }

    /**
     * System properties last for the whole JVM, so clearing them keeps one test's card from
     * leaking into the next.
     */
    @After
    fun tearDown() = listOf("mpos.card.track2", "mpos.card.chip", "mpos.pin").forEach { System.clearProperty(it) }

    /** The card the terminal reads next and the PIN the card holder enters. */
    private fun card(chip: Boolean, pin: String) {
        // The PAN leads the track2 value, so the card the terminal reads is the one that
        // cardBalance looks up.
        System.setProperty("mpos.card.track2", "$pan=30122200000000000")
        System.setProperty("mpos.card.chip", chip.toString())
        System.setProperty("mpos.pin", pin)
    }

    /**
     * The test card is found by PAN in matmCards, and first throws if it is missing. The balance
     * comes back as the stored string, for example 2500.00.
     */
    private fun cardBalance() = (0 until Backend.list("matmCards").length()).map { Backend.list("matmCards").getJSONObject(it) }
        .first { it.getString("pan") == pan }.getString("balance")

    /** The home tile of a service, by its name. */
    private fun tile(root: View, name: String = "Micro ATM"): View? = when {
        // A label matches when both its id and its text match. Its parent is the tile that takes
        // the click.
        root is TextView && root.id == R.id.tvServiceMore && root.text == name -> root.parent as View
        // The search goes depth first through every child and returns the first match.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { tile(root.getChildAt(it), name) }
        else -> null
    }

    /** Waits for [from] to start [cls] for a result, passing over the other intents started. */
    private fun startedForResult(from: Activity, cls: Class<*>): IntentForResult {
        var request: IntentForResult? = null
        waitFor(cls.simpleName) {
            // generateSequence drains the shadow's queue of started-for-result intents until it
            // returns null. Intents of other classes started in the meantime are therefore
            // discarded on each poll.
            request = generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == cls.name }
            request != null
        }
        // This is non-null here, because the wait ends only when a matching request was found.
        return request!!
    }

    /** Taps the micro-ATM tile (home's, unless [at]) and continues on its sheet with a balance enquiry, or a withdrawal of [amount]. */
    private fun tapMicroAtm(home: MainActivity, amount: String?, at: View?) {
        // The tile appears only after home's lists load, so the helper waits for it instead of
        // looking it up once.
        waitFor("the Micro ATM tile") { (at ?: tile(home.window.decorView)) != null }
        (at ?: tile(home.window.decorView))!!.performClick()
        // The sheet is the shown dialog that holds btnContinue, and the tile opens it before any
        // activity starts.
        val sheet = dialogWith(R.id.btnContinue)!!
        // A null amount picks radioBE, a balance enquiry. Any amount picks radioCW and is typed
        // into etAmount.
        sheet.findViewById<View>(if (amount == null) R.id.radioBE else R.id.radioCW)!!.performClick()
        if (amount != null) sheet.findViewById<EditText>(R.id.etAmount)!!.setText(amount)
        sheet.findViewById<View>(R.id.btnContinue)!!.performClick()
    }

    /**
     * One job from the tile on [terminal]: XMatmTxn, the SDK's screens (each connects the terminal when discovery finds it;
     * an error's dialog is closed as the user does), XMatmTxn's result back to home. The screens run, by name.
     */
    private fun microAtm(home: MainActivity, amount: String? = null, terminal: String = this.terminal, at: View? = null): List<String> {
        tapMicroAtm(home, amount, at)
        // Robolectric only records started intents, so XMatmTxn is built here from the intent that
        // home started for a result.
        val sdkRequest = startedForResult(home, XMatmTxn::class.java)
        val sdk = Robolectric.buildActivity(XMatmTxn::class.java, sdkRequest.intent).setup().get()
        val screens = mutableListOf<String>()
        // XMatmTxn either finishes at once, for example when it refuses the amount, or starts its
        // login screen. Only the second case enters the loop.
        waitFor("the SDK") { sdk.isFinishing || shadowOf(sdk).peekNextStartedActivityForResult() != null }
        if (!sdk.isFinishing) {
            val loginRequest = startedForResult(sdk, MicroAtmLoginScreen::class.java)
            val login = Robolectric.buildActivity(MicroAtmLoginScreen::class.java, loginRequest.intent).setup().get()
            while (true) {
                // The login screen starts one terminal screen at a time and finishes after the
                // last one.
                waitFor("the next terminal screen") { login.isFinishing || shadowOf(login).peekNextStartedActivityForResult() != null }
                if (login.isFinishing) break
                val request = shadowOf(login).nextStartedActivityForResult
                // Each screen is built from the class name in its intent, so the loop follows
                // whatever sequence the SDK chooses.
                val screen = Robolectric.buildActivity(Class.forName(request.intent.component!!.className).asSubclass(Activity::class.java),
                    request.intent).setup().get()
                screens += screen.javaClass.simpleName
                // The discovery broadcast for the chosen address is sent for every screen, since
                // each screen looks for the terminal itself.
                app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(terminal)))
                waitFor(screen.javaClass.simpleName) { screen.isFinishing || dialogWith(PosR.id.btn_ok_eldevex) != null }
                // On an error the screen shows a dialog with the OK button instead of finishing.
                // Pressing OK lets it finish as a user would.
                if (!screen.isFinishing) dialogWith(PosR.id.btn_ok_eldevex)!!.findViewById<View>(PosR.id.btn_ok_eldevex)!!.performClick()
                // The screen's result goes back to the login screen, which starts the next screen
                // or finishes.
                shadowOf(login).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            }
            // The login screen's result is forwarded the same way to XMatmTxn, which then finishes
            // with its own result.
            shadowOf(sdk).receiveResult(loginRequest.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
            waitFor("XMatmTxn's result") { sdk.isFinishing }
        }
        // Every path driven here, including the refused amount, must end XMatmTxn with result code
        // 5000.
        assertEquals(5000, shadowOf(sdk).resultCode)
        // Home receives XMatmTxn's result the way onActivityResult would deliver it, and from
        // there closes the job or opens the receipt.
        shadowOf(home).receiveResult(sdkRequest.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        waitFor { true }
        return screens
    }

    /** The receipt that home opened. */
    private fun receipt(home: MainActivity): TransactionReceipt {
        var intent: Intent? = null
        waitFor("the receipt") {
            // This drains plain started activities the same way as startedForResult and keeps only
            // the TransactionReceipt intent.
            intent = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == TransactionReceipt::class.java.name }
            intent != null
        }
        // The receipt is built from home's intent, so its extras are exactly the ones home sent.
        return Robolectric.buildActivity(TransactionReceipt::class.java, intent).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The dialog on screen that holds view [id]. */
    private fun dialogWith(id: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /**
     * The response extra is a JSON array of rows, where status holds a label and message holds its
     * value. They become a map from label to value, and a repeated label keeps the last value.
     */
    private fun rows(receipt: TransactionReceipt) = JSONArray(receipt.intent.getStringExtra("response")).let { rows ->
        (0 until rows.length()).associate { rows.getJSONObject(it).getString("status") to rows.getJSONObject(it).getString("message") }
    }

    @Test
    fun balanceEnquirySetsUpTheTerminalSwipesWhenTheChipFailsAndShowsTheBalance() {
        // Because the chip read fails, SwipeCardActivity follows ReadCardActivity in the list
        // below.
        card(chip = false, pin = "1234")
        val home = loginThroughScreen().get()
        val screens = microAtm(home)
        // The first job on a terminal runs all the set-up screens before the card is read.
        assertEquals(listOf("VendorVerifyActivity", "EmvAidParamsActivity", "ClearCapkActivity", "DownloadPukActivity",
            "DownloadAidActivity", "SetEmvTagActivity", "GetKeysActivity", "DecryptAndLoadKekActivity", "LoadMainKeyActivity",
            "LoadDukptActivity", "RennetixStartProcessActivity", "ReadCardActivity", "SwipeCardActivity",
            "InputPinActivity", "SavePosTxnActivity"), screens)

        val receipt = receipt(home)
        assertEquals("Balance Inquiry Successful", receipt.text(R.id.tvMsg))
        assertEquals("\u20B9 2500.0", receipt.text(R.id.tvTopAmount))
        // Only the last four digits of the PAN stay visible.
        assertEquals("XXXXXXXXXXXX0001", rows(receipt)["Card No"])
        assertEquals("MAGSTRIPE", rows(receipt)["Card Type"])
        val txn = Backend.txns.single { it.type == "matmStatement" }
        // A balance enquiry records type BE together with the card's balance.
        assertEquals(listOf("SUCCESS", "BE", "2500.00"), listOf(txn.status, txn.row.getString("matmtype"), txn.row.getString("balance")))
    }

    @Test
    fun cashWithdrawalLowersTheCardCreditsTheAepsWalletAndIsInTheStatement() {
        val home = loginThroughScreen().get()
        // This withdraws 500 from the card, which holds 2500.00.
        microAtm(home, amount = "500")

        val receipt = receipt(home)
        assertEquals("Cash Withdrawal Successful", receipt.text(R.id.tvMsg))
        assertEquals("\u20B9 500.0", receipt.text(R.id.tvTopAmount))
        // 2500 minus 500 leaves 2000 on the card, which cardBalance confirms in Backend.
        assertEquals("2000.0", rows(receipt)["Balance"])
        assertEquals("2000.00", cardBalance())
        // The AEPS wallet goes from 1200.00, the value the wrong-PIN case below keeps, plus 500,
        // to 1700.00.
        assertEquals(BigDecimal("1700.00"), Backend.retailer(RETAILER_MOBILE)!!.balance("aeps"))
        val txn = Backend.txns.single { it.type == "matmStatement" }
        // The receipt's txnId matches the statement row's mytxnid.
        assertEquals(receipt.intent.getStringExtra("txnId"), txn.row.getString("mytxnid"))
        assertEquals(listOf("SUCCESS", "CW", "500.00"), listOf(txn.status, txn.row.getString("matmtype"), txn.row.getString("amount")))
    }

    @Test
    fun balanceEnquiryFromTheServicesTabEndsOnTheReceiptToo() {
        val home = loginThroughScreen().get()
        home.requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.service
        waitFor { true }
        val services = ActivityServicesBinding.bind(home.shown().requireView())
        waitFor("servicelist") { services.rvService.adapter != null }
        // Row 1 of the services list fills rvServiceItems, and its row 1 is the micro-ATM tile
        // passed as at.
        services.rvService.row(1).performClick()
        microAtm(home, at = services.rvServiceItems.row(1))
        assertEquals("Balance Inquiry Successful", receipt(home).text(R.id.tvMsg))
    }

    @Test
    fun withdrawalsRefusedEndInXMatmTxnsOrTheServersMessage() {
        val home = loginThroughScreen().get()
        // XMatmTxn takes no withdrawal of 99 or less: home shows its message, no receipt
        assertEquals(emptyList<String>(), microAtm(home, amount = "50"))
        // The refusal appears in tvRemark on the same sheet, which is closed before the next job.
        val sheet = dialogWith(R.id.tvRemark)!!
        assertEquals("Amount should be greater than 99", sheet.findViewById<TextView>(R.id.tvRemark)!!.text.toString())
        sheet.findViewById<View>(R.id.close)!!.performClick()

        // a wrong PIN: the server's message on a failed receipt, the card and wallet as they were
        card(chip = true, pin = "9999")
        microAtm(home, amount = "500")
        val receipt = receipt(home)
        assertEquals("Incorrect PIN", receipt.text(R.id.tvMsg))
        assertEquals("2500.00", cardBalance())
        assertEquals(BigDecimal("1200.00"), Backend.retailer(RETAILER_MOBILE)!!.balance("aeps"))
        // single also shows that the refused job of 50 recorded no statement row.
        assertEquals("FAILED", Backend.txns.single { it.type == "matmStatement" }.status)

        // the SDK's screen gone without a result: home still closes the job
        tapMicroAtm(home, null, null)
        // Answering with RESULT_CANCELED and no intent takes home's path for a job that ended
        // without a result.
        val gone = startedForResult(home, XMatmTxn::class.java)
        shadowOf(home).receiveResult(gone.intent, Activity.RESULT_CANCELED, null)
        // The job is looked up on MatmServer by the clientRefId extra that home put on the
        // XMatmTxn intent.
        val job = MatmServer.session(Backend.retailer(RETAILER_MOBILE)!!, gone.intent.getStringExtra("clientRefId")!!)!!
        waitFor("the job closed") { job.closed }
    }

    @Test
    fun aSecondTerminalIsSetUpItselfAndTheFirstOneIsNotSetUpTwice() {
        val home = loginThroughScreen().get()
        // The first job on this terminal runs the set-up screens, GetKeysActivity among them.
        assertTrue("GetKeysActivity" in microAtm(home))
        // A second job on the same terminal skips every set-up screen.
        assertEquals(listOf("VendorVerifyActivity", "RennetixStartProcessActivity", "ReadCardActivity", "InputPinActivity",
            "SavePosTxnActivity"), microAtm(home))
        // A different address counts as a new terminal, so it is set up again.
        assertTrue("GetKeysActivity" in microAtm(home, terminal = "04:23:55:66:77:88"))
        // The three jobs leave three successful statement rows, in order.
        assertEquals(listOf("SUCCESS", "SUCCESS", "SUCCESS"), Backend.txns.filter { it.type == "matmStatement" }.map { it.status })
    }
}
