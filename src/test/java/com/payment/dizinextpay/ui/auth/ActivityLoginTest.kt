/*
 * Opens ActivityLogin under Robolectric and checks what the opening alone leaves in AppPref. With
 * fine location granted and a GPS fix simulated before the screen is built, the coordinates are
 * stored as strings and a non-blank push token is stored. Without the permission, the screen
 * starts the system permission request and leaves device_latitude empty. Preferences are cleared
 * before each test, so neither test sees values written by the other.
 */
package com.payment.dizinextpay.ui.auth

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.payment.dizinextpay.app.AppPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityLoginTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun freshPrefs() = AppPref.clearPref()

    /** What every request's meta and the login send (device_latitude/longitude, app_firebase_token) is filled as login opens. */
    @Test
    fun openingLoginStoresLocationAndPushToken() {
        // The grant and the enabled provider are set before the activity is built, because the
        // second test shows that an ungranted screen asks for the permission instead of reading a
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.97
            longitude = 77.59
            // The fix gets the current time, and simulateLocation delivers it through the GPS
            // provider enabled just above.
            time = System.currentTimeMillis()
        })

        Robolectric.buildActivity(ActivityLogin::class.java).setup()
        // Idling the main looper runs the callbacks that the opening posted, so the preferences
        // are written before they are asserted.
        shadowOf(Looper.getMainLooper()).idle()

        // The values are stored as the text form of the doubles: 12.97 reads back as "12.97".
        assertEquals("12.97", AppPref.getValue("device_latitude"))
        assertEquals("77.59", AppPref.getValue("device_longitude"))
        assertTrue(AppPref.getValue("app_firebase_token").isNotBlank())
    }

    /** Without the location permission, login asks for it instead of reading a location. */
    @Test
    fun openingLoginWithoutPermissionAsksForIt() {
        val login = Robolectric.buildActivity(ActivityLogin::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val request = shadowOf(login).nextStartedActivityForResult
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.intent.action)
        assertEquals("", AppPref.getValue("device_latitude"))
    }
}
