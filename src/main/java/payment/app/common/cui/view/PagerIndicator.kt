/*
 * Draws one small circular dot per page of a Compose pager, filling the current page's dot with
 * the dark red theme color and the rest with light red. Reading pageCount and currentPage from the
 * PagerState keeps the dots in step as pages change.
 */
package payment.app.common.cui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import payment.app.common.cui.theme.colors.getMaterialThemeColor

/**
 * With the default 16.dp and 2.dp padding on each side, each dot takes 20.dp, so five pages need
 * 100.dp of width.
 */
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    iconSize: Dp = 16.dp, // Default icon size
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .padding(bottom = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Zero pages leave an empty row with only its bottom padding.
        for (i in 0 until pagerState.pageCount) {
            // Clipping before background paints the fill as a circle.
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(
                        if (pagerState.currentPage == i) getMaterialThemeColor().redDark // Active page color
                        else getMaterialThemeColor().redLight // Inactive page color
                    )
                    .size(iconSize) // Use the icon size parameter
            )
        }
    }
}
