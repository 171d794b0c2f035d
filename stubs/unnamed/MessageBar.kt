/*
 * Stand-in for the outside message-bar library behind package `unnamed` (published only where this
 * machine can't reach). Only the members the project calls: a state that holds the latest success
 * or error message, and a host that shows it over the content for a while and then clears it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

enum class MessageBarPosition { TOP, BOTTOM }

class MessageBarState {
    var success: String? by mutableStateOf(null)
        private set
    var error: Exception? by mutableStateOf(null)
        private set

    fun addSuccess(message: String) {
        error = null
        success = message
    }

    fun addError(exception: Exception) {
        success = null
        error = exception
    }

    internal fun clear() {
        success = null
        error = null
    }
}

@Composable
fun rememberMessageBarState(): MessageBarState = remember { MessageBarState() }

@Composable
fun ContentWithMessageBar(
    modifier: Modifier = Modifier,
    messageBarState: MessageBarState,
    position: MessageBarPosition = MessageBarPosition.TOP,
    visibilityDuration: Long = 3000L,
    showCopyButton: Boolean = false,
    onMessageCopied: (() -> Unit)? = null,
    successIcon: ImageVector,
    errorIcon: ImageVector,
    errorMaxLines: Int = 1,
    successMaxLines: Int = 1,
    contentBackgroundColor: Color = Color.Unspecified,
    successContainerColor: Color,
    successContentColor: Color,
    errorContainerColor: Color,
    errorContentColor: Color,
    content: @Composable BoxScope.() -> Unit
) {
    val error = messageBarState.error
    val message = error?.message ?: messageBarState.success
    LaunchedEffect(messageBarState.success, error) {
        if (message != null) {
            delay(visibilityDuration)
            messageBarState.clear()
        }
    }
    Box(modifier = Modifier.background(contentBackgroundColor)) {
        content()
        if (message != null) {
            val clipboard = LocalClipboardManager.current
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .align(if (position == MessageBarPosition.TOP) Alignment.TopCenter else Alignment.BottomCenter)
                    .background(if (error != null) errorContainerColor else successContainerColor)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val color = if (error != null) errorContentColor else successContentColor
                Icon(if (error != null) errorIcon else successIcon, contentDescription = null, tint = color)
                Text(
                    text = message,
                    color = color,
                    maxLines = if (error != null) errorMaxLines else successMaxLines,
                    modifier = Modifier.weight(1f).padding(start = 8.dp)
                )
                if (showCopyButton) {
                    Text(
                        text = "Copy",
                        color = color,
                        modifier = Modifier.padding(start = 8.dp).clickable {
                            clipboard.setText(AnnotatedString(message))
                            onMessageCopied?.invoke()
                        }
                    )
                }
            }
        }
    }
}
