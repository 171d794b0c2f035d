/*
 * Change handler of the beneficiary-name field; unlike the other fields, it stores the typed text
 * untrimmed in the field's validation state.
 */
package payment.app.moneytransfer.ui.screen.xdmt.addbeneficary

import androidx.compose.runtime.MutableState

import payment.app.common.cutils.compose.validation.BasicValidationState

internal class XDmtAddBeneficaryScreenBeneNameChangeHandler(
    private val beneNameDelegate: MutableState<BasicValidationState>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        beneNameDelegate.value.text = text
    }
}
