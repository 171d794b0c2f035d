/*
 * Trailing icon of a password field: the show or the hide drawable, chosen by the shared
 * visibility state and tinted with the palette's app colour.
 */
package payment.app.common.cui.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import payment.app.common.R
import payment.app.common.cui.theme.colors.getMaterialThemeColor

internal class CustomEditTextPasswordVisibilityIcon(
    private val isPasswordVisible: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading the state here recomposes the icon whenever the toggle flips it.
        if (isPasswordVisible.value) {
            // A null description makes accessibility treat the icon as decorative.
            Icon(
                painter = painterResource(id = R.drawable.ic_password_show),
                contentDescription = null,
                tint = getMaterialThemeColor().appColor
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_password_hide),
                contentDescription = null,
                tint = getMaterialThemeColor().appColor
            )
        }
    }
}
