/*
 * Modifier extension that pads the content so it stays clear of the navigation bars.
 */
package payment.app.common.cui.view

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val ViewScreenNavigationBarsPadding: @Composable Modifier.() -> Modifier = {
    navigationBarsPadding()
}
