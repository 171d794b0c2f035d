package pritelio.mobile.sdk.util.location

import android.location.Location

/** One location fix, or the reason there is none. */
data class LocusResult(val location: Location? = null, val error: Throwable? = null)
