/*
 * The three outcomes of a capture: not yet taken, a bitmap, or the thrown error.
 */
package payment.app.common.cutils.compose.screencapture

import android.graphics.Bitmap

sealed class ScreenShotResult {
    object Initial : ScreenShotResult()
    data class Success(val bitmap: Bitmap) : ScreenShotResult()
    data class Error(val throwable: Throwable) : ScreenShotResult()
}
