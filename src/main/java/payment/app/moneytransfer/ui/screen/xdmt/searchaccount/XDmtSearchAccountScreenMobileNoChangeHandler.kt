/*
 * Takes each new field text, stores it trimmed in the mobile-number state and decides whether to
 * verify the remitter.
 */
package payment.app.moneytransfer.ui.screen.xdmt.searchaccount

import androidx.compose.runtime.MutableState
import kotlin.text.trim
import payment.app.common.cutils.compose.validation.BasicValidationState
import payment.app.moneytransfer.model.request.xdmt.XdmtVerifyUserRequest
import payment.app.moneytransfer.viewmodel.XDmtViewModel

// Handles mobile number input: verifies the user once a full 10-digit number is entered.
class XDmtSearchAccountScreenMobileNoChangeHandler(
    private val xDmtViewModel: XDmtViewModel,
    private val userid:String,
    private val mobileNoState: MutableState<BasicValidationState>,
    private val showAddRemiterState: MutableState<Boolean>
):(String)->Unit{
    override fun invoke(it: String) {
        // Trimming first means a 10-digit entry with stray spaces around it still counts as 10
        // characters below.
        mobileNoState.value.text = it.trim()
        // Any other length, shorter or longer, hides the add-remitter form instead; reaching 10
        // again sends another verify call.
        if(mobileNoState.value.text.length==10){
            xDmtViewModel.verifyUser(
                XdmtVerifyUserRequest(user_id = userid, mobile = mobileNoState.value.text)
            )
        }else{
            showAddRemiterState.value = false
        }
    }
}
