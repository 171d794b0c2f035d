/*
 * Collects the app's colours into a custom palette and into light and dark Material 3 schemes, and
 * hands the palette to composables through a composition local that yields the light palette
 * wherever no provider sets one.
 */
package payment.app.common.cui.theme.colors

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

val lightCustomColorsPalette = CustomColorsPalette(
    background = bgWhiteColor,
    bgColor = bgColor,
    borderColor = BorderColor,
    redDark = redDark,
    redLight = redLight,
    disableButtonColor = disableButtonColor,
    whiteColor = whiteColor,
    blackColor = textBlack,
    smokeBgColor = smokeBgColor,
    lightGrayColor = lightGrey,
    grayColor = textGreyColor,
    darkGrayColor = Grey,
    greyBgColor = greyBgColor,
    greenLightColor = greenLightColor,
    lightBlueColor = lightBlue,
    darkBlueColor = blueDark,
    greenOtpBorderColor = greenOtpBorderColor,
    successMessageBarColor = successMessageBarColor,
    profileBgColor = profileBgColor,
    appColor = appColor,
    appDarkColor = appDarkColor,
    textDarkGreyColor = textDarkGreyColor,
    greyTextFieldBgColor = greyTextFieldBgColor,
    greenBenListBg = GreenBenListBg,
    successColor = SuccessColor,
    successTransColor = SuccessTransColor,
    failedColor = FailedColor,
    failedTransColor = FailedTransColor,
    pendingColor = PendingColor,
    pendingTransColor = PendingTransColor,
)

/**
 * The dark palette differs from the light one only in its background; every other colour is
 * shared.
 */
val darkCustomColorsPalette = lightCustomColorsPalette.copy(background = bgBlackColor)

val lightColorPalette = lightColorScheme(primary = appColor, secondary = appDarkColor, background = bgWhiteColor, surface = bgWhiteColor)

/**
 * Unlike the light scheme, background and surface stay at the Material 3 dark defaults.
 */
val darkColorPalette = darkColorScheme(primary = appColor, secondary = appDarkColor)

/**
 * Being static, a newly provided palette recomposes everything under the provider rather than only
 * the composables that read it.
 */
val localCustomColorsPalette = staticCompositionLocalOf { lightCustomColorsPalette }

@Composable
@ReadOnlyComposable
fun getMaterialThemeColor(): CustomColorsPalette = localCustomColorsPalette.current
