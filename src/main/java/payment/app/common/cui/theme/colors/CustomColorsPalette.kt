/*
 * Groups named Compose colors into one immutable value object, with each color set through the
 * constructor; a caller supplies only the colors it needs and leaves the rest at their default.
 */
package payment.app.common.cui.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Every property defaults to Color.Unspecified, so CustomColorsPalette() with no arguments gives a
 * palette where isSpecified is false for each color. Being a data class, copy(successColor = x)
 * builds a variant that changes that one color and keeps the others, and two palettes holding the
 * same colors compare equal.
 */
data class CustomColorsPalette(
    val background: Color = Color.Unspecified,
    val bgColor: Color = Color.Unspecified,
    val borderColor: Color = Color.Unspecified,
    val redDark: Color = Color.Unspecified,
    val redLight: Color = Color.Unspecified,
    val disableButtonColor: Color = Color.Unspecified,
    val whiteColor: Color = Color.Unspecified,
    val blackColor: Color = Color.Unspecified,
    val smokeBgColor: Color = Color.Unspecified,
    val lightGrayColor: Color = Color.Unspecified,
    val grayColor: Color = Color.Unspecified,
    val darkGrayColor: Color = Color.Unspecified,
    val greyBgColor: Color = Color.Unspecified,
    val greenLightColor: Color = Color.Unspecified,
    val lightBlueColor: Color = Color.Unspecified,
    val darkBlueColor: Color = Color.Unspecified,
    val greenOtpBorderColor: Color = Color.Unspecified,
    val successMessageBarColor: Color = Color.Unspecified,
    val profileBgColor: Color = Color.Unspecified,
    val appColor: Color = Color.Unspecified,
    val appDarkColor: Color = Color.Unspecified,
    val textDarkGreyColor: Color = Color.Unspecified,
    val greyTextFieldBgColor: Color = Color.Unspecified,

    val greenBenListBg: Color = Color.Unspecified,
    val successColor: Color = Color.Unspecified,
    val successTransColor: Color = Color.Unspecified,
    val failedColor: Color = Color.Unspecified,
    val failedTransColor: Color = Color.Unspecified,
    val pendingColor: Color = Color.Unspecified,
    val pendingTransColor: Color = Color.Unspecified,

    )
