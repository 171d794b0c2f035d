/*
 * Click handler that flips the shared password-visibility state; built with enable false, clicks
 * change nothing.
 */
package payment.app.common.cui.view

import androidx.compose.runtime.MutableState

internal class CustomEditTextPasswordVisibilityToggle(
    private val enable: Boolean,
    private val isPasswordVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (enable) {
            isPasswordVisible.value = !isPasswordVisible.value
        }
    }
}
