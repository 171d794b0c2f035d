/*
 * Shared text styles: black, grey and white 14 sp text at normal weight, plus bold versions of
 * each.
 */
package payment.app.common.cui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import payment.app.common.cui.theme.colors.textBlackColor
import payment.app.common.cui.theme.colors.textGreyColor
import payment.app.common.cui.theme.colors.whiteColor

val normalBlackStyle = TextStyle(color = textBlackColor, fontSize = 14.sp, fontWeight = FontWeight.Normal)
val normalGreyStyle = TextStyle(color = textGreyColor, fontSize = 14.sp, fontWeight = FontWeight.Normal)
val normalWhiteStyle = TextStyle(color = whiteColor, fontSize = 14.sp, fontWeight = FontWeight.Normal)
/**
 * Each bold style copies its normal one and changes only the weight, so colour and size follow the
 * normal style.
 */
val boldBlackStyle = normalBlackStyle.copy(fontWeight = FontWeight.Bold)
val boldGreyStyle = normalGreyStyle.copy(fontWeight = FontWeight.Bold)
val boldWhiteStyle = normalWhiteStyle.copy(fontWeight = FontWeight.Bold)
