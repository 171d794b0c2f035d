/*
 * Sets up a full-screen Compose layout that callers use as a screen wrapper. A tap anywhere on the
 * outer column goes to a handler built from the software keyboard controller. Inside, a box can
 * take a background, and an inner column can take status-bar and navigation-bar padding. The
 * caller's content is placed inside ContentWithMessageBar, which gets every message-bar setting
 * unchanged.
 */
package payment.app.common.cui.view

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import payment.app.common.cui.theme.colors.getMaterialThemeColor
import payment.app.common.cutils.compose.ifCondition
import unnamed.ContentWithMessageBar
import unnamed.MessageBarPosition
import unnamed.MessageBarState
import unnamed.rememberMessageBarState

/**
 * Default values are evaluated in the caller's composition, so theme colours come from
 * getMaterialThemeColor() at that point. The default messageBarState is created inside this call
 * and never returned, so a caller that wants to post messages must create and pass its own state.
 */
@Composable
fun ViewScreen(
    modifier: Modifier = Modifier,
    showBlueBg: Boolean = true,
    statusBarPadding: Boolean = true,
    bottomBarPadding: Boolean = true,
    snackBarModifier: Modifier = Modifier,
    messageBarState: MessageBarState = rememberMessageBarState(),
    /** The position where the message bar should be displayed. */
    position: MessageBarPosition = MessageBarPosition.TOP,
    /** The duration for which the message bar should be visible. */
    visibilityDuration: Long = 3000L,
    /** Whether to display a copy button on the message bar. */
    showCopyButton: Boolean = false,
    onMessageCopied: (() -> Unit)? = null,
    successIcon: ImageVector = Icons.Default.Check,
    errorIcon: ImageVector = Icons.Default.Warning,
    errorMaxLines: Int = 3,
    successMaxLines: Int = 3,
    contentBackgroundColor: Color = Color.Transparent,
    successContainerColor: Color = getMaterialThemeColor().successMessageBarColor,
    successContentColor: Color = getMaterialThemeColor().whiteColor,
    errorContainerColor: Color = getMaterialThemeColor().redDark,
    errorContentColor: Color = getMaterialThemeColor().whiteColor,
    content: @Composable () -> Unit
) {
    // Get the software keyboard controller
    val keyboardController = LocalSoftwareKeyboardController.current
    // The keyboard controller is read above, because composition locals can only be read in
    // composable scope and not inside the pointerInput block.
    Column(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // The Unit key starts the gesture coroutine once and keeps it across
                // recompositions. The handler must be an (Offset) -> Unit, so
                // ViewScreenHideKeyboardOnTap(keyboardController) has to return that function
                // type.
                detectTapGestures(onTap = ViewScreenHideKeyboardOnTap(keyboardController))
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The showBlueBg flag decides, through ifCondition, whether ViewScreenBackground is added
        // on this box. Because the box sits outside the padded column, that padding does not
        // shrink this box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .ifCondition(showBlueBg, ViewScreenBackground),
            contentAlignment = Alignment.TopStart,
        ) {
            // The two padding flags are separate, so a screen can pad for the status bar only, the
            // navigation bar only, both, or neither.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .ifCondition(statusBarPadding, ViewScreenStatusBarsPadding)
                    .ifCondition(bottomBarPadding, ViewScreenNavigationBarsPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // snackBarModifier goes to the message-bar wrapper and not to the outer column,
                // which uses modifier.
                ContentWithMessageBar(
                    modifier = snackBarModifier,
                    messageBarState = messageBarState,
                    position = position,
                    visibilityDuration = visibilityDuration,
                    showCopyButton = showCopyButton,
                    onMessageCopied = onMessageCopied,
                    successIcon = successIcon,
                    errorIcon = errorIcon,
                    errorMaxLines = errorMaxLines,
                    successMaxLines = successMaxLines,
                    contentBackgroundColor = contentBackgroundColor,
                    successContainerColor = successContainerColor,
                    successContentColor = successContentColor,
                    errorContainerColor = errorContainerColor,
                    errorContentColor = errorContentColor
                ) {
                    // The caller's content is called as the body of the message-bar wrapper, with
                    // no extra layout of its own.
                    content()
                }
            }
        }

    }
}
