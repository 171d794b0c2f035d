/*
 * Each path of getCurrentLocation ends by handing a LocusResult to onResult, with a location or an
 * error. The error covers a missing permission outside an activity, a refused prompt, no enabled
 * provider, or no fix.
 */
package pritelio.mobile.sdk.util.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * One-shot current location: asks for the location permission when the caller is an activity
 * and it is missing, then answers with the last known fix or asks for a current one.
 */
object Locus {

    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun getCurrentLocation(context: Context, onResult: (LocusResult) -> Unit) {
        if (isGranted(context)) {
            fetch(context, onResult)
            return
        }
        if (context !is ComponentActivity) {
            onResult(LocusResult(error = SecurityException("Location permission not granted")))
            return
        }
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // The nanosecond key gives each request its own registration; the launcher unregisters
        // itself inside its callback once the answer arrives, so registrations do not pile up.
        launcher = context.activityResultRegistry.register(
            "locus_" + System.nanoTime(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // One granted permission is enough: a result of fine denied and coarse granted still
            // runs fetch.
            if (result.values.any { it }) fetch(context, onResult)
            else onResult(LocusResult(error = SecurityException("Location permission denied")))
        }
        launcher.launch(permissions)
    }

    /**
     * Either fine or coarse location counts as granted.
     */
    private fun isGranted(context: Context) = permissions.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    private fun fetch(context: Context, onResult: (LocusResult) -> Unit) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // getProviders(true) lists only enabled providers, so an empty list means none is on.
        val providers = manager.getProviders(true)
        if (providers.isEmpty()) {
            onResult(LocusResult(error = IllegalStateException("Location is turned off")))
            return
        }
        // Takes the newest cached fix across all enabled providers, e.g. a network fix at time 200
        // beats a GPS fix at 100; its age is not checked.
        val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) {
            onResult(LocusResult(location = last))
            return
        }
        // The platform gives up after a while and answers null, so the caller always hears back.
        LocationManagerCompat.getCurrentLocation(
            manager, providers.first(), null as CancellationSignal?, ContextCompat.getMainExecutor(context)
        ) { location ->
            onResult(if (location != null) LocusResult(location = location) else LocusResult(error = IllegalStateException("No location fix")))
        }
    }
}
