/*
 * Tests two paths of the transaction SDK under Robolectric: XMatmTxn refusing a withdrawal amount
 * and finishing with an error result, and XMatmViewModel handing on a transaction outcome when its
 * update call fails. withLocation prepares a granted permission and a GPS fix for the activity
 * test.
 */
package pritelio.mobile.sdk.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pritelio.mobile.sdk.data.XSDKBaseModel

@RunWith(RobolectricTestRunner::class)
class XMatmTxnTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Grants fine location, enables the GPS provider and feeds one fix stamped with the current
     * time, so the activity can get a current location.
     */
    private fun withLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.61
            longitude = 77.20
            time = System.currentTimeMillis()
        })
    }

    /** Started as HomeFrag starts it (request 5001), it fixes the location and checks the caller's extras. */
    @Test
    fun withdrawalOfTooSmallAmountIsRefusedWithStatusError() {
        withLocation()
        val intent = Intent(app, XMatmTxn::class.java)
            .putExtra("merchantCode", "M1001")
            .putExtra("mobile", "9876543210")
            .putExtra("appId", "app-1")
            .putExtra("appSecret", "secret-1")
            .putExtra("clientRefId", "CR-1")
            .putExtra("txnType", "CW")
            .putExtra("amount", "50")
        // setup runs create, start and resume; idling the main looper then runs what those steps
        // posted, which includes the refusal.
        val activity = Robolectric.buildActivity(XMatmTxn::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The activity finishes with result code 5000 and a result intent whose status is Error.
        assertEquals(5000, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("Error", result.getStringExtra("status"))
        assertEquals("Amount should be greater than 99", result.getStringExtra("message"))
    }

    /** A finished transaction reaches the screen even when matm/update can't be delivered. */
    @Test
    fun failedUpdateStillHandsOnTheTransactionOutcome() {
        val viewModel = XMatmViewModel()
        var outcome: XSDKBaseModel? = null
        viewModel.matmTxnUpdateRes.observeForever { outcome = it }
        val result = XSDKBaseModel("0", "Success", null)

        viewModel.updateTxn(mutableMapOf("merchantCode" to "M1001", "clientRefId" to "CR-1"), "dev-1", result)
        // updateTxn completes off the main thread, so the loop sleeps and drains the main looper
        // until the LiveData value arrives or 30 s pass.
        val deadline = System.currentTimeMillis() + 30_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // assertSame proves the very object passed to updateTxn is delivered, and no error message
        // is set even though the update failed.
        assertSame(result, outcome)
        assertNull(viewModel.errorMessage.value)
    }
}
