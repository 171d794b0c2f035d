/*
 * Tests the SDK's screens under Robolectric, as seen from the host app: the main screen's status
 * and close path, its refusal of missing extras, the receipt screen, and biometric capture routed
 * to a chosen RD service. Results reach the test through EventBus: AppSubscriber registers before
 * each test and unregisters after it, and the tests assert on the JSONObjects it collects. Two of
 * the tests show that a result is only delivered once the SDK activity is destroyed.
 */
package welsabex.mobile.sdk.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import welsabex.mobile.sdk.R
import welsabex.mobile.sdk.network.NetworkModule

@RunWith(RobolectricTestRunner::class)
class WelsaBexSdkTest {

    /** The app's side: an EventBus subscriber for the SDK's JSONObject result. */
    class AppSubscriber {
        val results = mutableListOf<JSONObject>()

        @Subscribe
        fun onResult(result: JSONObject) {
            results += result
        }
    }

    /**
     * Registered before and unregistered after each test, so results only hold that test's events.
     */
    private val app = AppSubscriber()

    @Before
    fun register() = EventBus.getDefault().register(app)

    @After
    fun unregister() = EventBus.getDefault().unregister(app)

    /**
     * The !! fails the test at once when the layout lacks the id.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Holds the extras both screens are started with; one test removes a single extra to see the
     * refusal.
     */
    private fun sdkIntent(cls: Class<out Activity>) =
        Intent(ApplicationProvider.getApplicationContext(), cls)
            .putExtra("mobile", "9876543210").putExtra("appId", "APP1")
            .putExtra("appSecret", "SECRET1").putExtra("clientRefId", "REF1")

    @Test
    fun startsOnTheMerchantStatusScreenAndClosesWithBackPressed() {
        val controller = Robolectric.buildActivity(WelsaBexMainActivity::class.java, sdkIntent(WelsaBexMainActivity::class.java)).setup()
        val activity = controller.get()
        assertTrue(activity.view<TextView>(R.id.tvStatusMsg).text.isNotEmpty())
        assertEquals(View.VISIBLE, activity.view<View>(R.id.btnClose).visibility)
        // The activity copies appId and appSecret into NetworkModule's shared fields.
        assertEquals("APP1", NetworkModule.appId)
        assertEquals("SECRET1", NetworkModule.appSecret)

        activity.view<View>(R.id.btnClose).performClick()
        // Clicking close only finishes the activity; no result has been posted yet.
        assertTrue(activity.isFinishing)
        // the app's screen listens again only once the SDK's screen is gone
        assertTrue(app.results.isEmpty())
        // Only destroying the activity delivers the result, as one BackPressed event.
        controller.pause().stop().destroy()
        assertEquals(1, app.results.size)
        assertEquals("BackPressed", app.results[0].getString("message"))
    }

    @Test
    fun missingExtrasStopOnTheStatusScreen() {
        // Removing appSecret alone is enough for the screen to report invalid parameters and hide
        // the animation.
        val intent = sdkIntent(WelsaBexMainActivity::class.java).apply { removeExtra("appSecret") }
        val activity = Robolectric.buildActivity(WelsaBexMainActivity::class.java, intent).setup().get()
        assertEquals("Invalid SDK parameters", activity.view<TextView>(R.id.tvStatusMsg).text.toString())
        assertEquals(View.GONE, activity.view<View>(R.id.animLottie).visibility)
    }

    @Test
    fun receiptClosesWithTheTransactionAsTheAppReadsIt() {
        val data = JSONObject().put("transactionType", "CW").put("transactionAmount", "500")
            .put("bankAccountBalance", "1200.5").put("rrn", "401234").put("clientRefId", "REF1")
        val intent = Intent(ApplicationProvider.getApplicationContext(), WelsaBexReceiptActivity::class.java)
            .putExtra("status", "SUCCESS").putExtra("message", "Transaction Successful").putExtra("data", data.toString())
        val controller = Robolectric.buildActivity(WelsaBexReceiptActivity::class.java, intent).setup()
        val activity = controller.get()
        // The amount 500 is shown with two decimals after the rupee sign.
        assertEquals("\u20B9 500.00", activity.view<TextView>(R.id.tvTopAmount).text.toString())
        // For this data, the transaction list has five rows.
        assertEquals(5, activity.view<RecyclerView>(R.id.rvTransaction).adapter!!.itemCount)
        assertEquals(View.GONE, activity.view<View>(R.id.secMS).visibility)

        activity.view<View>(R.id.btnClose).performClick()
        controller.pause().stop().destroy()
        // single() also fails when more than one result was posted.
        val result = app.results.single()
        assertEquals("SUCCESS", result.getString("status"))
        assertEquals("Transaction Successful", result.getString("message"))
        // the app unwraps data.nameValuePairs (Gson's form of a JSONObject)
        val txn = result.getJSONObject("data").getJSONObject("nameValuePairs")
        assertEquals("401234", txn.getString("rrn"))
        assertEquals("CW", txn.getString("transactionType"))
    }

    @Test
    fun fingerCaptureGoesToTheChosenRdServiceAndShowsItsError() {
        val controller = Robolectric.buildActivity(WelsaBexTxnActivity::class.java, sdkIntent(WelsaBexTxnActivity::class.java)).setup()
        val activity = controller.get()
        val response = activity.view<TextView>(R.id.tvResponseMsg)
        // wait for the bank list call to end (it fails without the SDK server), so its answer can't overwrite the capture's
        val end = System.currentTimeMillis() + 10_000
        // Sleeps and drains the main looper until the loading dialog closes or 10 s pass.
        while (activity.loadingDialog?.isShowing == true && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Chooses the tvFA option, types a 12-digit number into etAadhaar and selects the device
        // at adapter position 1 before pressing next.
        activity.view<View>(R.id.tvFA).performClick()
        activity.view<TextView>(R.id.etAadhaar).text = "123412341234"
        activity.view<RecyclerView>(R.id.rvDevice).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.view<View>(R.id.btnNext).performClick()

        val capture = shadowOf(activity).nextStartedActivityForResult
        // The capture request is an RD service capture intent for the selected package, with PID
        // options as XML.
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.intent.action)
        assertEquals("com.mantra.rdservice", capture.intent.`package`)
        assertTrue(capture.intent.getStringExtra("PID_OPTIONS")!!.startsWith("<PidOptions"))
        assertEquals(View.VISIBLE, activity.view<View>(R.id.secCapture).visibility)

        // Feeds back RESULT_OK with PID data whose Resp element carries an error; the screen shows
        // its errInfo and makes retry visible.
        shadowOf(activity).receiveResult(
            capture.intent, Activity.RESULT_OK,
            Intent().putExtra("PID_DATA", "<PidData><Resp errCode=\"720\" errInfo=\"Device not ready\" /></PidData>")
        )
        assertEquals("Device not ready", response.text.toString())
        assertEquals(View.VISIBLE, activity.view<View>(R.id.btnRetry).visibility)
    }
}
