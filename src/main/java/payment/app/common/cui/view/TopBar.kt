/*
 * Draws a reusable 60dp top bar. An optional back icon and an optional trailing icon sit at the
 * two ends, and a centred title is drawn on top of them. Callers supply the colours, the icon
 * resource, the click callbacks and the title text and style.
 */
package payment.app.common.cui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import payment.app.common.R
import payment.app.common.cui.theme.normalWhiteStyle
import payment.app.common.cui.theme.colors.bgColor
import payment.app.common.cui.theme.colors.getMaterialThemeColor
import payment.app.common.cui.theme.colors.whiteColor
import payment.app.common.cutils.compose.onClick

@Composable
fun TopBar(
    showBackBtn: Boolean = true,
    topBarBgColor: Color = bgColor,
    showTrailingIcon: Boolean = false,
    trailingIcon: Int = R.drawable.ic_search,
    onBackClick: () -> Unit = {},
    trailingIconClick: () -> Unit = {},
    title: String = "",
    titleStyle: TextStyle = normalWhiteStyle.copy(fontSize = 16.sp),
) {
    // The Box stacks its children. The title added after the Row is drawn over the icons and is
    // centred across the same area, whichever icons are shown.
    Box(
        modifier = Modifier
            .height(60.dp)
            .background(topBarBgColor),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        ) {
            if (showBackBtn) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // onClick comes before padding, so it gets the full 45dp bounds. The padding
                    // that follows only insets the drawn image.
                    VectorImageView(
                        R.drawable.ic_back_white,
                        whiteColor,
                        modifier = Modifier
                            .size(45.dp)
                            .onClick { onBackClick() }
                            .padding(start = 7.dp, top = 10.dp, end = 13.dp, bottom = 10.dp),
                    )
                }
            }
            if (showTrailingIcon) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    VectorImageView(
                        trailingIcon,
                        getMaterialThemeColor().whiteColor,
                        modifier = Modifier
                            .size(45.dp)
                            .onClick { trailingIconClick() }
                            .padding(start = 7.dp, top = 10.dp, end = 13.dp, bottom = 10.dp),
                    )
                }
            }
        }
        // The title fills the width and uses TextAlign.Center, so it stays centred no matter which
        // icons are hidden. An empty title draws no text.
        PoppinText(
            title, modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = titleStyle
        )
    }
}
