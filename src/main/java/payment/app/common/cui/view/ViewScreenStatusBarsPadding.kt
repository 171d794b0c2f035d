/*
 * Modifier extension that pads the content so it stays clear of the status bar.
 */
package payment.app.common.cui.view

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val ViewScreenStatusBarsPadding: @Composable Modifier.() -> Modifier = {
    statusBarsPadding()
}
