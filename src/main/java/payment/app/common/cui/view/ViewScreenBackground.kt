/*
 * Modifier extension that paints the app's bgColor behind the screen content.
 */
package payment.app.common.cui.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import payment.app.common.cui.theme.colors.bgColor

internal val ViewScreenBackground: @Composable Modifier.() -> Modifier = {
    background(bgColor)
}
