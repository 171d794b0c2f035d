/*
 * Content for an animated-visibility block that shows the add-remitter form, passing it the
 * current validation states for first name, last name, OTP and pincode.
 */
package payment.app.moneytransfer.ui.screen.xdmt.searchaccount

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import payment.app.common.cutils.compose.validation.BasicValidationState

class XDmtSearchAccountScreenAddRemiterContent(
    private val firstNameState: MutableState<BasicValidationState>,
    private val lastNameState: MutableState<BasicValidationState>,
    private val otpState: MutableState<BasicValidationState>,
    private val pincodeState: MutableState<BasicValidationState>
):@Composable (AnimatedVisibilityScope)->Unit{
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Reading each state's value here makes this content recompose when any of the four states
        // is given a new value.
        payment.app.moneytransfer.ui.screen.xdmt.searchaccount.AddRemiter(
            firstName = firstNameState.value,
            lastName = lastNameState.value,
            otp = otpState.value,
            pincode = pincodeState.value
        )
    }

}
