/*
 * Tap handler that hides the soft keyboard wherever the tap lands; with no keyboard controller it
 * does nothing.
 */
package payment.app.common.cui.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ViewScreenHideKeyboardOnTap(
    private val keyboardController: SoftwareKeyboardController?
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        keyboardController?.hide()
    }
}
