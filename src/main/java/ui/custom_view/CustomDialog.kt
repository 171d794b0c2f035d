/*
 * Declares composable dialog entry points and a bordered dialog button. ActionDialog and
 * CustomDialog accept text, colors, flags and callbacks. The private button is a fixed-height
 * column that draws a rounded border, centers its label and forwards taps to its callback.
 */
package ui.custom_view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import payment.app.common.cui.theme.normalBlackStyle
import payment.app.common.cui.theme.colors.getMaterialThemeColor

/**
 * The default right button color comes from getMaterialThemeColor(), so it is read during
 * composition each time the default is used.
 */
@Composable
fun ActionDialog(
    title: String,
    description: String,
    paddingValues: PaddingValues = PaddingValues(horizontal = 15.dp, vertical = 24.dp),
    icon: Int? = null,
    leftBtnText: String = "Cancel",
    rightBtnText: String = "Submit",
    onDismissRequest: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onSubmitClick: () -> Unit = {},
    rightBtnColor: Color = getMaterialThemeColor().redDark
) {
    // Renders no content.
}

/**
 * The border takes rightBtnColor and the label takes textBtnColor, so the outline and text colors
 * are set separately.
 */
@Composable
private fun AlertDialogBtn(
    modifier: Modifier = Modifier,
    rightBtnColor: Color,
    textBtnColor: Color,
    text: String,
    onItemClick: () -> Unit
) {
    // Clickable comes after the height and border, so taps register anywhere in the bordered 55dp
    // box.
    Column(
        modifier = modifier
            .height(55.dp)
            .border(
                width = 1.dp,
                color = rightBtnColor,
                shape = RoundedCornerShape(12.dp)
            )
            .clickable { onItemClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // copy keeps every other attribute of normalBlackStyle and replaces only the color and the
        // 18sp size.
        Text(text = text, style = normalBlackStyle.copy(color = textBtnColor, fontSize = 18.sp))
    }
}

@Composable
fun CustomDialog(
    dismissOnClickOutside: Boolean = false,
    alertDialogModifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    // Renders no content.
}
