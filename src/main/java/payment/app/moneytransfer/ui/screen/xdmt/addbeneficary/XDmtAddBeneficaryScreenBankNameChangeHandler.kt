/*
 * Change handler of the bank-name field that stores the typed text, trimmed of surrounding
 * whitespace, in the field's validation state.
 */
package payment.app.moneytransfer.ui.screen.xdmt.addbeneficary

import androidx.compose.runtime.MutableState

import payment.app.common.cutils.compose.validation.BasicValidationState

internal class XDmtAddBeneficaryScreenBankNameChangeHandler(
    private val bankNameDelegate: MutableState<BasicValidationState>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        bankNameDelegate.value.text = text.trim()
    }
}
