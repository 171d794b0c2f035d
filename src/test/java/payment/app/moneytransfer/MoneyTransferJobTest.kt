/*
 * Runs end-to-end journeys through the money transfer module under Robolectric: registering a new
 * remitter with an OTP, adding and deleting a beneficiary, a transfer whose receipt is shared, and
 * refused transfers. Each test logs in through MainActivity and taps its Money Transfer tile,
 * which starts MoneyTransferActivity. After that it drives the Compose screens by field hints and
 * waits on texts that only appear once the server's answers are in. openFromHome stores both
 * activity controllers in fields, which tearDown and the transfer test use afterwards.
 * freshStandIn runs before every test, and StandIn's log and issued codes are read back for
 * checks.
 */
package payment.app.moneytransfer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import backend.StandIn
import com.payment.dizinextpay.R
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.loginThroughScreen
import com.payment.dizinextpay.startedFrom
import com.payment.dizinextpay.ui.MainActivity
import com.payment.dizinextpay.waitFor
import java.io.File
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A fixed screen size in dp and native graphics mode let frame() draw real pixels, and the receipt
 * colour check reads those pixels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoneyTransferJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var main: ActivityController<MainActivity>
    /**
     * Set by openFromHome; tearDown closes it only when a test got that far.
     */
    private lateinit var module: ActivityController<MoneyTransferActivity>

    @Before
    fun setUp() = freshStandIn()

    /**
     * Closes the module as the system would (Voyager keeps its screens' state until the navigator
     * goes) and runs what that posts: a message Robolectric drops at the test's end would leave
     * Compose's main dispatcher waiting for it in the next test.
     */
    @After
    fun tearDown() {
        // isInitialized skips the close for a test that failed before openFromHome assigned
        // module.
        if (::module.isInitialized) module.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newRemitterRegistersWithTheOtpAndGetsTheBeneficiaryList() {
        openFromHome()
        type("Mobile Number", "9000011111")
        await("Remitter not registered, OTP sent to 9000011111")
        type("First Name", "Anil")
        type("Last Name", "Shah")
        type("Pincode", "411003")
        // StandIn.lastCode gives the code issued to this number, and the wrong code always differs
        // from it: if the real code is 111111 the test types 222222, otherwise it types 111111.
        val otp = StandIn.lastCode("9000011111")
        val wrong = if (otp == "111111") "222222" else "111111"
        type("OTP", wrong)
        compose.onNodeWithText("Proceed").performClick()
        await("Invalid OTP")
        // Once the field holds text its hint is no longer matched, so the OTP field is found by
        // the wrong code it now shows and that code is replaced with the real one.
        compose.onNode(hasSetTextAction() and hasText(wrong)).performTextReplacement(otp)
        compose.onNodeWithText("Proceed").performClick()
        // Waiting on this text marks that the list screen came up after the OTP was accepted.
        await("Max : 25000")
        compose.onNodeWithText("Anil").assertExists()
        compose.onNodeWithText("9000011111").assertExists()
    }

    @Test
    fun beneficiaryIsAddedWithItsBankAndDeleted() {
        openFromHome()
        type("Mobile Number", "9123456780")
        // This number already has beneficiaries, so the list appears with no registration step.
        await("Max : 25000")
        compose.onNodeWithText("Ravi").assertExists()
        compose.onNodeWithText("Sita Devi").assertExists()
        compose.onNodeWithText("Add Beneficiary").performClick()
        compose.onNodeWithText("Select Bank").performClick()
        await("State Bank of India")
        // onNodeWithText needs exactly one match, so the search narrows the bank list before HDFC
        // Bank is clicked.
        type("Search Bank", "HDFC")
        compose.onNodeWithText("HDFC Bank").performClick()
        type("Beneficiary Mobile", "9876501234")
        type("Account Holder Name", "Kiran Rao")
        type("IFSC Code", "HDFC0001111")
        type("Bank Account Number", "50100111122223")
        compose.onNodeWithText("Proceed").performClick()
        // back on the list, which asks the server again: the new one is listed once that answer is in
        compose.waitUntil("Kiran Rao listed", 15000) {
            // performScrollToNode throws while the name is not yet in the list's data, and
            // runCatching turns that into false so waitUntil keeps polling.
            runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("Kiran Rao")) }.isSuccess
        }
        compose.onNodeWithText("HDFC0001111").assertExists()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Sita Devi"))
        // Counts the requests logged so far, so that only those sent after the delete are examined
        // below.
        val sent = StandIn.log.size
        // Index 0 is taken as Sita Devi's row; the wait below confirms it, since her name must
        // vanish while Mohan Lal stays.
        compose.onAllNodesWithText("Delete")[0].performClick()
        compose.waitUntil(15000) { compose.onAllNodesWithText("Sita Devi").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Mohan Lal").assertExists()
        // the list page (shown twice) handles the delete's answer once: one reload
        assertEquals(1, StandIn.log.drop(sent).count { "\"type\":\"verification\"" in it })
    }

    @Test
    fun transferDebitsTheWalletAndSharesTheReceipt() {
        // get() yields the module's activity, which is kept to draw its window and to read the
        // intents it starts.
        val dmt = openFromHome().get()
        type("Mobile Number", "9123456780")
        await("Sita Devi")
        compose.onAllNodesWithText("Transfer")[0].performClick()
        type("Enter Amount", "1000")
        // The second editable node, after the amount, gets 1234; the refusal test puts 9999 there
        // and gets "Invalid TPIN".
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("1234")
        compose.onNodeWithText("Proceed").performClick()
        await("Rs 1000 sent to Sita Devi")
        compose.onAllNodesWithText("Transaction successful")[0].assertExists()
        // the receipt's header is in the success colour (green over white)
        val y = compose.onAllNodesWithText("SUCCESS")[0].fetchSemanticsNode().boundsInWindow.center.y.toInt()
        val header = frame(dmt).getPixel(4, y)
        assertTrue(Color.green(header) > Color.red(header) && Color.green(header) > Color.blue(header))
        compose.onNodeWithText("Share Receipt").performClick()
        frame(dmt) // Robolectric draws a frame only when asked
        // waitForStart polls, because the chooser may be started only after a later frame.
        val chooser = waitForStart(dmt)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.payment.dizinextpay.provider", uri.authority) // the app's file provider, cache-path
        // The URI's last path segment names the image file inside cacheDir.
        val png = File(dmt.cacheDir, uri.lastPathSegment!!).readBytes()
        assertEquals("PNG", String(png, 1, 3)) // a PNG image, with a width in its header
        // Bytes 16 to 19 of a PNG hold the IHDR width, big-endian, which is ByteBuffer's default
        // byte order.
        assertTrue(ByteBuffer.wrap(png, 16, 4).int > 0)
        // the share sheet sends the module to the background: its screens' state must be parcelable
        val saved = Bundle().also { module.pause().stop().saveInstanceState(it) }
        // writeBundle fails on any value that cannot be parcelled, which is what this line checks;
        // recycle returns the Parcel to the pool.
        Parcel.obtain().apply { writeBundle(saved); recycle() }
        module.start().resume()
        compose.onNodeWithText("Done").performClick()
        // waitUntil polls isFinishing, because Done's finish may only happen after a
        // recomposition.
        compose.waitUntil(5000) { dmt.isFinishing }
        // Pausing and resuming MainActivity re-runs its resume path, after which the test waits
        // for the new balance on tvMainWallet.
        main.pause().resume()
        waitFor("the new balance") { main.get().findViewById<TextView>(R.id.tvMainWallet)?.text == "₹ 4000.00" }
    }

    @Test
    fun refusedTransferShowsTheServersMessage() {
        openFromHome()
        type("Mobile Number", "9123456780")
        await("Sita Devi")
        compose.onAllNodesWithText("Transfer")[0].performClick()
        type("Enter Amount", "1000")
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("9999")
        compose.onNodeWithText("Proceed").performClick()
        await("Invalid TPIN")
        // The amount is raised to 6000 with 1234 in the second field, so the server refuses for
        // balance instead; neither refusal shows a receipt.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("6000")
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("1234")
        compose.onNodeWithText("Proceed").performClick()
        await("Insufficient balance in your main wallet")
        compose.onNodeWithText("Share Receipt").assertDoesNotExist()
    }

    /** Logs in, taps the home screen's Money Transfer tile and starts the module it opens. */
    private fun openFromHome(): ActivityController<MoneyTransferActivity> {
        main = loginThroughScreen()
        // Polls the view tree until the service list has created the tile.
        waitFor("the service list") { tile(main.get().window.decorView) != null }
        (tile(main.get().window.decorView)!!.parent as View).performClick()
        // startedFrom gives a controller for the activity MainActivity started; storing it in
        // module lets tearDown close it.
        module = startedFrom(main.get(), MoneyTransferActivity::class.java)
        return module
    }

    /**
     * Depth-first search in child order for a TextView whose text is exactly "Money Transfer";
     * returns null when none is found.
     */
    private fun tile(view: View): TextView? = when {
        view is TextView && view.text.toString() == "Money Transfer" -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { tile(view.getChildAt(it)) }
        else -> null
    }

    /** Types into the field that shows [hint] while empty. */
    private fun type(hint: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(hint)).performTextReplacement(text)

    /**
     * Waits up to 15 s for any node with the text; unlike onNodeWithText, it also passes when
     * several nodes match.
     */
    private fun await(text: String) =
        compose.waitUntil("\"$text\" shown", 15000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Draws the activity's window as a frame does, into a bitmap. */
    private fun frame(activity: Activity): Bitmap {
        // waitForIdle lets composition and layout settle before the window is drawn.
        compose.waitForIdle()
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out width and height, so a view not yet measured
        // would give a zero size here.
        return Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }

    private fun waitForStart(from: Activity): Intent {
        var started: Intent? = null
        // nextStartedActivity removes and returns the next started intent, or null; the lambda
        // stores it because waitUntil returns nothing.
        compose.waitUntil(15000) { started = shadowOf(from).nextStartedActivity; started != null }
        return started!!
    }
}
