/*
 * Wraps the Material 3 Divider as horizontal and vertical lines, both defaulting to the theme's
 * light gray and 1 dp thickness.
 */
package payment.app.common.cui.view

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import payment.app.common.cui.theme.colors.getMaterialThemeColor

@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    color: Color = getMaterialThemeColor().lightGrayColor,
    thickness: Dp = 1.dp
) {
    // The caller's modifier comes first in the chain, so its padding or offsets wrap the 1 dp
    // height and full width added after it.
    Divider(
        modifier = modifier
            .height(1.dp)
            .fillMaxWidth(),
        thickness = thickness,
        color = color
    )
}

@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    color: Color = getMaterialThemeColor().lightGrayColor,
    thickness: Dp = 1.dp
) {
    // Turns the Divider upright purely by sizing: it fills the parent's height and is 1 dp wide,
    // so it needs a parent with a bounded height.
    Divider(
        modifier = modifier
            .fillMaxHeight()
            .width(1.dp),
        thickness = thickness,
        color = color
    )
}
