/*
 * Holds a screen-capture request and its outcome as Compose state: capture raises the capture flag
 * with its options, and updateImageState stores the result and clears both, so the request goes
 * back to idle.
 */
package payment.app.common.cutils.compose.screencapture

import android.graphics.Bitmap
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ScreenCaptureState {
    var imageState by mutableStateOf<ScreenShotResult>(ScreenShotResult.Initial)
        private set

    /**
     * Null for Initial and Error, and recomputed only when imageState changes.
     */
    val bitmap: Bitmap? by derivedStateOf {
        (imageState as? ScreenShotResult.Success)?.bitmap
    }

    internal var capture by mutableStateOf(false)
    internal var options: ScreenCaptureOptions? by mutableStateOf(null)
        private set

    fun capture(
        options: ScreenCaptureOptions
    ) {
        capture = true
        this.options = options
    }

    internal fun updateImageState(
        newState: ScreenShotResult
    ) {
        imageState = newState
        capture = false
        options = null
    }
}
