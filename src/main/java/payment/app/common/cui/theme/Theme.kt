/*
 * Supplies the app's Compose theme: AppTheme holds a remembered dark-mode flag, provides it
 * through LocalThemeIsDark with the matching custom palette, and uses the same flag to choose the
 * Material color scheme around a Surface holding content.
 */
package payment.app.common.cui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import payment.app.common.cui.theme.colors.darkColorPalette
import payment.app.common.cui.theme.colors.darkCustomColorsPalette
import payment.app.common.cui.theme.colors.lightColorPalette
import payment.app.common.cui.theme.colors.lightCustomColorsPalette
import payment.app.common.cui.theme.colors.localCustomColorsPalette
import payment.app.common.cui.theme.colors.starColor

/**
 * Its default, a new state set to true, is seen only outside AppTheme, which provides its own
 * state starting false.
 */
val LocalThemeIsDark = compositionLocalOf { mutableStateOf(true) }

@Composable
fun SystemAppearance(isDark: Boolean, statusBarColor: Color, navBarColor: Color) {
    // No-op: the system bar appearance is left unchanged.
}

@Composable
fun AppTheme(
    content: @Composable () -> Unit
) {
    // Providing this state object lets descendants set .value, which recomposes this function with
    // the other palettes.
    val isDark = remember { mutableStateOf(false) }
    val pal = if (isDark.value) darkCustomColorsPalette else lightCustomColorsPalette
    CompositionLocalProvider(
        localCustomColorsPalette provides pal,
        LocalThemeIsDark provides isDark
    ) {
        SystemAppearance(!isDark.value, starColor, starColor)
        MaterialTheme(
            colorScheme = if (isDark.value) darkColorPalette else lightColorPalette,
            content = {
                Surface(
                    content = content
                )
            })
    }
}
