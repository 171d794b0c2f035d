/*
 * Wraps caller content in a full-width Material 3 card with a themed light gray background by
 * default, adjustable corner radius, elevation and inner padding, and lays the content out top to
 * bottom in a column.
 */
package payment.app.common.cui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import payment.app.common.cui.theme.colors.getMaterialThemeColor

@Composable
fun CardView(
    cardBgColor: Color = getMaterialThemeColor().lightGrayColor,
    cardElevation: Dp = 8.dp,
    cardRadius: Dp = 8.dp,
    contentPaddingValues: PaddingValues = PaddingValues(15.dp),
    cardModifier: Modifier = Modifier,
    content: @Composable (ColumnScope.() -> Unit)
) {
    // The caller's modifier comes first, so fillMaxWidth and a fixed 10.dp outer margin are always
    // added after it; with the defaults the card keeps 10.dp around itself and 15.dp between its
    // edge and the content.
    Card(
        modifier = cardModifier
            .fillMaxWidth()
            .padding(10.dp),
        shape = RoundedCornerShape(cardRadius),
        colors = CardDefaults.cardColors(containerColor = cardBgColor),
        elevation = CardDefaults.cardElevation(
            defaultElevation = cardElevation
        )
    ) {
        Column(
            modifier = Modifier.padding(contentPaddingValues)
        ) {
            content()
        }
    }
}
