/*
 * Composables that leave an empty gap of the given height or width, for use between items in a
 * column or a row.
 */
package payment.app.common.cui.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun SpaceHeight(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun SpaceWidth(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}
