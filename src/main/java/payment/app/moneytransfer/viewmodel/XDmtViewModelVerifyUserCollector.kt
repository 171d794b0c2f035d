/*
 * Reacts to each verify-user state from the flow it collects: a success records a
 * VerifyUserSuccess state and publishes the response to the view model's verify-user UI flow, an
 * error records VerifyUserError with its message, and every other state is ignored.
 */
package payment.app.moneytransfer.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import payment.app.common.cmodel.BaseResponse
import payment.app.common.cmodel.BaseState
import payment.app.common.cutils.doNothing
import payment.app.moneytransfer.model.response.xdmt.verifyuser.XdmtUserVerifyResponse
import payment.app.moneytransfer.state.XDmtState

internal class XDmtViewModelVerifyUserCollector(

    private val viewModel: XDmtViewModel

) : FlowCollector<BaseState<BaseResponse<XdmtUserVerifyResponse>>> {

    override suspend fun emit(state: BaseState<BaseResponse<XdmtUserVerifyResponse>>) {
        when (state) {
            is BaseState.Success -> {
                viewModel.setXdmtState(XDmtState.VerifyUserSuccess(response = state.response))
                // The update lambda ignores the previous value, so the new response simply
                // replaces it.
                viewModel._uiStateVerifyUser.update { state.response }
            }
            is BaseState.Error -> {
                viewModel.setXdmtState(XDmtState.VerifyUserError(state.message))
            }
            else -> {
                doNothing()
            }
        }
    }
}
