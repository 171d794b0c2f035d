/*
 * Reports one LocusResult to onResult per request: fetch runs at once when a location permission
 * is held, otherwise after the activity's permission prompt, and each error carries a message from
 * the SDK's string resources.
 */
package welsabex.mobile.sdk.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import welsabex.mobile.sdk.R

/** A location fix, or why there is none. */
data class LocusResult(val location: Location? = null, val error: Throwable? = null)

/**
 * One current location: asks for the location permission when it is missing (from an activity),
 * then takes a fix from the GPS or network provider.
 */
object Locus {

    private val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    fun getCurrentLocation(context: Context, onResult: (LocusResult) -> Unit) {
        // Either fine or coarse permission is enough to go straight to fetch.
        if (permissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            fetch(context, onResult)
            return
        }
        val denied = LocusResult(error = SecurityException(context.getString(R.string.locus_permission_blocked_message)))
        // A context that is not a ComponentActivity cannot show the prompt, so it gets the denied
        // result right away.
        val activity = context as? ComponentActivity ?: return onResult(denied)
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Every request registers under the same fixed key; the launcher unregisters itself in its
        // callback once the answer arrives.
        launcher = activity.activityResultRegistry.register(
            "locus", ActivityResultContracts.RequestMultiplePermissions()
        ) { granted ->
            launcher?.unregister()
            // containsValue(true) means any one granted permission lets fetch run.
            if (granted.containsValue(true)) fetch(context, onResult) else onResult(denied)
        }
        launcher.launch(permissions)
    }

    @SuppressLint("MissingPermission")
    private fun fetch(context: Context, onResult: (LocusResult) -> Unit) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val off = LocusResult(error = IllegalStateException(context.getString(R.string.locus_location_resolution_message)))
        // GPS is preferred and network is used only when GPS is disabled; with both off, the
        // caller gets the location-off error.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) } ?: return onResult(off)
        // No cached fix is consulted; each call asks the provider for a fresh one, and a null
        // answer reuses the location-off error.
        LocationManagerCompat.getCurrentLocation(
            manager, provider, null as CancellationSignal?, ContextCompat.getMainExecutor(context)
        ) { location ->
            onResult(if (location != null) LocusResult(location) else off)
        }
    }
}
