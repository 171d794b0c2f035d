package payment.app.common.cutils.compose.screencapture

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.layout

/** Size of the capture: the content is measured at most this tall (in pixels). */
data class ScreenCaptureOptions(val heightInPX: Int)

/**
 * Lays out [content] without showing it and, when [state] asks for a capture, renders it into a
 * bitmap that it hands back through the state.
 */
@Composable
fun ScreenCapture(state: ScreenCaptureState, content: @Composable () -> Unit) {
    val layer = rememberGraphicsLayer()
    LaunchedEffect(state.capture) {
        if (state.capture) {
            val result = try {
                ScreenShotResult.Success(layer.toImageBitmap().asAndroidBitmap())
            } catch (e: Throwable) {
                ScreenShotResult.Error(e)
            }
            state.updateImageState(result)
        }
    }
    Box(
        modifier = Modifier
            .layout { measurable, constraints ->
                val maxHeight = state.options?.heightInPX ?: constraints.maxHeight
                val placeable = measurable.measure(constraints.copy(minHeight = 0, maxHeight = maxHeight))
                // the content is only recorded, never drawn: it stays invisible
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            }
            .drawWithContent {
                layer.record { this@drawWithContent.drawContent() }
            }
    ) {
        content()
    }
}
