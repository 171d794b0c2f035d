/*
 * Three Material button composables that share rounded corners and theme colours but differ in
 * sizing, text styling and click handling. WhiteButton and CustomButton always fill the available
 * width at fixed heights of 52 dp and 45 dp. BorderButton takes its size only from the caller's
 * modifier, draws a 1 dp outline with zero elevation, and throttles clicks with a remembered flag
 * that a LaunchedEffect resets.
 */
package ui.custom_view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import payment.app.common.cui.theme.normalBlackStyle
import payment.app.common.cui.theme.normalWhiteStyle
import payment.app.common.cui.theme.colors.getMaterialThemeColor
import payment.app.common.cui.theme.colors.whiteColor

@Composable
fun WhiteButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = normalWhiteStyle,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp),
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = whiteColor
        )
    ) {
        // copy replaces the colour with the theme's black and the size with 18 sp, so only the
        // other attributes of textStyle take effect.
        Text(text, style = textStyle.copy(color = getMaterialThemeColor().blackColor, fontSize = 18.sp))
    }
}

@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = getMaterialThemeColor().appColor,
    textStyle: TextStyle = normalWhiteStyle.copy(
        color = getMaterialThemeColor().whiteColor,
        fontSize = 18.sp
    ),
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(45.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor
        )
    ) {
        // The style is used unchanged here, so a caller-supplied textStyle fully controls colour
        // and size.
        Text(text, style = textStyle)
    }
}

@Composable
fun BorderButton(
    text: String,
    modifier: Modifier = Modifier,
    enable: Boolean = true,
    textStyle: TextStyle = normalBlackStyle,
    borderColor: Color = getMaterialThemeColor().appColor,
    btnBgColor: Color = getMaterialThemeColor().whiteColor,
    delayMillis: Long = 1000L,
    onClick: () -> Unit
) {
    // Ignores repeated clicks until delayMillis has passed since the last accepted one
    var isClickable by remember { mutableStateOf(true) }

    // Keyed on the flag, the effect restarts whenever the flag changes and waits only when it is
    // false. With delayMillis 1000, a click at 0 ms runs onClick, a click at 500 ms is ignored,
    // and a click after 1000 ms is accepted.
    LaunchedEffect(isClickable) {
        if (!isClickable) {
            delay(delayMillis)
            isClickable = true
        }
    }

    Button(
        onClick = {
            if (isClickable) {
                // Clearing the flag before calling onClick means a second click arriving before
                // the delay ends is rejected.
                isClickable = false
                onClick()
            }
        },
        modifier = modifier,
        enabled = enable,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.buttonColors(backgroundColor = btnBgColor)
    ) {
        // The font size is forced to 12 sp regardless of the size in textStyle.
        Text(text = text, style = textStyle.copy(fontSize = 12.sp))
    }
}
