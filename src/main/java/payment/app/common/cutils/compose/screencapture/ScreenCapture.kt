package payment.app.common.cutils.compose.screencapture

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.layout.layout

/** Size of the capture: the content is measured at most this tall (in pixels). */
data class ScreenCaptureOptions(val heightInPX: Int)

/**
 * Lays out [content] without showing it and, when [state] asks for a capture, draws it into a
 * bitmap at the next frame (laid out at the asked height) that it hands back through the state.
 */
@Composable
fun ScreenCapture(state: ScreenCaptureState, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .layout { measurable, constraints ->
                val maxHeight = state.options?.heightInPX ?: constraints.maxHeight
                // minHeight 0 lets shorter content keep its own height. Example: with 2000 px
                // asked and 1200 px of content, the bitmap is 1200 px tall.
                val placeable = measurable.measure(constraints.copy(minHeight = 0, maxHeight = maxHeight))
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            }
            .drawWithContent {
                // the content is drawn only into the capture's bitmap, never on screen: it stays invisible
                if (state.capture) {
                    val result = try {
                        // size is in pixels. A zero width or height makes createBitmap throw, and
                        // that comes back as an Error result.
                        val bitmap = Bitmap.createBitmap(size.width.toInt(), size.height.toInt(), Bitmap.Config.ARGB_8888)
                        val screen = drawContext.canvas
                        drawContext.canvas = Canvas(android.graphics.Canvas(bitmap))
                        try {
                            drawContent()
                        } finally {
                            // Restored in finally so a failing draw never leaves the screen canvas
                            // swapped out.
                            drawContext.canvas = screen
                        }
                        ScreenShotResult.Success(bitmap)
                    } catch (e: Exception) {
                        ScreenShotResult.Error(e)
                    }
                    state.updateImageState(result)
                }
            }
    ) {
        content()
    }
}
